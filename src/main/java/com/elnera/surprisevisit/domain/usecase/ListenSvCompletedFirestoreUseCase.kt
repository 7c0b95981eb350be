/*
 * Watches today's surprise-visit documents and queues an upload for each visit photo that is still
 * a local path. execute collects the observed stream and skips any document that already has
 * upload records. For every other document it walks the task visits. Post-disbursement visits give
 * one upload per loan photo, and other visits give one upload for the visit's own photo. Each
 * upload becomes an UploadFileEntity handed to the upload manager.
 */
package com.elnera.surprisevisit.domain.usecase

import arrow.core.Either
import com.elnera.common.utils.SuperAppFailure

import com.elnera.common.base.BaseUseCaseWithoutParam
import com.elnera.common.data.local.enums.ContentType
import com.elnera.common.data.local.enums.TaskSchedule
import com.elnera.common.data.local.enums.toDateRange
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.superapppublic.data.local.entity.UploadFileEntity
import com.elnera.superapppublic.domain.repository.UploadRepository
import com.elnera.superapppublic.utils.UploadManager
import com.elnera.surprisevisit.data.firestore.model.TaskSvModel
import com.elnera.surprisevisit.domain.repository.SvRepository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.collect

class ListenSvCompletedFirestoreUseCase(
    private val repository: SvRepository,
    private val uploadRepository: UploadRepository,
    private val uploadManager: UploadManager,
    private val dateHelperWrapper: DateHelperWrapper,
    dispatcher: CoroutineDispatcher
) : BaseUseCaseWithoutParam<Unit>(dispatcher) {

    override suspend fun execute(): Either<SuperAppFailure, Unit> {
        val today = TaskSchedule.TODAY.toDateRange(dateHelperWrapper)
        // collect suspends until the flow completes, so the Right below is returned only after
        // observation ends. Each emission rescans every task in the list.
        repository.observeUploadFiles(today.startDate, today.endDate).collect { tasks ->
            for (task in tasks) {
                // Any existing upload record for the document skips it entirely, so photos added
                // to it later are not queued here.
                if (!isAlreadyScheduled(task.documentId)) {
                    scheduleSurpriseVisitPhotoUploads(task.documentId, task.taskId, task.taskVisits)
                }
            }
        }
        return Either.Right(Unit)
    }

    private suspend fun isAlreadyScheduled(documentId: String): Boolean {
        return uploadRepository.getUploadFiles(documentId).isNotEmpty()
    }

    private suspend fun scheduleSurpriseVisitPhotoUploads(
        documentId: String,
        taskId: Int,
        tasks: List<TaskSvModel>,
    ) {
        for (task in tasks) {
            if (task.taskType == "POST_DISBURSEMENT") {
                // Each loan carries its own photo under the "photo_url" key of its questionForm
                val loans = task.loans ?: emptyList()
                val groupId = task.groupId
                // For example, taskId 7 and groupId 3 give "surprise-visit/7/loans_3".
                val parentFolder = "surprise-visit/$taskId/loans_$groupId"
                for (loan in loans) {
                    // The start-of-day time makes every file queued on one day share the same
                    // prefix, so uniqueness rests on uuid, task type and loan id.
                    val ts = dateHelperWrapper.getStartOfDayMillis()
                    // A missing questionForm, a missing key or a non-String value skips just this
                    // loan.
                    val photoUrl = loan.questionForm?.get("photo_url") as? String ?: continue
                    if (photoUrl.startsWith("https://")) continue
                    val filename = "${ts}_Foto-Surprise-Visit_${task.uuid}_${task.taskType}_${loan.loanId}.jpeg"
                    val entity = createUploadFileEntity(documentId, filename, photoUrl, parentFolder)
                    uploadManager.scheduleUpload(entity)
                }
            } else {
                val ts = dateHelperWrapper.getStartOfDayMillis()
                // continue here moves on to the next visit, not the next document.
                val photoUrl = task.photoUrl ?: continue
                if (photoUrl.startsWith("https://")) continue
                val filename = "${ts}_Foto-Surprise-Visit_${task.uuid}_${task.taskType}.jpeg"
                val parentFolder = "surprise-visit/$taskId"
                val entity = createUploadFileEntity(documentId, filename, photoUrl, parentFolder)
                uploadManager.scheduleUpload(entity)
            }
        }
    }

    private fun createUploadFileEntity(
        documentId: String,
        filename: String,
        localPath: String,
        parentFolder: String,
    ): UploadFileEntity {
        // uniqueId joins the document id and local path, e.g. "doc1_/files/a.jpg", so the same
        // photo in the same document maps to one id.
        return UploadFileEntity(
            taskId = documentId,
            pathName = filename,
            pathFile = localPath,
            contentType = ContentType.IMAGE,
            targetFolder = parentFolder,
            callbackType = "SV",
            handlerCallback = "SV",
            uniqueId = "${documentId}_$localPath"
        )
    }
}
