/*
 * Defines the local storage contract for documents and their sections. It offers one-shot suspend
 * reads and writes, plus Flow-returning observers for callers that follow data over time. Most
 * document operations are keyed by a single document id and change one field at a time. Section
 * updates are addressed by a document id together with a DocumentSectionKey rather than by a
 * section id of their own.
 */
package com.elnera.document.data.local.datasource

import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.document.data.local.entities.Document
import com.elnera.document.data.local.entities.DocumentSection
import com.elnera.document.data.local.entities.DocumentWithSection
import com.elnera.superapppublic.data.local.enums.DocumentSectionKey
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow

@Instrumented
interface DocumentLocalDataSource {
    // Documents
    fun observeDocumentWithSection(workingDocumentId: Int): Flow<DocumentWithSection>

    /**
     * The nullable result means callers must handle an id that has no stored document.
     */
    suspend fun getDocumentById(id: Int): Document?

    suspend fun getDocumentsByStatus(status: TaskStatus): List<Document>

    /**
     * Returns a plain List, so an implementation has to supply an empty list rather than null.
     */
    suspend fun getAllDocuments(): List<Document>

    suspend fun insertDocument(document: Document)

    suspend fun updateDocument(document: Document)

    suspend fun deleteAllDocuments()

    suspend fun deleteDocuments(documentIds: List<Int>)

    suspend fun updateDocumentPath(documentId: Int, url: String)

    suspend fun updateDocumentName(documentDd: Int, name: String)

    suspend fun updateDocumentStatus(documentId: Int, status: TaskStatus)

    suspend fun updateDocumentUrl(workingDocumentId: Int, fileUrl: String)

    suspend fun setDocumentCompleted(workingDocumentId: Int, completed: Boolean)

    suspend fun setDocumentFlagged(workingDocumentId: Int, flagged: Boolean)

    suspend fun updateDocumentLocation(documentId: Int, location: LocationData)

    suspend fun getAllDocumentIds(): List<Int>
    /**
     * The result is nullable, so callers must cope with a document that has no location.
     */
    suspend fun getDocumentLocation(documentId: Int): LocationData?

    suspend fun updateDocumentVisibility(documentId: Int, isVisible: Boolean)

    /**
     * This is the Flow counterpart of getDocumentsByStatus, for collectors that want updates
     * instead of a single read.
     */
    fun observeDocumentsByStatus(status: TaskStatus): Flow<List<Document>>

    suspend fun getSectionNames(workingDocumentId: Int): List<String>

    suspend fun insertSections(sections: List<DocumentSection>)

    suspend fun deleteAllSections()

    /**
     * Both section updates pick their target row by the pair of working document id and key.
     */
    suspend fun updateSectionValue(workingDocumentId: Int, key: DocumentSectionKey, value: String)

    suspend fun updateSectionFlag(workingDocumentId: Int, key: DocumentSectionKey, flag: Boolean)
}
