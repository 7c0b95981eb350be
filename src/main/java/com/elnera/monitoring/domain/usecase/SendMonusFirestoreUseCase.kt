/*
 * Submits one monitoring task stored in Firestore: it reads the task from the local cache, uploads
 * any local photo files in its payload, writes the payload with the returned URLs and a SENT
 * status back to Firestore, and then, depending on a config flag, also posts a survey request to
 * the monitoring API. Progress text, per-task status changes and analytics events are posted along
 * the way through the event bus and trackers. execute drives the flow; uploadImagesFromPayload
 * calls uploadImageUrl once per photo field, and buildSurveyRequest maps the updated payload to
 * the API model. Every exit path reports its outcome through updateTaskStatus.
 */
package com.elnera.monitoring.domain.usecase

import arrow.core.Either
import com.elnera.analytics.tracker.status.PhotoStatusEventTracker
import com.elnera.analytics.tracker.status.TaskSubmissionStatusEventTracker
import com.elnera.common.base.BaseUseCase
import com.elnera.common.commontracker.status.CommonPhotoStatusFlowParam
import com.elnera.common.commontracker.status.CommonPhotoStatusImageTypeParam
import com.elnera.common.commontracker.status.CommonUploadStatusEventTracker
import com.elnera.common.commontracker.status.CommonUploadStatusFlowParam
import com.elnera.common.commontracker.status.CommonUploadStatusImageTypeParam
import com.elnera.common.data.local.enums.ContentType
import com.elnera.common.data.local.enums.DataSource
import com.elnera.common.data.local.enums.SentStatus
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.extensions.isNotNullOrEmpty
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.extensions.valueOrDefault
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.helper.FileHelper
import com.elnera.common.imagequalitycheck.blackoutDetection.BlackoutDetectionEngine
import com.elnera.common.imagequalitycheck.blackoutDetection.BlackoutResult
import com.elnera.common.imagequalitycheck.blurDetection.BlurDetectionEngine
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.isSharp
import com.elnera.monitoring.data.local.entity.MonusMetaData
import com.elnera.monitoring.data.local.entity.MonusPayload
import com.elnera.monitoring.data.remote.model.request.ClientLoan
import com.elnera.monitoring.data.remote.model.request.MonitoringSubmitSurveyRequest
import com.elnera.monitoring.data.remote.model.request.RawMonitoringSurvey
import com.elnera.monitoring.domain.repository.MonitoringRepository
import com.elnera.monitoring.domain.repository.MonitoringRepositoryV2
import com.elnera.superapppublic.bus.NYBusWrapper
import com.elnera.superapppublic.bus.ProgressWithTextEvent
import com.elnera.superapppublic.bus.UpdateStatusEvent
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.domain.repository.UploadRepository
import com.google.firebase.firestore.Source
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher
import timber.log.Timber

/**
 * The use case keeps no mutable state of its own, so one instance can run several tasks. The two
 * repositories split the work: repositoryV2 reads and updates the Firestore task document, while
 * monitoringRepository only receives the API submission.
 */
@Instrumented
class SendMonusFirestoreUseCase(
    private val repositoryV2: MonitoringRepositoryV2,
    private val monitoringRepository: MonitoringRepository,
    private val uploadRepository: UploadRepository,
    private val dateHelperWrapper: DateHelperWrapper,
    private val fileHelper: FileHelper,
    private val nyBusWrapper: NYBusWrapper,
    private val blurDetectionEngine: BlurDetectionEngine,
    private val blackoutDetectionEngine: BlackoutDetectionEngine,
    private val photoStatusEventTracker: PhotoStatusEventTracker,
    private val taskSubmissionStatusEventTracker: TaskSubmissionStatusEventTracker,
    private val uploadStatusEventTracker: CommonUploadStatusEventTracker,
    private val configManager: ConfigManager,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<String, Unit>(dispatcher) {

    /**
     * param is the Firestore task document id; it is used both to read the task and as the key for
     * every later repositoryV2.update call.
     */
    override suspend fun execute(param: String): Either<SuperAppFailure, Unit> {
        // Source.CACHE reads only the local Firestore cache, so a task that exists only on the
        // server is treated here as not found.
        val task = repositoryV2.getTaskById(
            param,
            source = Source.CACHE
        )
        // Computed before the null check so the not-found branch can still pass a task id to the
        // tracker and to the UpdateStatusEvent.
        val taskId = task?.id.toIntOrZero()
        // A missing task ends the run as a failure: it is tracked, reported as NOT_SENT with no
        // task status, and the closing progress event is posted.
        if (task == null) {
            val errorMsg = "Task tidak ditemukan"
            taskSubmissionStatusEventTracker.trackTaskStatus(
                taskType = TaskType.MU,
                success = false,
                task = taskId,
                sourceData = DataSource.FIRESTORE_READ,
                reason = errorMsg
            )
            updateTaskStatus(taskId, errorMsg, SentStatus.NOT_SENT, null)
            nyBusWrapper.getBus().post(ProgressWithTextEvent(progress = 1))
            return Either.Left(SuperAppFailure(message = errorMsg))
        }

        // Validate task is not IN_PROGRESS
        if (task.finalStatus == TaskStatus.IN_PROGRESS) {
            // Unlike the other failure paths, this one posts no closing progress event and returns
            // Right, so the caller sees success while the UI receives a NOT_SENT status event.
            val validationError = "Tugas ini belum dikerjakan. Kerjakan tugas sebelum dikirim"
            taskSubmissionStatusEventTracker.trackTaskStatus(
                taskType = TaskType.MU,
                success = false,
                task = taskId,
                sourceData = DataSource.FIRESTORE_READ,
                reason = validationError
            )
            updateTaskStatus(taskId, validationError, SentStatus.NOT_SENT, task.status)
            return Either.Right(Unit)
        }

        // Everything from here runs inside one try, so a failed cast, a repository exception or an
        // upload exception all end in the catch block below.
        try {
            // A safe-cast type on a plain cast: null metadata is allowed, but metadata of another
            // type throws ClassCastException and lands in the catch block.
            val metadata = task.metadata as MonusMetaData?
            val monusName = metadata?.title ?: "Unknown"

            nyBusWrapper.getBus().post(
                ProgressWithTextEvent(
                    "Mengunggah foto Monus $monusName...",
                    0
                )
            )

            // 1. Upload images from payload before submitting to API
            val updatedPayload = task.payload?.let { payloadAny ->
                val monusPayload = payloadAny as MonusPayload
                // Result.fold is inline, so the return inside onFailure exits execute itself,
                // before Firestore is touched. For a task with no payload this block is skipped
                // and updatedPayload stays null.
                val uploadResult = uploadImagesFromPayload(taskId, monusPayload)
                uploadResult.fold(
                    onSuccess = { it },
                    onFailure = { error ->
                        val errorMsg = error.message.valueOrDefault("Gagal mengunggah foto")
                        taskSubmissionStatusEventTracker.trackTaskStatus(
                            taskType = TaskType.MU,
                            success = false,
                            task = taskId,
                            sourceData = DataSource.FIRESTORE_READ,
                            reason = errorMsg
                        )
                        updateTaskStatus(taskId, errorMsg, SentStatus.NOT_SENT, task.status)
                        nyBusWrapper.getBus().post(ProgressWithTextEvent(progress = 1))
                        return Either.Left(SuperAppFailure(message = errorMsg))
                    }
                )
            }

            // 2. Update Firestore: payload (with uploaded URLs) + status
            nyBusWrapper.getBus().post(
                ProgressWithTextEvent(
                    "Memperbarui status Monus $monusName...",
                    0
                )
            )
            // The Firestore write happens before any API call; the payload key is written only
            // when there was a payload, while the status is always set to SENT.
            repositoryV2.update(param, buildMap<String, Any> {
                if (updatedPayload != null) {
                    put("payload", updatedPayload)
                }
                put("status", TaskStatus.SENT)
            })

            // Skip API submission if isEnableSubmissionMonusV2 is true (use Firestore only)
            val isEnableSubmissionMonusV2 = configManager.isCashFeatureEnabled
            // Three cases follow: no payload means nothing is sent to the API and no skip log is
            // written; the flag set means a skip log only; otherwise the survey is submitted.
            if (updatedPayload != null && !isEnableSubmissionMonusV2) {
                // 3. Submit to API after successful Firestore update
                nyBusWrapper.getBus().post(
                    ProgressWithTextEvent(
                        "Mengirim data Monus $monusName ke server...",
                        0
                    )
                )
                // Built from updatedPayload, so the API receives the uploaded URLs rather than
                // local file paths.
                val submitRequest = buildSurveyRequest(taskId, updatedPayload)
                when (val result = monitoringRepository.submitSurvey(submitRequest)) {
                    is Either.Left -> {
                        val errorMsg = result.value.message.valueOrDefault("Gagal mengirim data ke server")
                        Timber.e("Error submitting to API: $errorMsg")
                        taskSubmissionStatusEventTracker.trackTaskStatus(
                            taskType = TaskType.MU,
                            success = false,
                            task = taskId,
                            sourceData = DataSource.FIRESTORE_READ,
                            reason = errorMsg
                        )
                        updateTaskStatus(taskId, errorMsg, SentStatus.NOT_SENT, task.status)
                        // The Firestore status was already set to SENT above, so after an API
                        // failure it is set to FINISHED; updateTaskStatus only posts a bus event
                        // and does not touch Firestore.
                        repositoryV2.update(param, mapOf("status" to TaskStatus.FINISHED))
                        nyBusWrapper.getBus().post(ProgressWithTextEvent(progress = 1))
                        return Either.Left(SuperAppFailure(message = errorMsg))
                    }
                    is Either.Right -> {
                        Timber.d("Successfully submitted Monus to API")
                    }
                }
            } else if (isEnableSubmissionMonusV2) {
                Timber.d("Skipping API submission - isEnableSubmissionMonusV2 is enabled, using Firestore only")
            }

            // 4. Success - Track and notify
            taskSubmissionStatusEventTracker.trackTaskStatus(
                taskType = TaskType.MU,
                success = true,
                task = taskId,
                sourceData = DataSource.FIRESTORE_READ
            )
            // The same success event is posted whether or not the API was called.
            updateTaskStatus(taskId, "Success", SentStatus.SENT, TaskStatus.SENT)
            nyBusWrapper.getBus().post(ProgressWithTextEvent(progress = 1))
            return Either.Right(Unit)
        } catch (e: Exception) {
            // Any exception message is used as the reported reason; only an exception with no
            // message gets the default text.
            val errorMsg = e.message.valueOrDefault("Tugas ini belum dikerjakan. Kerjakan tugas sebelum dikirim")
            Timber.e(e, "Error sending Monus Firestore: $errorMsg")
            taskSubmissionStatusEventTracker.trackTaskStatus(
                taskType = TaskType.MU,
                success = false,
                task = taskId,
                sourceData = DataSource.FIRESTORE_READ,
                reason = errorMsg
            )
            // Earlier Firestore writes are not reverted here, so an exception thrown after the
            // first update leaves the document status as written.
            updateTaskStatus(taskId, errorMsg, SentStatus.NOT_SENT, task.status)
            nyBusWrapper.getBus().post(ProgressWithTextEvent(progress = 1))
            return Either.Left(SuperAppFailure(message = errorMsg))
        }
    }

    /**
     * Pure mapping with no I/O; a null raw section still produces a request whose survey fields
     * are all null and whose purchaseGoods is an empty array.
     */
    private fun buildSurveyRequest(
        taskId: Int,
        payload: MonusPayload
    ): MonitoringSubmitSurveyRequest {
        val raw = payload.raw
        val gson = Gson()
        // purchaseGoods is serialized with Gson into a JsonArray; when the list is null an empty
        // JsonArray is sent instead of null.
        val purchaseGoodsArray = raw?.purchaseGoods?.let { list ->
            gson.toJsonTree(list).asJsonArray
        } ?: JsonArray()
        val surveyData = RawMonitoringSurvey(
            photoClientSelfie = raw?.photoClientSelfie,
            photoClientBusiness = raw?.photoClientBusiness,
            clientSector = raw?.clientSector,
            clientBusinessOwnership = raw?.clientBusinessOwnership,
            clientBusinessCondition = raw?.clientBusinessCondition,
            clientIncomeBefore = raw?.clientIncomeBefore?.toInt(),
            clientIncomeAfter = raw?.clientIncomeAfter?.toInt(),
            clientLoan = raw?.clientLoan?.let {  loanRaw ->
                    ClientLoan(
                        totalOtherIntitution = loanRaw.totalOtherInstitution,
                        otherInstitutionInstallment = loanRaw.otherInstitutionInstallment,
                        interestContinueLoan = loanRaw.interestContinueLoan
                    )
                },
            purchaseGoods = purchaseGoodsArray,
            branchName = raw?.branchName,
            borrowerName = raw?.borrowerName,
            agentName = raw?.agentName,
            groupName = raw?.groupName,
            sector = raw?.sector
        )
        // When the payload has no actualDateTime, the current time from dateHelperWrapper is used,
        // so the request always carries a date string.
        return MonitoringSubmitSurveyRequest(
            actualDateTime = payload.actualDateTime ?: dateHelperWrapper.getNowString(),
            actualLocation = payload.actualLocation,
            taskId = taskId,
            raw = surveyData
        )
    }

    /**
     * Only posts an UpdateStatusEvent on the bus; it neither writes Firestore nor tracks
     * analytics. A null status leaves the task status out of the event's meaning, as used by the
     * not-found and image failure paths.
     */
    private fun updateTaskStatus(taskId: Int, errorMsg: String, sentStatus: SentStatus, status: TaskStatus?) {
        nyBusWrapper.getBus().post(
            UpdateStatusEvent(
                taskId = taskId,
                message = errorMsg,
                sentStatus = sentStatus,
                taskStatus = status
            )
        )
    }

    /**
     * Upload single image. Returns the remote URL on success, null if the path is already a URL,
     * or a failure if the image cannot be uploaded.
     */
    private suspend fun uploadImageUrl(
        taskId: Int,
        photoName: String,
        imagePath: String
    ): Either<SuperAppFailure, String?> {
        // Any path starting with "http" (including "https") counts as already uploaded;
        // Right(null) tells the caller to keep the original value.
        if (imagePath.startsWith("http")) {
            return Either.Right(null) // Already uploaded
        }
        // Shared short message: used for the empty-path case and as the tracked reason and
        // fallback message when the upload itself fails.
        val errorMsg = "Gagal unggah foto $photoName"
        // Callers skip null or empty fields before calling, so this guards direct callers only.
        if (imagePath.isEmpty()) {
            val logMsg = errorMsg
            Timber.e(logMsg)
            taskSubmissionStatusEventTracker.trackTaskStatus(
                taskType = TaskType.MU,
                success = false,
                task = taskId,
                sourceData = DataSource.FIRESTORE_READ,
                reason = logMsg
            )
            updateTaskStatus(taskId, logMsg, SentStatus.NOT_SENT, null)
            return Either.Left(SuperAppFailure(message = logMsg))
        }
        // Stored paths may be relative; existence and the quality checks below both use the
        // resolved absolute path.
        val absolutePath = fileHelper.resolveAbsolutePath(imagePath)
        if (!fileHelper.fileExists(absolutePath)) {
            val logMsg = "File foto $photoName tidak ditemukan. Path: $imagePath (absolute: $absolutePath). TaskId: $taskId"
            Timber.e(logMsg)
            taskSubmissionStatusEventTracker.trackTaskStatus(
                taskType = TaskType.MU,
                success = false,
                task = taskId,
                sourceData = DataSource.FIRESTORE_READ,
                reason = logMsg
            )
            updateTaskStatus(taskId, logMsg, SentStatus.NOT_SENT, null)
            return Either.Left(SuperAppFailure(message = logMsg))
        }
        // Declared as vals without initializers so the try block can assign them once and the code
        // after it can read them.
        val isPhotoNotBlur: Boolean
        val blackoutResult: BlackoutResult
        // Both quality engines read the file; any exception they throw is turned into a failure so
        // a photo that cannot be read is never uploaded.
        try {
            isPhotoNotBlur = !blurDetectionEngine.isSharp(absolutePath)
            blackoutResult = blackoutDetectionEngine.isBlackout(absolutePath)
        } catch (e: Exception) {
            val logMsg = "File foto $photoName tidak dapat diakses saat quality check. Path: $imagePath (absolute: $absolutePath). TaskId: $taskId. Error: ${e.message}"
            Timber.e(e, logMsg)
            taskSubmissionStatusEventTracker.trackTaskStatus(
                taskType = TaskType.MU,
                success = false,
                task = taskId,
                sourceData = DataSource.FIRESTORE_READ,
                reason = logMsg
            )
            updateTaskStatus(taskId, logMsg, SentStatus.NOT_SENT, null)
            return Either.Left(SuperAppFailure(message = logMsg))
        }
        // Only a BlackoutResult.Success carries a flag; every other result is reported as false.
        val isOverexposed = when (blackoutResult) {
            is BlackoutResult.Success -> blackoutResult.isBlackout
            else -> false
        }
        // Quality results are sent as analytics only; neither value blocks the upload.
        photoStatusEventTracker.onPhotoStatusEvent(
            flow = CommonPhotoStatusFlowParam.SEND_MONITORING_TASK,
            blur = isPhotoNotBlur,
            black = isOverexposed,
            imageType = CommonPhotoStatusImageTypeParam.MONUS_ACTIVITY,
            contentType = ContentType.IMAGE,
            reason = ""
        )
        // The file is checked again after the quality checks, right before the upload, so a file
        // removed in between fails here with its own message.
        if (!fileHelper.fileExists(absolutePath)) {
            val logMsg = "File foto $photoName tidak ditemukan sebelum upload. Path: $imagePath (absolute: $absolutePath). TaskId: $taskId"
            Timber.e(logMsg)
            taskSubmissionStatusEventTracker.trackTaskStatus(
                taskType = TaskType.MU,
                success = false,
                task = taskId,
                sourceData = DataSource.FIRESTORE_READ,
                reason = logMsg
            )
            updateTaskStatus(taskId, logMsg, SentStatus.NOT_SENT, null)
            return Either.Left(SuperAppFailure(message = logMsg))
        }
        // Names are unique per time and task; for photoName "selfie" and taskId 42 the file
        // becomes "<epoch>_Foto-Monus-selfie_42.jpeg" inside folder "monus/42".
        val dateNow = dateHelperWrapper.formatEpoch()
        val fileName = "${dateNow}_Foto-Monus-${photoName}_$taskId.jpeg"
        val directoryName = "monus/$taskId"
        return when (val uploadResult = uploadRepository.uploadFile(
            key = absolutePath,
            fileName = fileName,
            contentType = ContentType.IMAGE,
            folder = directoryName
        )) {
            is Either.Left -> {
                // A failed upload is reported to the upload tracker with the repository message as
                // the note.
                uploadStatusEventTracker.onUploadStatusEvent(
                    flowParam = CommonUploadStatusFlowParam.SEND_MONITORING_TASK,
                    imageTypeParam = CommonUploadStatusImageTypeParam.MONUS_ACTIVITY,
                    contentType = ContentType.IMAGE,
                    success = false,
                    note = uploadResult.value.message
                )
                // The tracked reason and status event carry the short generic message, while the
                // returned failure prefers the repository's own message.
                val uploadErrorMsg = errorMsg
                taskSubmissionStatusEventTracker.trackTaskStatus(
                    taskType = TaskType.MU,
                    success = false,
                    task = taskId,
                    sourceData = DataSource.FIRESTORE_READ,
                    reason = uploadErrorMsg
                )
                updateTaskStatus(taskId, uploadErrorMsg, SentStatus.NOT_SENT, null)
                // This failure is tracked and posted here, and uploadImagesFromPayload's failure
                // then reaches execute, which tracks and posts again, so one failed image yields
                // two tracking calls and two UpdateStatusEvents.
                return Either.Left(SuperAppFailure(message = uploadResult.value.message.valueOrDefault(errorMsg)))
            }
            is Either.Right -> {
                uploadStatusEventTracker.onUploadStatusEvent(
                    flowParam = CommonUploadStatusFlowParam.SEND_MONITORING_TASK,
                    imageTypeParam = CommonUploadStatusImageTypeParam.MONUS_ACTIVITY,
                    contentType = ContentType.IMAGE,
                    success = true
                )
                // A Right with a null value, or a null url, is returned as null, which the caller
                // treats like an already uploaded path and keeps the original value.
                return Either.Right(uploadResult.value?.url)
            }
        }
    }

    /**
     * Upload semua gambar dari payload (selfie, bisnis).
     * Return payload baru dengan URL gambar terbaru (atau original jika sudah URL).
     * Returns failure if any image upload fails.
     */
    private suspend fun uploadImagesFromPayload(
        taskId: Int,
        payload: MonusPayload
    ): Result<MonusPayload> {
        // A payload without a raw section has no photos, so it is returned as is and counts as
        // success.
        val raw = payload.raw ?: return Result.success(payload)
        return try {
            // Starts with the stored value, so a null or empty field is copied back unchanged.
            var newSelfieUrl = raw.photoClientSelfie
            if (raw.photoClientSelfie.isNotNullOrEmpty()) {
                // Selfie is uploaded before business; a selfie failure returns at once, so the
                // business photo is not attempted.
                when (val selfieResult = uploadImageUrl(taskId, "selfie", raw.photoClientSelfie.orEmpty())) {
                    is Either.Left -> {
                        val selfieFailure = selfieResult.value
                        val selfieError = selfieFailure.message.valueOrDefault("Gagal mengunggah foto selfie klien")
                        Timber.e(selfieError)
                        return Result.failure(Exception(selfieError))
                    }
                    is Either.Right -> {
                        // Example: a local path becomes the returned URL, while an "http..." path
                        // gets null back and keeps its original string.
                        newSelfieUrl = selfieResult.value ?: raw.photoClientSelfie
                    }
                }
            }
            var newBusinessUrl = raw.photoClientBusiness
            if (raw.photoClientBusiness.isNotNullOrEmpty()) {
                when (val businessResult = uploadImageUrl(taskId, "business", raw.photoClientBusiness.orEmpty())) {
                    is Either.Left -> {
                        val businessFailure = businessResult.value
                        val businessError = businessFailure.message.valueOrDefault("Gagal mengunggah foto usaha klien")
                        Timber.e(businessError)
                        return Result.failure(Exception(businessError))
                    }
                    is Either.Right -> {
                        newBusinessUrl = businessResult.value ?: raw.photoClientBusiness
                    }
                }
            }
            // copy keeps every other raw field; only the two photo fields change.
            val updatedRaw = raw.copy(
                photoClientSelfie = newSelfieUrl,
                photoClientBusiness = newBusinessUrl
            )
            // Only the new payload copy carries the URLs; the input payload object is left as it
            // was.
            Result.success(payload.copy(raw = updatedRaw))
        } catch (e: Exception) {
            // Exceptions thrown by uploadImageUrl's dependencies outside its own try blocks, such
            // as path resolution or the upload call, are converted into a failed Result here.
            Timber.e(e, "Error uploading images from payload")
            Result.failure(e)
        }
    }
}
