/*
 * Declares the document operations that use cases call, keyed mostly by an integer task id. Local
 * reads come back as plain values or as Flow streams. Writes either save whole entities or change
 * one field of the document for a task. The two remote calls return Either, which carries a
 * SuperAppFailure on the left or the BaseDomain-wrapped response on the right.
 */
package com.elnera.document.domain.repository

import arrow.core.Either

import com.elnera.common.base.BaseDomain
import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.utils.SuperAppFailure
import com.elnera.document.data.local.entities.Document
import com.elnera.document.data.local.entities.DocumentSection
import com.elnera.document.data.local.entities.DocumentWithSection
import com.elnera.document.data.remote.model.request.DocumentRequest
import com.elnera.document.data.remote.model.response.DocumentTaskResponse
import com.elnera.superapppublic.data.local.enums.DocumentSectionKey
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.coroutines.flow.Flow

@Instrumented
interface DocumentRepository {

    // ---- Queries / Streams ----
    suspend fun saveDocument(document: Document)
    /**
     * Returns a Flow rather than a single result, so collectors receive new values over time. The
     * element type is nullable, so the stream can emit null for a task id.
     */
    fun observeDocumentWithSection(taskId: Int): Flow<DocumentWithSection?>
    /**
     * Gives one snapshot of the document. The nullable return leaves callers to handle the case
     * where no document exists for the id.
     */
    suspend fun getDocument(taskId: Int): Document?
    suspend fun getAllDocuments(): List<Document>
    suspend fun getPendingIds(): List<Int>
    /**
     * The one-shot version of observeDocumentsByStatus below. Both filter on the same TaskStatus
     * value.
     */
    suspend fun getDocumentsByStatus(status: TaskStatus): List<Document>
    fun observeDocumentsByStatus(status: TaskStatus): Flow<List<Document>>

    // ---- Section ----
    suspend fun saveSections(sections: List<DocumentSection>)

    // ---- Partial updates ----
    suspend fun updateDocument(document: Document)
    /**
     * Each partial update addresses a single document by taskId and changes only the named field.
     */
    suspend fun updateLocation(taskId: Int, location: LocationData)
    suspend fun updateStatus(taskId: Int, status: TaskStatus)
    suspend fun updateIsSubmitted(taskId: Int, submitted: Boolean)
    /**
     * Section writes are addressed by the task id plus a DocumentSectionKey. The value is passed
     * as a String whatever the section holds.
     */
    suspend fun updateSectionValue(taskId: Int, key: DocumentSectionKey, value: String)
    suspend fun updateSectionState(taskId: Int, key: DocumentSectionKey, done: Boolean)
    suspend fun updateCompleted(taskId: Int, completed: Boolean)
    suspend fun updateDescription(taskId: Int, description: String)
    suspend fun updateDocumentName(taskId: Int, name: String)
    suspend fun setPinned(taskId: Int, isPinned: Boolean)
    /**
     * Reads back the location that updateLocation stores. The return type allows null.
     */
    suspend fun getLocation(taskId: Int): LocationData?
    suspend fun getFileNames(taskId: Int): List<String>

    // ---- Delete ----
    suspend fun deleteDocuments(ids: List<Int>)

    // ---- Sync ----
    suspend fun postDocument(request: DocumentRequest): Either<SuperAppFailure, BaseDomain<String>>

    /**
     * The title value comes in through a parameter named customerNumber.
     */
    suspend fun updateTitle(taskId: Int, customerNumber: String)

    /**
     * A remote fetch of the tasks assigned to the given integer user id. Failures arrive as Left
     * and are not thrown.
     */
    suspend fun fetchDocumentTasks(assignedTo: Int): Either<SuperAppFailure, BaseDomain<List<DocumentTaskResponse>>>
}
