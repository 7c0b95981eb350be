/*
 * Submits a UK validation revamp task. The task and its form data come from Firestore when the
 * journey tracking override is on and a document id is given, and from the local repositories
 * otherwise. Only a FINISHED task goes on: its check-in photo, two FPPM signatures and FPPM form
 * upload in parallel, and the resulting URLs go into a UkValRevampRequest. Each outcome is posted
 * as an UpdateStatusEvent on the bus and reported to the submission tracker. Upload helpers return
 * UploadResult values instead of throwing.
 */
package com.elnera.ukval.domain.usecase

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import arrow.core.Either
import com.elnera.analytics.tracker.status.PhotoStatusEventTracker
import com.elnera.analytics.tracker.status.TaskSubmissionStatusEventTracker
import com.elnera.common.base.BaseDomain
import com.elnera.common.base.BaseUseCase
import com.elnera.common.commontracker.status.CommonPhotoStatusFlowParam
import com.elnera.common.commontracker.status.CommonPhotoStatusImageTypeParam
import com.elnera.common.commontracker.status.CommonUploadStatusEventTracker
import com.elnera.common.commontracker.status.CommonUploadStatusFlowParam
import com.elnera.common.commontracker.status.CommonUploadStatusImageTypeParam
import com.elnera.common.data.local.enums.ContentType
import com.elnera.common.data.local.enums.DataSource
import com.elnera.common.data.local.enums.SentStatus
import com.elnera.common.data.local.enums.TargetType
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.extensions.isNotNullOrEmpty
import com.elnera.common.extensions.orPendingStatus
import com.elnera.common.extensions.orEmptyLocation
import com.elnera.common.extensions.toBooleanOrFalse
import com.elnera.common.extensions.toIntOrZero
import com.elnera.ukpublic.data.remote.model.request.FormFPPMRequest
import com.elnera.common.helper.BitmapHelperWrapper
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.helper.FileHelper
import com.elnera.common.imagequalitycheck.blackoutDetection.BlackoutDetectionEngine
import com.elnera.common.imagequalitycheck.blackoutDetection.BlackoutResult
import com.elnera.common.imagequalitycheck.blurDetection.BlurDetectionEngine
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.isSharp
import com.elnera.superapppublic.bus.NYBusWrapper
import com.elnera.superapppublic.bus.ProgressWithTextEvent
import com.elnera.superapppublic.bus.UpdateStatusEvent
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.local.entity.Task
import com.elnera.superapppublic.data.model.TaskFirestore
import com.elnera.superapppublic.domain.repository.TaskRepositoryPublic
import com.elnera.superapppublic.domain.repository.UploadRepository
import com.elnera.ukpublic.data.remote.model.request.UkValRevampRequest
import com.elnera.ukpublic.domain.repositories.UkRepositoryPublic
import com.elnera.ukval.data.firestore.model.PayloadUkValFirestoreModel
import com.elnera.ukval.data.firestore.model.toUkValDomainRevamp
import com.elnera.ukval.domain.model.UkValDomainRevamp
import com.elnera.ukval.domain.repository.UkValRepositoryV2
import com.elnera.ukval.domain.repository.UkValRevampRepository
import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Dependencies are injected through the constructor, and the dispatcher is passed to BaseUseCase.
 * fileHelper and the two upload helpers are internal, so other code in the same module can reach
 * them.
 */
class SendUkValRevampTaskUseCase(
    private val ukValRepository: UkValRevampRepository,
    private val taskRepository: TaskRepositoryPublic,
    private val ukRepositoryPublic: UkRepositoryPublic,
    private val uploadRepository: UploadRepository,
    private val dateHelperWrapper: DateHelperWrapper,
    private val nyBusWrapper: NYBusWrapper,
    private val bitmapHelperWrapper: BitmapHelperWrapper,
    internal val fileHelper: FileHelper,
    private val blurDetectionEngine: BlurDetectionEngine,
    private val blackoutDetectionEngine: BlackoutDetectionEngine,
    private val photoStatusEventTracker: PhotoStatusEventTracker,
    private val taskSubmissionStatusEventTracker: TaskSubmissionStatusEventTracker,
    private val uploadStatusEventTracker: CommonUploadStatusEventTracker,
    private val configManager: ConfigManager,
    private val repositoryV2: UkValRepositoryV2,
    private val application: Application,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<SendUkValRevampTaskUseCaseParam, BaseDomain<*>?>(dispatcher) {

    /**
     * Returns Right(null) on every path that completes normally; success or failure reaches
     * callers only through bus events and trackers. Exceptions, such as a missing formUkVal in the
     * request builder, are not caught here.
     */
    override suspend fun execute(params: SendUkValRevampTaskUseCaseParam): Either<SuperAppFailure, BaseDomain<*>?> {
        val taskId = params.taskId
        val documentId = params.documentId
        // taskDocId is the same value as documentId and is used only for the Firestore read.
        val taskDocId = params.documentId
        // Both conditions are needed: with the override on but a null or empty documentId, the
        // task is read from SQLite instead.
        val useFirestore = configManager.isJourneyTrackingOverride && documentId.isNotNullOrEmpty()

        val taskFirestore = if (useFirestore) {
            repositoryV2.getTaskByDocumentId(taskDocId)
        } else {
            null
        }

        val payload = taskFirestore?.payload
        // On the SQLite path domain stays null, so generateRequestWithMultipart loads the data
        // from ukValRepository itself.
        val domain = if (useFirestore) taskFirestore.toUkValDomainRevamp() else null

        val task = if (useFirestore) {
            // Builds a Task from the Firestore document with fallbacks: a missing id or targetId
            // becomes 0, a missing type becomes UK_VALIDATION and a missing target type becomes
            // SURVEY; location and time fields come from the payload.
            Task(
                id = taskFirestore?.id.toIntOrZero(),
                type = taskFirestore?.type ?: TaskType.UK_VALIDATION,
                assigneeType = taskFirestore?.assigneeType,
                assigneeId = taskFirestore?.assigneeId,
                targetType = taskFirestore?.targetType ?: TargetType.SURVEY,
                targetId = taskFirestore?.targetId.toIntOrZero(),
                status = taskFirestore?.finalStatus.orPendingStatus(),
                endDateTime = taskFirestore?.endDateTime,
                actualLocation = payload?.actualLocation,
                actualDateTime = payload?.actualDateTime,
                updatedAt = taskFirestore?.updatedAt,
                isLocationMatched = payload?.isLocationMatched,
            )
        } else {
            // An unknown local task ends the call here, with no status or progress event posted.
            taskRepository.getTaskById(taskId) ?: return Either.Right(null)
        }

        // On the SQLite path the status is read separately from task.status, so the two can
        // differ; the checks below look at both.
        val taskStatus = if (useFirestore) {
            taskFirestore?.finalStatus
        } else {
            ukValRepository.getTaskStatus(ukValId = task.id)
        }

        // Only FINISHED leads to an upload; every other status, including null, only reports a
        // failure.
        if (taskStatus != TaskStatus.FINISHED) {
            // COMPLETED from either source means the task was already submitted, so it is reported
            // as NOT_SENT with the already-sent message.
            if (task.status == TaskStatus.COMPLETED || taskStatus == TaskStatus.COMPLETED) {
                val message = "Tugas sudah dikirim. Harap cek di MIS"
                taskSubmissionStatusEventTracker.trackTaskStatus(
                    taskType = TaskType.UK_VALIDATION,
                    success = false,
                    task = task.id,
                    sourceData = if (useFirestore) DataSource.FIRESTORE_READ else DataSource.SQLITE_READ,
                    reason = message
                )
                nyBusWrapper.getBus().post(
                    UpdateStatusEvent(
                        task.id,
                        message,
                        SentStatus.NOT_SENT,
                        task.status
                    )
                )
            } else {
                // Any other non-FINISHED status, such as pending or null, means the task has not
                // been worked on yet.
                val message = "Tugas ini belum dikerjakan. Kerjakan tugas sebelum dikirim"
                taskSubmissionStatusEventTracker.trackTaskStatus(
                    taskType = TaskType.UK_VALIDATION,
                    success = false,
                    task = task.id,
                    sourceData = if (useFirestore) DataSource.FIRESTORE_READ else DataSource.SQLITE_READ,
                    reason = message
                )

                nyBusWrapper.getBus().post(
                    UpdateStatusEvent(
                        task.id,
                        message,
                        SentStatus.NOT_SENT,
                        task.status
                    )
                )
            }
        } else {
            // This suspends until the uploads and the API call finish, so the progress event below
            // comes after the result events.
            generateRequestWithMultipart(task, domain, documentId)
        }
        // This is posted on every branch that reaches here, including after failures. The text
        // puts the task type name with its underscores replaced by spaces in front of params'
        // toString, so UK_VALIDATION reads as "UK VALIDATION".
        nyBusWrapper.getBus().post(
            ProgressWithTextEvent(
                "Mengirim ${task.type.name.replace("_", " ")} $params..."
            )
        )
        return Either.Right(null)
    }

    /**
     * Uploads the check-in photo, both FPPM signatures and the FPPM form side by side, then builds
     * the UkValRevampRequest from their URLs and sends it. A passed-in Firestore copy wins; the
     * repository is read only when it is null.
     */
    private suspend fun generateRequestWithMultipart(
        task: Task,
        ukVal: UkValDomainRevamp?,
        documentId: String?
    ) = coroutineScope {
        // The Firestore copy from execute wins. If it is null, the data comes from the repository
        // by task id, and if that is null too the send is reported as NOT_SENT.
        val target = ukVal ?: ukValRepository.getUkValDomain(task.id)
        if (target == null) {
            updateSentStatus(task.id, "Task doesn't exist", SentStatus.NOT_SENT)
            return@coroutineScope
        }

        // All three names share one end-of-day timestamp, so files for the same survey on the same
        // day get the same names.
        val timestamp = dateHelperWrapper.getEndOfDayMillis()
        // A missing or non-numeric surveyId becomes 0, and it is used in both the file names and
        // the upload folder.
        val surveyId = target.surveyId.toIntOrZero()

        // Example: timestamp 1000 and surveyId 42 give "1000_Foto-Check-In_42.jpeg".
        val photoName = formatFileName(timestamp, surveyId, "Foto-Check-In", "jpeg")
        val signatureName = formatFileName(timestamp, surveyId, "FPPM-Signature", "jpeg")
        val pjSignatureName = formatFileName(timestamp, surveyId, "FPPM-PJ-Signature", "jpeg")

        // List order is relied on below: 0 photo, 1 signature, 2 PJ signature, 3 FPPM form.
        val results = listOf(
            async { uploadLivePhoto(target, photoName, surveyId) },
            async { uploadDigitalSignature(target, signatureName, surveyId) },
            async { uploadDigitalSignaturePj(target, pjSignatureName, surveyId) },
            async { uploadFormFppm(target, surveyId) }
        ).awaitAll()

        // The uploads return Error values instead of throwing, so awaitAll waits for all four. The
        // first Error in list order sets the message, and the rest are dropped.
        results.filterIsInstance<UploadResult.Error>().firstOrNull()?.let {
            updateSentStatus(task.id, it.message, SentStatus.NOT_SENT)
            return@coroutineScope
        }

        // The cast holds because no Error is left and UploadResult has only these two variants.
        val urls = results.map { (it as UploadResult.Success).urlPath }

        // FormFPPMRequest gets the form URL (3), the signature (1) and the PJ signature (2) in
        // that order. A skipped signature gives an empty URL. formUkVal and formTR must be
        // non-null, otherwise the !! throws a NullPointerException. A null actualDateTime is sent
        // as an empty string, and the reason is trimmed.
        val request = UkValRevampRequest(
            taskId = task.id,
            targetId = surveyId,
            actualDateTime = target.actualDateTime ?: "",
            isLocationMatched = target.isLocationMatched.toBooleanOrFalse(),
            reason = target.reason.orEmpty().trim(),
            livePhoto = urls[0],
            radius = target.radius.toIntOrZero(),
            actualLocation = target.actualLocation.orEmptyLocation(),
            scheduleLocation = target.scheduledLocation.orEmptyLocation(),
            formUkVal = target.formUkVal!!,
            formTr = target.formTR!!,
            formFPPM = FormFPPMRequest(
                urls[3],
                urls[1],
                urls[2]
            )
        )

        sendSurveyValidation(request, task, documentId)
    }

    /**
     * Builds timestamp_name_surveyId.extension and turns any spaces into underscores.
     */
    private fun formatFileName(timestamp: Long, surveyId: Int, name: String, extension: String): String =
        "${timestamp}_${name}_${surveyId}.${extension}".replace(" ", "_")

    /**
     * Only SENT and NOT_SENT reach the tracker; the bus event is always posted, with a null task
     * status. The data source here depends only on the override flag, not on whether a document id
     * was given.
     */
    private fun updateSentStatus(taskId: Int, resultMessage: String, sentStatus: SentStatus) {
        if (sentStatus == SentStatus.SENT || sentStatus == SentStatus.NOT_SENT) {
            val useFirestore = configManager.isJourneyTrackingOverride
            val ds = if (useFirestore) DataSource.FIRESTORE_READ else DataSource.SQLITE_READ
            taskSubmissionStatusEventTracker.trackTaskStatus(
                taskType = TaskType.UK_VALIDATION,
                success = sentStatus == SentStatus.SENT,
                task = taskId,
                sourceData = ds,
                reason = resultMessage
            )
        }
        nyBusWrapper.getBus().post(
            UpdateStatusEvent(
                taskId,
                resultMessage,
                sentStatus,
                null
            )
        )
    }

    /**
     * Writes the bitmap as JPEG into the app-private "temporary" directory, hands the file to
     * processFile and removes it afterwards. Any exception during the write or in processFile
     * becomes an Error naming the file.
     */
    private suspend fun handleFileWithBitmap(
        bitmap: Bitmap,
        fileName: String,
        processFile: suspend (File) -> UploadResult
    ): UploadResult {
        // Simpan bitmap ke direktori "temporary" aplikasi
        val cw = ContextWrapper(application.baseContext)
        // getDir creates the directory if it does not exist yet.
        val directory = cw.getDir("temporary", Context.MODE_PRIVATE)
        val file = File(directory, fileName)

        // Gunakan try-finally agar file tetap dihapus meski terjadi error
        return try {
            // Compression and the file write run on the IO dispatcher, using the JPEG quality from
            // bitmapHelperWrapper.
            withContext(Dispatchers.IO) {
                file.outputStream().use { outputStream ->
                    bitmap.compress(
                        Bitmap.CompressFormat.JPEG,
                        bitmapHelperWrapper.getQualityImage(),
                        outputStream
                    )
                    outputStream.flush()
                }
            }
            // Proses file
            processFile(file)
        } catch (e: Exception) {

            // Handle exception jika ada error saat memproses file
            UploadResult.Error("Error processing $fileName: ${e.message}")
        } finally {
            // Hapus file sementara setelah selesai proses
            if (file.exists()) {
                // Deletion runs after processFile returns, so processFile must finish reading the
                // file (the upload) before it returns.
                file.delete()
            }
        }
    }

    /**
     * Runs blur and blackout checks on the file first, but their results are only tracked and
     * never stop the upload. The repository Either then becomes an UploadResult, with an upload
     * status event sent for both outcomes.
     */
    internal suspend fun uploadFileWithErrorHandling(
        filePath: String,
        fileName: String,
        fileType: ContentType,
        targetPath: String,
        surveyPhotoStatusImageType: CommonPhotoStatusImageTypeParam,
        surveyUploadStatusImageType: CommonUploadStatusImageTypeParam,
    ): UploadResult {
        val isBlur = !blurDetectionEngine.isSharp(filePath)
        // If blackout detection fails, the image counts as not blacked out.
        val isBlackOut = when (val result = blackoutDetectionEngine.isBlackout(filePath)) {
            is BlackoutResult.Failure -> false
            is BlackoutResult.Success -> result.isBlackout
        }
        photoStatusEventTracker.onPhotoStatusEvent(
            flow = CommonPhotoStatusFlowParam.SEND_UK_VAL_TASK,
            blur = isBlur,
            black = isBlackOut,
            imageType = surveyPhotoStatusImageType,
            contentType = fileType
        )
        return when (val uploadResult =
            uploadRepository.uploadFile(
                key = filePath,
                fileName = fileName,
                contentType = fileType,
                folder = targetPath
            )) {
            is Either.Right -> {
                uploadStatusEventTracker.onUploadStatusEvent(
                    flowParam = CommonUploadStatusFlowParam.SEND_UK_VAL_TASK,
                    imageTypeParam = surveyUploadStatusImageType,
                    contentType = fileType,
                    success = true
                )
                // A Right with no body or URL still counts as success, with an empty URL.
                UploadResult.Success(uploadResult.value?.url.orEmpty())
            }

            is Either.Left -> {
                uploadStatusEventTracker.onUploadStatusEvent(
                    flowParam = CommonUploadStatusFlowParam.SEND_UK_VAL_TASK,
                    imageTypeParam = surveyUploadStatusImageType,
                    contentType = fileType,
                    success = false,
                    note = uploadResult.value.message
                )
                UploadResult.Error("Upload Error $fileName: ${uploadResult.value.message}")
            }
        }
    }

    /**
     * A signature that was not edited, or has a blank path, is skipped with Success(""), so the
     * request gets an empty URL for it.
     */
    internal suspend fun processDigitalSignature(
        filePath: String?,
        fileName: String,
        isImageEdited: Boolean,
        surveyId: Int,
        photoStatusImageTypeParam: CommonPhotoStatusImageTypeParam,
        uploadStatusImageTypeParam: CommonUploadStatusImageTypeParam,
    ): UploadResult = if (isImageEdited && !filePath.isNullOrBlank()) {
        try {
            // A path containing "/" is read as a file on disk; anything else is treated as a cache
            // key and loaded through bitmapHelperWrapper.
            val bitmap = if (filePath.contains("/")) {
                val file = File(filePath)
                if (file.exists()) {
                    // A missing file returns an Error right away from the whole function, before
                    // any temporary file is written.
                    BitmapFactoryInstrumentation.decodeFile(filePath)
                } else return UploadResult.Error("File tidak ditemukan: $filePath")
            } else {
                bitmapHelperWrapper.loadBitmapFromCache(application, filePath)
            }

            // A null bitmap from decoding or from the cache gives an Error instead of an upload.
            bitmap?.let {
                handleFileWithBitmap(it, fileName) { file ->
                    uploadFileWithErrorHandling(
                        filePath = file.path,
                        fileName = fileName,
                        fileType = ContentType.IMAGE,
                        targetPath = "survey/$surveyId",
                        surveyPhotoStatusImageType = photoStatusImageTypeParam,
                        surveyUploadStatusImageType = uploadStatusImageTypeParam
                    )
                }
            } ?: UploadResult.Error("File tidak ditemukan")
        } catch (e: Exception) {
            // Catches exceptions from decoding or loading; errors during the write and upload are
            // already turned into Error values by handleFileWithBitmap.
            UploadResult.Error("Error loading file: ${e.message}")
        }
    } else {
        UploadResult.Success("")
    }

    /**
     * Submits the request. On failure it logs, tracks and posts NOT_SENT. On success it marks the
     * task COMPLETED in the store the task came from, then tracks and posts SENT.
     */
    private suspend fun sendSurveyValidation(
        request: UkValRevampRequest,
        task: Task,
        documentId: String?
    ) {
        when (val apiResult = ukRepositoryPublic.submitUkValRevamp(request)) {
            is Either.Left -> {
                Timber.tag("Submit UK Val").e(apiResult.value.message)
                taskSubmissionStatusEventTracker.trackTaskStatus(
                    taskType = TaskType.UK_VALIDATION,
                    success = false,
                    task = task.id,
                    sourceData = if (configManager.isJourneyTrackingOverride) DataSource.FIRESTORE_READ else DataSource.SQLITE_READ,
                    reason = apiResult.value.message
                )
                nyBusWrapper.getBus().post(
                    UpdateStatusEvent(
                        task.id,
                        apiResult.value.message,
                        SentStatus.NOT_SENT,
                        task.status
                    )
                )
                // Returning here skips the success tracking and event below.
                return
            }

            is Either.Right -> {
                // Uses the same condition as execute. Once the status is COMPLETED, a later
                // execute for this task reports it as already sent instead of uploading again.
                if (configManager.isJourneyTrackingOverride && documentId.isNotNullOrEmpty()) {
                    val taskFirestore = TaskFirestore<PayloadUkValFirestoreModel, JsonObject>(
                        documentId = documentId,
                        status = TaskStatus.COMPLETED,
                    )
                    repositoryV2.saveTask(taskFirestore)
                } else {
                    ukValRepository.updateTaskStatus(request.taskId, TaskStatus.COMPLETED)
                }
            }
        }

        // The success event carries task.status as read before submission, not COMPLETED.
        taskSubmissionStatusEventTracker.trackTaskStatus(
            taskType = TaskType.UK_VALIDATION,
            success = true,
            task = task.id,
            sourceData = if (configManager.isJourneyTrackingOverride) DataSource.FIRESTORE_READ else DataSource.SQLITE_READ
        )

        nyBusWrapper.getBus().post(
            UpdateStatusEvent(
                task.id,
                "Submit success " + task.id,
                SentStatus.SENT,
                task.status
            )
        )
    }

    /**
     * The result of one upload step: Success holds the uploaded URL (empty when a step is
     * skipped), and Error holds a message that can be shown to the user.
     */
    sealed interface UploadResult {
        data class Success(val urlPath: String) : UploadResult
        data class Error(val message: String) : UploadResult
    }
}
