/*
 * Implements the document repository contract on top of a local source for every read, observation
 * and update, and a remote source for task fetching and submission. The local members are plain
 * pass-throughs that hand back the local source's own return values, flows and failures unchanged.
 * The two remote members turn any thrown exception into a failure value instead.
 */
package com.elnera.document.data.repository

import arrow.core.Either
import com.elnera.common.base.BaseDomain
import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.remote.response.handleResponse
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.toSuperAppFailure
import com.elnera.document.data.local.datasource.DocumentLocalDataSource
import com.elnera.document.data.local.entities.Document
import com.elnera.document.data.local.entities.DocumentSection
import com.elnera.document.data.local.entities.DocumentWithSection
import com.elnera.document.data.remote.datasource.DocumentRemoteDataSource
import com.elnera.document.data.remote.model.request.DocumentRequest
import com.elnera.document.data.remote.model.response.DocumentTaskResponse
import com.elnera.document.domain.repository.DocumentRepository
import com.elnera.superapppublic.data.local.enums.DocumentSectionKey
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow

/**
 * Most calls delegate straight to the local store. Only fetchDocumentTasks and postDocument
 * reach the network, and those two return Either instead of throwing.
 */
@Instrumented
class DocumentRepositoryImpl(
    private val documentLocalDataSource: DocumentLocalDataSource, private val documentRemoteDataSource: DocumentRemoteDataSource
) : DocumentRepository {
    /**
     * This is not a suspend function. The local flow is returned as is, so no query runs until a
     * caller collects it, and its element type lets it emit null.
     */
    override fun observeDocumentWithSection(documentId: Int): Flow<DocumentWithSection?> =
        documentLocalDataSource.observeDocumentWithSection(documentId)

    override suspend fun getDocument(documentId: Int) =
        documentLocalDataSource.getDocumentById(documentId)

    override suspend fun getFileNames(documentId: Int) =
        documentLocalDataSource.getSectionNames(documentId)

    override suspend fun updateDocumentName(
        documentId: Int, name: String
    ) = documentLocalDataSource.updateDocumentUrl(documentId, name)

    override suspend fun getPendingIds() =
        documentLocalDataSource.getAllDocumentIds()

    override fun observeDocumentsByStatus(workingStatus: TaskStatus) =
        documentLocalDataSource.observeDocumentsByStatus(workingStatus)

    override suspend fun fetchDocumentTasks(
        taskId: Int
    ): Either<SuperAppFailure, BaseDomain<List<DocumentTaskResponse>>> = try {
        Either.Right(documentRemoteDataSource.getDocumentTasks(taskId).handleResponse().toDomain())
    } catch (e: Exception) {
        Either.Left(e.toSuperAppFailure())
    }

    override suspend fun updateStatus(
        documentId: Int, status: TaskStatus
    ) = documentLocalDataSource.updateDocumentStatus(documentId, status)

    override suspend fun postDocument(
        request: DocumentRequest
    ): Either<SuperAppFailure, BaseDomain<String>> = try {
        Either.Right(documentRemoteDataSource.submitDocument(request).toDomain())
    } catch (e: Exception) {
        Either.Left(e.toSuperAppFailure())
    }

    override suspend fun updateTitle(
        documentId: Int, title: String
    ) = documentLocalDataSource.updateDocumentPath(documentId, title)

    override suspend fun updateLocation(
        documentId: Int, location: LocationData
    ) = documentLocalDataSource.updateDocumentLocation(documentId, location)

    override suspend fun updateIsSubmitted(
        documentId: Int, flag: Boolean
    ) = documentLocalDataSource.setDocumentFlagged(documentId, flag)

    /**
     * The documentId and DocumentSectionKey pair together select one section, and only its Boolean
     * flag is set. updateSectionValue below uses the same pair to set a String value instead.
     */
    override suspend fun updateSectionState(
        documentId: Int, key: DocumentSectionKey, flag: Boolean
    ) = documentLocalDataSource.updateSectionFlag(documentId, key, flag)

    override suspend fun updateDescription(
        documentId: Int, description: String
    ) = documentLocalDataSource.updateDocumentName(documentId, description)

    /**
     * All the ids go to the local store in a single call, and an empty list is passed through
     * unchanged rather than short-circuited here.
     */
    override suspend fun deleteDocuments(documentIds: List<Int>) =
        documentLocalDataSource.deleteDocuments(documentIds)

    override suspend fun setPinned(
        documentId: Int, pinned: Boolean
    ) = documentLocalDataSource.updateDocumentVisibility(documentId, pinned)

    override suspend fun getAllDocuments() =
        documentLocalDataSource.getAllDocuments()

    override suspend fun updateSectionValue(
        documentId: Int, key: DocumentSectionKey, value: String
    ) = documentLocalDataSource.updateSectionValue(documentId, key, value)

    override suspend fun saveDocument(document: Document) =
        documentLocalDataSource.updateDocument(document)

    override suspend fun saveSections(sections: List<DocumentSection>) =
        documentLocalDataSource.insertSections(sections)

    override suspend fun updateCompleted(
        documentId: Int, flag: Boolean
    ) = documentLocalDataSource.setDocumentCompleted(documentId, flag)

    override suspend fun getDocumentsByStatus(status: TaskStatus) =
        documentLocalDataSource.getDocumentsByStatus(status)

    override suspend fun updateDocument(document: Document) =
        documentLocalDataSource.insertDocument(document)

    override suspend fun getLocation(documentId: Int) =
        documentLocalDataSource.getDocumentLocation(documentId)
}
