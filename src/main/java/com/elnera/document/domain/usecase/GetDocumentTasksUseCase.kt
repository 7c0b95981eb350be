/*
 * Builds the current user's list of document tasks by syncing remote tasks into local storage and
 * then reading every stored document back. On a successful fetch, each response creates a new
 * document with its form sections or overwrites a stored one if the remote copy is newer. Pending
 * ids absent from the response are then deleted, and the stored list is returned. On a failed
 * fetch the stored documents are used instead, and an error is returned only when none exist. In
 * both paths only documents whose expiry passes the date check become TaskViews.
 */
package com.elnera.document.domain.usecase

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.elnera.common.base.BaseDomain
import com.elnera.common.base.BaseUseCaseWithoutParam
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.userdata.UserManagerPreferences
import com.elnera.common.utils.SuperAppFailure
import com.elnera.document.data.local.entities.Document
import com.elnera.document.data.local.entities.DocumentSection
import com.elnera.document.data.remote.model.response.DocumentTaskResponse
import com.elnera.document.domain.repository.DocumentRepository
import com.elnera.superapppublic.data.local.enums.DocumentSectionKey
import com.elnera.superapppublic.domain.model.TaskView
import com.elnera.superapppublic.domain.usecase.GetDocumentFormUseCase
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class GetDocumentTasksUseCase(
    private val repository: DocumentRepository,
    private val getDocumentFormUseCase: GetDocumentFormUseCase,
    private val userManagerPreferences: UserManagerPreferences,
    private val dateHelperWrapper: DateHelperWrapper,
    dispatcher: CoroutineDispatcher
) : BaseUseCaseWithoutParam<List<TaskView>>(dispatcher) {

    override suspend fun execute(): Either<SuperAppFailure, List<TaskView>> {
        return when (val result = repository.fetchDocumentTasks(userManagerPreferences.getUserId())) {
            is Either.Right -> handleSuccess(result.value)
            is Either.Left -> handleFailure(result.value)
        }
    }

    private suspend fun handleFailure(failure: SuperAppFailure): Either<SuperAppFailure, List<TaskView>> {
        // Fall back to locally stored documents on error
        val allDocuments = repository.getAllDocuments()
        // A null or empty local store turns the fetch error into a new SuperAppFailure that keeps
        // only its message.
        return if (allDocuments.isNullOrEmpty()) {
            SuperAppFailure(message = failure.message).left()
        } else {
            toActiveTaskViews(allDocuments).right()
        }
    }

    private suspend fun handleSuccess(
        domain: BaseDomain<List<DocumentTaskResponse>>
    ): Either<SuperAppFailure, List<TaskView>> {
        // Items are saved before deletion and the final reread, so the returned list includes
        // them. If data is null, nothing is saved and the remote id list is empty, so every
        // pending id is deleted.
        domain.data?.forEach { processDataItem(it) }
        deleteMissingDocuments(repository.getPendingIds(), domain.data?.map { it.id.toIntOrZero() } ?: emptyList())
        return toActiveTaskViews(repository.getAllDocuments()).right()
    }

    private suspend fun processDataItem(response: DocumentTaskResponse) {
        val data: Document? = repository.getDocument(response.id.toIntOrZero())

        if (data == null) {
            // New document - create sections
            processNewDocument(response)
        } else {
            // Existing document - update if newer
            updateDocumentIfChanged(data, response)
        }
    }

    private suspend fun processNewDocument(response: DocumentTaskResponse) {
        // A failed form fetch produces no sections, but the document itself is still saved below.
        val documentForm = getDocumentFormUseCase().getOrNull() ?: emptyList()
        val sections = documentForm.map { section ->
            DocumentSection(
                taskId = response.id,
                key = section.key,
                title = section.title,
                description = section.description,
                path = when (section.key) {
                    // Only the three photo keys take a path from the response. For example, a null
                    // photoKTP gives the path "" and isCompleted false, while any non-empty value
                    // marks that section completed.
                    DocumentSectionKey.PHOTO_KTP -> response.photoKTP.orEmpty()
                    DocumentSectionKey.PHOTO_KTP_PJ -> response.photoKTPPJ.orEmpty()
                    DocumentSectionKey.PHOTO_KK -> response.photoKK.orEmpty()
                    else -> ""
                },
                isMandatory = section.isMandatory,
                isCompleted = when (section.key) {
                    DocumentSectionKey.PHOTO_KTP -> response.photoKTP.orEmpty().isNotEmpty()
                    DocumentSectionKey.PHOTO_KTP_PJ -> response.photoKTPPJ.orEmpty().isNotEmpty()
                    DocumentSectionKey.PHOTO_KK -> response.photoKK.orEmpty().isNotEmpty()
                    else -> false
                },
            )
        }

        // The status is changed on the response before toEntity, so a COMPLETED task from the
        // server is stored as SENT.
        if (response.incomingStatus == TaskStatus.COMPLETED) {
            response.incomingStatus = TaskStatus.SENT
        }

        repository.saveSections(sections)
        repository.updateDocument(response.toEntity())
    }

    private suspend fun updateDocumentIfChanged(
        data: Document,
        response: DocumentTaskResponse
    ) {
        val newDate = dateHelperWrapper.parseDateTime(response.updatedAt)
        val existingDate = dateHelperWrapper.parseDateTime(data.updatedAt)
        // Only a strictly newer remote timestamp overwrites the stored copy; equal timestamps keep
        // the local document unchanged.
        val shouldUpdate = existingDate.isBefore(newDate)

        if (shouldUpdate) {
            if (response.incomingStatus == TaskStatus.COMPLETED) {
                response.incomingStatus = TaskStatus.SENT
            }
            repository.saveDocument(response.toEntity())
        }
    }

    private fun toActiveTaskViews(list: List<Document>?): List<TaskView> {
        return list.orEmpty().filter { item ->
            try {
                // A document whose expiry fails to parse is logged and dropped rather than failing
                // the whole list.
                dateHelperWrapper.isValidDateTime(dateHelperWrapper.parseDateTime(item.expiryDateTime))
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }.map { with(Document) { it.toTaskView() } }
    }

    private suspend fun deleteMissingDocuments(pendingIds: List<Int>, remoteIds: List<Int>) {
        // Subtracting the remote set keeps only pending ids the server no longer returns; for
        // example, pending [1, 2, 3] with remote [2] deletes [1, 3].
        val documentsToDelete = pendingIds - remoteIds.toSet()
        if (documentsToDelete.isEmpty()) return
        repository.deleteDocuments(documentsToDelete)
    }
}
