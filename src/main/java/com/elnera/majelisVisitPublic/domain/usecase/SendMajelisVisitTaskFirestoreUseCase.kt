/*
 * Sends a visit task and reports each outcome on the event bus rather than through the returned
 * Either. The task is read from cache. If it is still in progress, the user is told and nothing is
 * written. Otherwise the check-in photo URL may be resolved first, by waiting on or retrying its
 * local upload. The check-in location may also be required. The status fields are then updated
 * through the repository, and a copy of the payload is written to the repayment collection.
 * resolvePhotoUrl and pollUntilDone share the "<taskId>_<photoType>" upload key.
 */
package com.elnera.majelisVisitPublic.domain.usecase

import android.content.Context

import arrow.core.Either

import com.elnera.common.base.BaseUseCase
import com.elnera.common.data.local.enums.SentStatus
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.extensions.isNetworkAvailable
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.utils.SuperAppFailure
import com.elnera.majelisVisitPublic.domain.repository.MvRepositoryV2
import com.elnera.superapppublic.bus.NYBusWrapper
import com.elnera.superapppublic.bus.ProgressWithTextEvent
import com.elnera.superapppublic.bus.UpdateStatusEvent
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.domain.repository.UploadRepository
import com.elnera.superapppublic.domain.usecase.GetVersionNumberApp
import com.elnera.superapppublic.utils.UploadManager
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.Source
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.first

import timber.log.Timber

/**
 * Every outcome, including rejections, returns Either.Right(null). Callers learn the result from
 * the UpdateStatusEvent posted on the bus.
 */
@Instrumented
class SendMajelisVisitTaskFirestoreUseCase(
    private val context: Context,
    private val repositoryV2: MvRepositoryV2,
    private val repaymentFirestore: CollectionReference,
    private val nyBusWrapper: NYBusWrapper,
    private val dateHelperWrapper: DateHelperWrapper,
    private val getVersionNumberApp: GetVersionNumberApp,
    private val configManager: ConfigManager,
    private val uploadRepository: UploadRepository,
    private val uploadManager: UploadManager,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<SendMajelisVisitTaskFirestoreUseCaseParam, Nothing?>(dispatcher) {

    companion object;

    /**
     * Used only as the failure listener of the repayment set() call. That write is not awaited, so
     * a failure is logged but does not change the returned result or the success event.
     */
    private fun logWriteFailure(it: Exception) {
        Timber.e("Failed to write to repayment collection: ${it.message}")
    }

    /**
     * Polls the upload file flow until the upload for the given photoType completes or times out
     * Returns the final checkIn URL from Firestore on success, or a failure if upload errors or times out.
     */
    private suspend fun pollUntilDone(taskId: String, photoType: String): Either<SuperAppFailure, String> {
        // Must match the key built in resolvePhotoUrl. For example, taskId "42" and photoType
        // "checkIn" give "42_checkIn".
        val uniqueId = "${taskId}_${photoType}"

        // Waits up to 60 seconds for the first emission in which the entry has disappeared or
        // carries an error message. A null result means the timeout was reached, and that becomes
        // a Left.
        val terminalEntity = withTimeoutOrNull(60_000) {
            uploadRepository.observeUploadFiles(taskId).first { files ->
                val file = files.firstOrNull { it.uniqueId == uniqueId }
                file == null || !file.errorMessage.isNullOrBlank()
            }
        } ?: return Either.Left(
            SuperAppFailure(message = "Upload foto gagal, silakan coba ulang")
        )

        // The matching emission is searched again to tell the two exits apart: a missing entry
        // counts as a finished upload, while an entry with an error counts as a failed one.
        val file = terminalEntity.firstOrNull { it.uniqueId == uniqueId }
        if (file?.errorMessage.isNullOrBlank().not()) {
            return Either.Left(
                SuperAppFailure(message = "Upload foto gagal, silakan coba ulang")
            )
        }

        // The task is re-read with Source.DEFAULT instead of the cache, so the URL written after
        // the upload can be picked up. toInt() assumes a numeric taskId, which holds for the
        // caller that passes param.taskId.toString().
        val updatedTask = repositoryV2.getTaskById(taskId.toInt(), source = Source.DEFAULT)
        val freshUrl = updatedTask?.payload?.checkIn?.url
        // A finished upload still fails if the task has no non-blank check-in URL.
        return if (freshUrl.isNullOrBlank().not()) {
            Either.Right(freshUrl!!)
        } else {
            Either.Left(SuperAppFailure(message = "Upload foto gagal, silakan coba ulang"))
        }
    }

    /**
     * Picks one of three paths based on the local upload entry for the photo: no entry, a pending
     * entry, or an entry that failed.
     */
    private suspend fun resolvePhotoUrl(
        taskId: String,
        photoType: String,
        firestoreUrl: String?
    ): Either<SuperAppFailure, String> {
        val uniqueId = "${taskId}_${photoType}"
        val uploadEntity = uploadRepository.getUploadFileByName(uniqueId)

        return when {
            // Case 1: no pending upload → use the Firestore URL if present, otherwise fail
            uploadEntity == null -> {
                if (!firestoreUrl.isNullOrBlank()) Either.Right(firestoreUrl)
                else Either.Left(SuperAppFailure(message = "Harap ambil foto terlebih dahulu"))
            }

            // Case 2: upload pending without error → wait until done or timeout 60s; if timeout, fail
            uploadEntity.errorMessage.isNullOrBlank() -> {
                // Checking the network first avoids a 60-second wait that could not succeed while
                // offline.
                if (!context.isNetworkAvailable()) {
                    Either.Left(
                        SuperAppFailure(
                            message = "Tidak ada koneksi internet, pastikan perangkat terhubung dan coba lagi"
                        )
                    )
                } else {
                    pollUntilDone(taskId, photoType)
                }
            }

            // Case 3: upload failed → retry upload, wait until done or timeout 60s; if timeout, fail
            else -> {
                if (!context.isNetworkAvailable()) {
                    Either.Left(
                        SuperAppFailure(
                            message = "Tidak ada koneksi internet, pastikan perangkat terhubung dan coba lagi"
                        )
                    )
                } else {
                    // Re-queues the failed upload, then waits on it the same way as a pending one.
                    uploadManager.retryFailedUpload(uniqueId)
                    pollUntilDone(taskId, photoType)
                }
            }
        }
    }

    override suspend fun execute(param: SendMajelisVisitTaskFirestoreUseCaseParam): Either<SuperAppFailure, Nothing?> {
        // Read from cache only. A null task does not match IN_PROGRESS, so it falls through to the
        // send branch.
        val task = repositoryV2.getTaskById(param.taskId, Source.CACHE)
        if(task?.finalStatus == TaskStatus.IN_PROGRESS) {
            nyBusWrapper.getBus().post(
                UpdateStatusEvent(
                    taskId = param.taskId,
                    message = "Tugas ini belum dikerjakan. Kerjakan tugas sebelum dikirim",
                    sentStatus = SentStatus.NOT_SENT,
                    taskStatus = task.finalStatus,
                )
            )
        } else {
            // Stays null unless both config flags are on. In that case the repayment copy gets a
            // null photoUrl.
            var resolvedCheckInUrl: String? = null
            val payloadStatus = TaskStatus.PENDING
            val workingStatus = TaskStatus.SENT

            // Photo resolution runs only when both flags are true.
            if (configManager.isYearlyStatementEnabled && configManager.isNotificationOverride) {
                when (val result = resolvePhotoUrl(param.taskId.toString(), "checkIn", task?.payload?.checkIn?.url)) {
                    is Either.Right -> resolvedCheckInUrl = result.value
                    is Either.Left -> {
                        nyBusWrapper.getBus().post(
                            UpdateStatusEvent(
                                taskId = param.taskId,
                                message = result.value.message,
                                sentStatus = SentStatus.NOT_SENT,
                                taskStatus = TaskStatus.REJECT,
                            )
                        )
                        nyBusWrapper.getBus().post(ProgressWithTextEvent(progress = 1))
                        // Returns early with Right(null), so the "Mengirim" progress event at the
                        // end is not posted on this path.
                        return Either.Right(null)
                    }
                }
            }

            if (configManager.isYearlyStatementEnabled) {
                // When the flag is on, a missing task or payload also fails this check and is
                // rejected.
                if (task?.payload?.actualLocation == null) {
                    nyBusWrapper.getBus().post(
                        UpdateStatusEvent(
                            taskId = param.taskId,
                            message = "Check In Lokasi tidak ditemukan, harap lakukan checkin terlebih dahulu",
                            sentStatus = SentStatus.NOT_SENT,
                            taskStatus = TaskStatus.REJECT,
                        )
                    )
                    nyBusWrapper.getBus().post(ProgressWithTextEvent(progress = 1))
                    return Either.Right(null)
                }
            }

            // If the version lookup returns a Left, an empty version name is sent instead.
            val fetchedVersionName = getVersionNumberApp(null).orNull() ?: ""
            val sendAt = dateHelperWrapper.formatEpoch()

            // Keys for payload fields are written as dotted paths. The same sendAt and version
            // values are reused in the repayment copy below.
            val visitMap = mapOf(
                "workingStatus" to workingStatus,
                "payload.status" to payloadStatus,
                "payload.appVersion" to fetchedVersionName,
                "payload.sendAt" to sendAt
            )

            // The update is awaited before the repayment copy is built, so the status fields are
            // written first.
            repositoryV2.update(param.taskId.toString(), visitMap)

            // Nothing is written to the repayment collection when the task or its payload is null.
            // An existing actualDateTime is kept; only a missing one gets a fresh epoch.
            task?.payload?.let { payload ->
                payload.copy(
                    actualDateTime = payload.actualDateTime ?: dateHelperWrapper.formatEpoch(),
                    status = payloadStatus,
                    sendAt = sendAt,
                    appVersion = fetchedVersionName,
                    photoUrl = resolvedCheckInUrl
                )
            }?.let { response ->
                repaymentFirestore.document(param.taskId.toString())
                    .set(response)
                    .addOnFailureListener { logWriteFailure(it) }
            }

            // Success is posted without waiting for the repayment set() to finish.
            nyBusWrapper.getBus().post(
                UpdateStatusEvent(
                    taskId = param.taskId,
                    message = "Success",
                    sentStatus = SentStatus.SENT,
                    taskStatus = workingStatus,
                )
            )
        }

        // Reached after both the in-progress branch and a successful send, but not after either
        // early rejection.
        nyBusWrapper.getBus().post(ProgressWithTextEvent("Mengirim Majelis Visit..."))

        return Either.Right(null)
    }
}
