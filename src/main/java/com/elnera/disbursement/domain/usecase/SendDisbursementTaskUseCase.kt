/*
 * Sends a finished disbursement task to the server. It loads the task and its disbursement from
 * local storage, then picks one of three outcomes: upload and submit, report that it was already
 * sent, or report that it is not done yet. For a finished disbursement, each participant's pending
 * LOA document and live photo are uploaded first. The resulting URLs are written both to the
 * repository and to the in-memory detail objects, so the request built afterwards carries them.
 * Every outcome is reported through `UpdateStatusEvent` posts on the bus plus tracker calls, and
 * `execute` must set `taskId` before the helpers read it.
 */
package com.elnera.disbursement.domain.usecase

import arrow.core.Either

import com.elnera.analytics.tracker.status.PhotoStatusEventTracker
import com.elnera.analytics.tracker.status.TaskSubmissionStatusEventTracker
import com.elnera.common.base.BaseUseCase
import com.elnera.common.commontracker.status.CommonPhotoStatusFlowParam
import com.elnera.common.commontracker.status.CommonPhotoStatusImageTypeParam
import com.elnera.common.commontracker.status.CommonUploadStatusEventTracker
import com.elnera.common.commontracker.status.CommonUploadStatusFlowParam.SEND_DISBURSEMENT_TASK
import com.elnera.common.commontracker.status.CommonUploadStatusImageTypeParam.LIVE_PHOTO
import com.elnera.common.commontracker.status.CommonUploadStatusImageTypeParam.LOA_DOCUMENT
import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.ContentType
import com.elnera.common.data.local.enums.DataSource
import com.elnera.common.data.local.enums.SentStatus
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.extensions.toBooleanOrFalse
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.helper.FileHelper
import com.elnera.common.imagequalitycheck.blackoutDetection.BlackoutDetectionEngine
import com.elnera.common.imagequalitycheck.blackoutDetection.BlackoutResult
import com.elnera.common.imagequalitycheck.blurDetection.BlurDetectionEngine
import com.elnera.common.utils.isSharp
import com.elnera.common.utils.toSuperAppFailure
import com.elnera.common.utils.SuperAppFailure
import com.elnera.disbursement.data.remote.request.DisbursementParticipants
import com.elnera.disbursement.data.remote.request.DisbursementRequest
import com.elnera.disbursement.data.remote.request.SubmitDisbursementRequest
import com.elnera.disbursement.domain.repositories.DisbursementRepository
import com.elnera.disbursementpublic.data.local.entity.DisbursementWithDetail
import com.elnera.disbursementpublic.data.local.enums.DisbursementStatus
import com.elnera.disbursementpublic.domain.repository.DisbursementRepositoryPublic
import com.elnera.disbursementpublic.helper.DisbursementEventTracker
import com.elnera.superapppublic.bus.NYBusWrapper
import com.elnera.superapppublic.bus.ProgressWithTextEvent
import com.elnera.superapppublic.bus.UpdateStatusEvent
import com.elnera.superapppublic.data.local.entity.Task
import com.elnera.superapppublic.domain.repository.TaskRepositoryPublic
import com.elnera.superapppublic.domain.repository.UploadRepository

import java.net.HttpURLConnection

import kotlinx.coroutines.CoroutineDispatcher

@Deprecated("use the endpoint v2")
class SendDisbursementTaskUseCase(
    private val disbursementRepository: DisbursementRepository,
    private val disbursementRepositoryPublic: DisbursementRepositoryPublic,
    private val taskRepository: TaskRepositoryPublic,
    private val uploadRepository: UploadRepository,
    private val fileHelper: FileHelper,
    private val nyBusWrapper: NYBusWrapper,
    private val dateHelperWrapper: DateHelperWrapper,
    private val blurDetectionEngine: BlurDetectionEngine,
    private val blackoutDetectionEngine: BlackoutDetectionEngine,
    private val photoStatusEventTracker: PhotoStatusEventTracker,
    private val uploadStatusEventTracker: CommonUploadStatusEventTracker,
    private val disbursementEventTracker: DisbursementEventTracker,
    private val taskSubmissionStatusEventTracker: TaskSubmissionStatusEventTracker,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<SendDisbursementTaskUseCaseParam, Nothing?>(dispatcher) {

    /**
     * Set at the start of each `execute` call. Only the tracker calls in the helpers read it; the
     * bus events use `task.id` instead.
     */
    private var taskId: Int = 0

    /**
     * Returns `Left` only when the task or its disbursement is missing. Every other path returns
     * `Right(null)`, even if an upload or the submit fails, because those failures are reported
     * only through bus events and trackers.
     */
    override suspend fun execute(param: SendDisbursementTaskUseCaseParam): Either<SuperAppFailure, Nothing?> {

        taskId = param.taskId

        // Both statuses are read with safe calls before the null check, so they are simply null
        // when their source row is missing.
        val task = taskRepository.getTaskById(taskId)
        val disbursement = disbursementRepository.getDisbursementWithDetail(taskId)
        val taskStatus = task?.status
        val responseStatus = disbursement?.disbursement?.status
        if (task == null || disbursement == null) {
            return Either.Left(Exception("Terjadi kesalahan").toSuperAppFailure())
        }

        when {
            // This check comes first, so a disbursement whose status is FINISHED is uploaded and
            // submitted even when the task row itself says SENT.
            responseStatus == TaskStatus.FINISHED -> {
                getLoaUrlAndSend(task, disbursement)
            }

            // Already-sent branch. It makes no network call; it posts NOT_SENT with an explanatory
            // message and the task's current status.
            taskStatus == TaskStatus.SENT || responseStatus == TaskStatus.SENT -> {
                taskSubmissionStatusEventTracker.trackTaskStatus(
                    TaskType.DISBURSEMENT,
                    false,
                    taskId,
                    DataSource.SQLITE_READ,
                    "Tugas sudah dikirim. Harap cek di MIS"
                )
                nyBusWrapper.getBus().post(
                    UpdateStatusEvent(
                        taskId,
                        message = "Tugas sudah dikirim. Harap cek di MIS",
                        sentStatus = SentStatus.NOT_SENT,
                        taskStatus = task.status
                    )
                )
            }

            else -> {
                // Fallback for any other status combination, null statuses included. The task is
                // reported as not yet worked on, and nothing is sent.
                taskSubmissionStatusEventTracker.trackTaskStatus(
                    TaskType.DISBURSEMENT,
                    false,
                    taskId,
                    DataSource.SQLITE_READ,
                    "Tugas ini belum dikerjakan. Kerjakan tugas sebelum dikirim"
                )
                nyBusWrapper.getBus().post(
                    UpdateStatusEvent(
                        taskId,
                        message = "Tugas ini belum dikerjakan. Kerjakan tugas sebelum dikirim",
                        sentStatus = SentStatus.NOT_SENT,
                        taskStatus = task.status
                    )
                )
            }
        }

        // Posted after the branch has finished, on all three paths, including the paths that did
        // no sending.
        nyBusWrapper.getBus().post(
            ProgressWithTextEvent(
                message = "Mengirim Disbursement ${disbursement.disbursement.groupName}..."
            )
        )
        return Either.Right(null)
    }

    /**
     * Loops over every participant, handling the LOA first and then the live photo. A failure does
     * not stop the loop; it posts its own NOT_SENT event and records the failure. The disbursement
     * is submitted only when no upload in the whole loop failed.
     */
    private suspend fun getLoaUrlAndSend(
        task: Task,
        disbursement: DisbursementWithDetail
    ) {
        // Only whether these lists are empty is ever checked. The value added on failure carries
        // no meaning.
        val hasFailedLoaUpload = mutableListOf<Boolean>()
        val hasFailedLivePhotoUpload = mutableListOf<Boolean>()

        // SENDING is posted before any upload, with a null task status. If nothing later posts
        // again, this remains the last state shown for the task.
        nyBusWrapper.getBus().post(
            UpdateStatusEvent(
                taskId = task.id,
                sentStatus = SentStatus.SENDING,
                taskStatus = null
            )
        )

        disbursement.detail.forEach { data ->
            if (isLoaPending(data.status, data.akadPath, data.isLoaUploaded)) {
                // `isLoaPending` already guarantees a non-empty `akadPath`, so `orEmpty` only
                // satisfies the type.
                val file = fileHelper.toFile(data.akadPath.orEmpty())
                val fileName = fileHelper.getFileName(file)
                val pathFile = file.path
                // The local file path is used as the upload key, and the target folder is built
                // from the loan id. For example, loan id "42" gives folder "loan/42".
                val response = uploadRepository.uploadFile(
                    key = pathFile,
                    fileName = fileName,
                    contentType = ContentType.FILE,
                    folder = "loan/${data.loanId}"
                ).let { result ->
                    when (result) {
                        is Either.Left -> {
                            uploadStatusEventTracker.onUploadStatusEvent(
                                flowParam = SEND_DISBURSEMENT_TASK,
                                imageTypeParam = LOA_DOCUMENT,
                                contentType = ContentType.FILE,
                                success = false,
                                note = result.value.message
                            )
                            // A failure becomes a pair of the failure code and its message. A
                            // success becomes a pair of 200 and the returned URL. A success with a
                            // null value still yields 200 with an empty URL, which the code then
                            // treats as uploaded.
                            return@let Pair(result.value.code, result.value.message)
                        }
                        is Either.Right -> {
                            uploadStatusEventTracker.onUploadStatusEvent(
                                flowParam = SEND_DISBURSEMENT_TASK,
                                imageTypeParam = LOA_DOCUMENT,
                                contentType = ContentType.FILE,
                                success = true
                            )
                            return@let Pair(HttpURLConnection.HTTP_OK, result.value?.url.orEmpty())
                        }
                    }
                }

                when (response.first == HttpURLConnection.HTTP_OK) {
                    false -> {
                        // For 403, the server's own message is shown. Any other failure code gets
                        // a generic message naming the loan id.
                        val message = if (response.first == HttpURLConnection.HTTP_FORBIDDEN) {
                            response.second
                        } else {
                            "Gagal unggah form akad ${data.loanId}"
                        }
                        // Recording any failure here blocks the final submit.
                        hasFailedLoaUpload.add(false)
                        taskSubmissionStatusEventTracker.trackTaskStatus(
                            TaskType.DISBURSEMENT,
                            false,
                            taskId,
                            DataSource.SQLITE_READ,
                            message
                        )
                        nyBusWrapper.getBus().post(
                            UpdateStatusEvent(
                                taskId = task.id,
                                message = message,
                                sentStatus = SentStatus.NOT_SENT,
                                taskStatus = task.status
                            )
                        )
                        disbursementEventTracker.trackUploadPhoto(
                            "form akad",
                            false,
                            message
                        )
                    }
                    true -> {
                        // Persists the LOA URL and the uploaded flag for the loan. `toIntOrZero`
                        // turns a non-numeric loan id into 0.
                        disbursementRepository.updateSignatureState(
                            data.loanId.toIntOrZero(),
                            response.second,
                            true
                        )
                        // Updating the in-memory detail lets `submitDisbursement` send this URL
                        // without reloading from the repository.
                        data.loaDocumentUrl = response.second
                        data.isLoaUploaded = true
                        disbursementEventTracker.trackUploadPhoto(
                            "form akad",
                            true,
                            ""
                        )
                    }
                }
            }


            if (isLivePhotoPending(data.status, data.disbLivePhotoUrl)) {
                val timeStamp = dateHelperWrapper.formatTimestamp()
                // For example, timestamp T and loan id 42 give
                // "T_Live-Photo-Disbursement_42.jpeg".
                val fileName = "${timeStamp}_Live-Photo-Disbursement_${data.loanId}.jpeg"
                // The blur and blackout results are only tracked; they never block the upload. If
                // the blackout check fails, the photo counts as not blacked out.
                val isImageBlurry = !blurDetectionEngine.isSharp(data.disbLivePhotoUrl.orEmpty())
                val isImageBlackout =
                    when (
                        val result = blackoutDetectionEngine.isBlackout(
                            data.disbLivePhotoUrl.orEmpty()
                        )
                    ) {
                        is BlackoutResult.Success -> result.isBlackout
                        is BlackoutResult.Failure -> false
                    }
                photoStatusEventTracker.onPhotoStatusEvent(
                    flow = CommonPhotoStatusFlowParam.SEND_DISBURSEMENT_TASK,
                    blur = isImageBlurry,
                    black = isImageBlackout,
                    imageType = CommonPhotoStatusImageTypeParam.LIVE_PHOTO,
                    contentType = ContentType.IMAGE
                )
                // Here the key is the local photo path, not a `File` path as in the LOA upload.
                // The pair mapping below matches the LOA case.
                val uploadLivePhotoResult = uploadRepository.uploadFile(
                    key = data.disbLivePhotoUrl.orEmpty(),
                    fileName = fileName,
                    contentType = ContentType.IMAGE,
                    folder = "loan/${data.loanId}"
                ).let { result ->
                    when (result) {
                        is Either.Left -> {
                            uploadStatusEventTracker.onUploadStatusEvent(
                                flowParam = SEND_DISBURSEMENT_TASK,
                                imageTypeParam = LIVE_PHOTO,
                                success = false,
                                contentType = ContentType.IMAGE,
                                note = result.value.message
                            )
                            return@let Pair(result.value.code, result.value.message)
                        }
                        is Either.Right -> {
                            uploadStatusEventTracker.onUploadStatusEvent(
                                flowParam = SEND_DISBURSEMENT_TASK,
                                imageTypeParam = LIVE_PHOTO,
                                success = true,
                                contentType = ContentType.IMAGE
                            )
                            return@let Pair(HttpURLConnection.HTTP_OK, result.value?.url.orEmpty())
                        }
                    }
                }

                when (uploadLivePhotoResult.first == HttpURLConnection.HTTP_OK) {
                    false -> {
                        val message =
                            if (uploadLivePhotoResult.first == HttpURLConnection.HTTP_FORBIDDEN) {
                                uploadLivePhotoResult.second
                            } else {
                                "Gagal unggah live photo mitra ${data.loanId}"
                            }
                        // Any live photo failure blocks the final submit, just as an LOA failure
                        // does.
                        hasFailedLivePhotoUpload.add(false)
                        taskSubmissionStatusEventTracker.trackTaskStatus(
                            TaskType.DISBURSEMENT,
                            false,
                            taskId,
                            DataSource.SQLITE_READ,
                            message
                        )
                        nyBusWrapper.getBus().post(
                            UpdateStatusEvent(
                                taskId = task.id,
                                message = message,
                                sentStatus = SentStatus.NOT_SENT,
                                taskStatus = task.status
                            )
                        )
                        disbursementEventTracker.trackUploadPhoto(
                            "live photo mitra",
                            false,
                            message
                        )
                    }
                    true -> {
                        // Persists the uploaded photo URL for the loan; `toIntOrZero` turns a
                        // non-numeric loan id into 0.
                        disbursementRepository.updateReference(
                            uploadLivePhotoResult.second, data.loanId.toIntOrZero()
                        )
                        // Overwrites the local path in memory so the submit request carries the
                        // remote URL.
                        data.disbLivePhotoUrl = uploadLivePhotoResult.second
                        disbursementEventTracker.trackUploadPhoto(
                            "live photo mitra",
                            true,
                            ""
                        )
                    }
                }
            }
        }

        // Submit only when every upload succeeded
        if (hasFailedLoaUpload.isEmpty() && hasFailedLivePhotoUpload.isEmpty()) {
            // Runs only if neither list received an entry during the loop.
            submitDisbursement(task, disbursement)
        }
    }

    /**
     * Only FINISHED is rewritten, to COMPLETED, for the request. Every other value, null included,
     * passes through unchanged.
     */
    private fun mapTaskStatus(status: TaskStatus?): TaskStatus? {
        return if (status == TaskStatus.FINISHED) TaskStatus.COMPLETED else status
    }

    private fun isLivePhotoPending(
        status: DisbursementStatus?,
        disbLivePhotoUrl: String?,
    ) = status == DisbursementStatus.SUCCESS
        && disbLivePhotoUrl?.isNotEmpty() == true
        && disbLivePhotoUrl?.startsWith("https") == false

    /**
     * A null `isLoaUploaded` counts as not uploaded. Only an explicit true skips the upload.
     */
    private fun isLoaPending(
        status: DisbursementStatus?,
        akadPath: String?,
        isLoaUploaded: Boolean?,
    ) = status == DisbursementStatus.SUCCESS
        && akadPath?.isNotEmpty() == true
        && isLoaUploaded != true

    /**
     * Every participant is included in the request, not only those with SUCCESS status. Each
     * nullable field is turned into a non-null default: an empty string, 0 or false.
     */
    private suspend fun submitDisbursement(task: Task, disbursement: DisbursementWithDetail) {
        val participants = disbursement.detail.map {
            DisbursementParticipants(
                participantId = it.participantId.toIntOrZero(),
                loanId = it.loanId.toIntOrZero(),
                status = it.status,
                remark = it.remark.orEmpty(),
                disbursementDate = it.disbursementDate.orEmpty(),
                causeOfAbsence = it.status?.name.orEmpty(),
                loaDocumentUrl = it.loaDocumentUrl.orEmpty(),
                disbLivePhotoUrl = it.disbLivePhotoUrl.orEmpty(),
                reason = it.reason.orEmpty(),
                isEligibleDigitallySigned = it.isEligibleDigitallySigned.toBooleanOrFalse(),
                isTnCApproved = it.isTnCApproved.toBooleanOrFalse(),
                isQrMatched = it.isQrMatched.toBooleanOrFalse(),
                disbLivePhotoLocation = it.disbLivePhotoLocation,
                disbLivePhotoTime = it.disbLivePhotoTime.orEmpty()
            )
        }
        // The request status goes through `mapTaskStatus`, so a FINISHED disbursement is sent as
        // COMPLETED. A missing actual or scheduled location is sent as (0.0, 0.0).
        val request = SubmitDisbursementRequest(
            DisbursementRequest(
                taskId = disbursement.disbursement.taskId,
                status = mapTaskStatus(disbursement.disbursement.status),
                actualLocation = disbursement.disbursement.actualLocation
                    ?: LocationData(0.0, 0.0),
                scheduledLocation = disbursement.disbursement.scheduledLocation
                    ?: LocationData(0.0, 0.0),
                actualDateTime = disbursement.disbursement.actualDateTime.orEmpty(),
                isLocationMatched = disbursement.disbursement.isLocationMatched.toBooleanOrFalse(),
                cashHandover = disbursement.disbursement.cashHandover.toIntOrZero(),
                reason = disbursement.disbursement.reason.orEmpty(),
                disbursement = participants
            )
        )
        // When the repository returns null, no event follows, so the SENDING status posted earlier
        // is left in place.
        disbursementRepository.submitDisbursement(request)?.let { result ->
            when (result) {
                is Either.Left -> {
                    // On failure, the server's message is tracked and posted as NOT_SENT. Local
                    // statuses are left unchanged.
                    taskSubmissionStatusEventTracker.trackTaskStatus(
                        TaskType.DISBURSEMENT,
                        false,
                        taskId,
                        DataSource.SQLITE_READ,
                        result.value.message
                    )
                    nyBusWrapper.getBus().post(
                        UpdateStatusEvent(
                            taskId = task.id,
                            message = result.value.message,
                            sentStatus = SentStatus.NOT_SENT,
                            taskStatus = task.status
                        )
                    )
                }
                is Either.Right -> {
                    // On success, the local task status is set to COMPLETED before the events go
                    // out.
                    disbursementRepositoryPublic.updateTaskStatus(
                        task.id,
                        TaskStatus.COMPLETED
                    )
                    taskSubmissionStatusEventTracker.trackTaskStatus(
                        TaskType.DISBURSEMENT,
                        true,
                        taskId,
                        DataSource.SQLITE_READ
                    )
                    // Posts SENT with the server's message. The event carries `task.status` as
                    // read at the start of `execute`, not the COMPLETED status just stored.
                    nyBusWrapper.getBus().post(
                        UpdateStatusEvent(
                            taskId = task.id,
                            message = result.value.message,
                            sentStatus = SentStatus.SENT,
                            taskStatus = task.status
                        )
                    )
                }
            }
        }
    }
}
