/*
 * Listens to the repository's Firestore KomLap stream and handles each successful emission
 * according to its task status. Completed tasks lead to an image upload, while rejected tasks may
 * have their status updated. Other statuses and failed emissions are skipped. The image upload is
 * either queued through UploadManager when the config flag isInAppReviewEnabled is set, or passed
 * straight to repository.saveTask. execute returns only once the observed flow stops emitting.
 */
package com.elnera.soskomlap.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseWithoutParam
import com.elnera.common.data.local.enums.ContentType
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.extensions.isDateAfter
import com.elnera.common.extensions.isNotNullOrEmpty
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.utils.SuperAppFailure
import com.elnera.soskomlap.data.local.domain.KomLapFirestoreDomain
import com.elnera.soskomlap.domain.repository.SoskomlapRepository
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.local.entity.UploadFileEntity
import com.elnera.superapppublic.utils.UploadManager
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class ListenKomLapFirestoreUseCase constructor(
    private val repository: SoskomlapRepository,
    private val dateHelperWrapper: DateHelperWrapper,
    private val configManager: ConfigManager,
    private val uploadManager: UploadManager,
    dispatcher: CoroutineDispatcher,
) : BaseUseCaseWithoutParam<Any?>(dispatcher) {
    /**
     * The file is uploaded from the path stored as the task's document id. For example,
     * fieldCommitteeId 7 with areaName "Utara" gives the folder "komite_lapang/7" and a file name
     * of "<now>_FotoKomiteLapang_Utara.jpeg".
     */
    private suspend fun uploadKomLapImage(data: KomLapFirestoreDomain) {
        val subFolder = "komite_lapang/".plus(data.fieldCommitteeId)
        val fileName = dateHelperWrapper.getNowString()
            .plus("_").plus("FotoKomiteLapang")
            .plus("_").plus(data.areaName).plus(".jpeg")
        val documentId = repository.getDocumentId(data.taskId)

        if (documentId == null || !documentId.isNotNullOrEmpty()
            || documentId.startsWith("http")
        ) {
            // nothing local to upload, or it is already a URL
            return
        }

        if (configManager.isInAppReviewEnabled) {
            // schedule the upload through the upload manager
            val contentId = data.taskId.toString().plus("_").plus(documentId)
            val uploadFileEntity = UploadFileEntity(
                taskId = data.taskId.toString(),
                pathName = fileName,
                pathFile = documentId,
                contentType = ContentType.IMAGE,
                targetFolder = subFolder,
                callbackType = "SOSIALISASI",
                handlerCallback = "SOSIALISASI",
                uniqueId = contentId,
            )
            uploadManager.scheduleUpload(uploadFileEntity)
        } else {
            // otherwise save directly through the repository
            repository.saveTask(
                fileName,
                documentId,
                subFolder,
                data.taskId,
                data.fieldCommitteeId,
                null
            )
        }
    }

    override suspend fun execute(): Either<SuperAppFailure, Any?> {
        repository.observeKomLapFirestore().collect { either ->
            val komLapFirestoreDomain = either.getOrNull() ?: return@collect
            // Only REJECT yields a value for the comparison below. COMPLETED and every other
            // status leave the block early, so the status update can run only for rejected tasks.
            val lastSyncAt = when (komLapFirestoreDomain.status) {
                TaskStatus.REJECT -> {
                    // Whatever getParticipantUuid returns is used as the lastSyncAt date in the
                    // comparison below.
                    repository.getParticipantUuid(
                        komLapFirestoreDomain.taskId.toIntOrZero()
                    )
                }

                TaskStatus.COMPLETED -> {
                    uploadKomLapImage(komLapFirestoreDomain)
                    return@collect
                }

                else -> return@collect
            }

            // The status is updated only if sendAt is after lastSyncAt, so an emission that is not
            // newer leaves the stored status unchanged. A null message is stored as an empty list.
            if (komLapFirestoreDomain.sendAt.isDateAfter(lastSyncAt)) {
                repository.updateTaskStatus(
                    komLapFirestoreDomain.taskId,
                    komLapFirestoreDomain.status,
                    komLapFirestoreDomain.message ?: emptyList()
                )
            }
        }
        return Either.Right(null)
    }
}
