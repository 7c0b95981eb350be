/*
 * Reads one surprise-visit task from the Firestore cache by document id, uploads any local photo
 * paths in its payload, writes the rewritten payload back with status SENT, and may submit a JSON
 * rebuild of that payload to the visit API. execute drives the flow. uploadImagesFromPayload fans
 * out per task in parallel: post-disbursement tasks carry photos inside each loan's question form,
 * and other tasks carry a single photoUrl. Both kinds go through uploadImageUrl, which runs blur
 * and blackout checks before calling the upload repository. convertPayloadToRequest flattens the
 * payload into org.json objects with the help of convertValue and parseJsonString. Progress and
 * outcome reach the UI only as events on the NY bus, while analytics trackers record each failure
 * reason.
 */
package com.elnera.surprisevisit.domain.usecase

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
import com.elnera.common.extensions.toLongOrZero
import com.elnera.common.extensions.valueOrDefault
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.helper.FileHelper
import com.elnera.common.imagequalitycheck.blackoutDetection.BlackoutDetectionEngine
import com.elnera.common.imagequalitycheck.blackoutDetection.BlackoutResult
import com.elnera.common.imagequalitycheck.blurDetection.BlurDetectionEngine
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.isSharp
import com.elnera.monitoringpublic.domain.repository.MonitoringRepositoryPublic
import com.elnera.superapppublic.bus.NYBusWrapper
import com.elnera.superapppublic.bus.ProgressWithTextEvent
import com.elnera.superapppublic.bus.UpdateStatusEvent
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.model.TaskFirestore
import com.elnera.superapppublic.domain.repository.UploadRepository
import com.elnera.superapppublic.domain.repository.UserRepositoryPublic
import com.elnera.surprisevisit.data.firestore.model.LoanSvModel
import com.elnera.surprisevisit.data.firestore.model.MetadataSvModel
import com.elnera.surprisevisit.data.firestore.model.PayloadSvModel
import com.elnera.surprisevisit.data.firestore.model.TaskSvModel
import com.elnera.surprisevisit.data.remote.model.SubmitVisitRequest
import com.elnera.surprisevisit.domain.repository.SurpriseVisitRepository
import com.elnera.surprisevisit.domain.repository.SvRepository
import com.google.firebase.firestore.Source
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

/**
 * Sends one surprise-visit task stored in Firestore: uploads local photos, marks the document
 * SENT, then submits to the API unless the cash feature is enabled. Every exit posts
 * UpdateStatusEvent and ProgressWithTextEvent(progress = 1), so a new return path needs both.
 */
@Instrumented
class SendSvFirestoreUseCase(
    private val svRepository: SvRepository,
    private val surpriseVisitRepository: SurpriseVisitRepository,
    private val monitoringRepository: MonitoringRepositoryPublic,
    private val userRepository: UserRepositoryPublic,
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
     * The parameter is the Firestore document id, and it is read with Source.CACHE only, so a task
     * that is not in the local cache takes the not-found path below.
     */
    override suspend fun execute(parameter: String): Either<SuperAppFailure, Unit> {
        val docId = parameter
        val frTask = svRepository.getTaskById(docId, Source.CACHE)
        // taskId is computed before the null check, so the not-found events still carry whatever
        // toIntOrZero yields for a missing id.
        val taskId = frTask?.id.toIntOrZero()
        // A missing task ends as Left with a null taskStatus in the status event, because there is
        // no stored status to report.
        if (frTask == null) {
            taskSubmissionStatusEventTracker.trackTaskStatus(
                taskType = TaskType.SV,
                success = false,
                task = taskId,
                sourceData = DataSource.FIRESTORE_READ,
                reason = "Task tidak ditemukan"
            )
            val errorMsg = "Task tidak ditemukan"
            sendStatusUpdate(taskId, errorMsg, SentStatus.NOT_SENT, null)
            sendStatusUpdate(taskId, errorMsg, SentStatus.NOT_SENT, null)
            nyBusWrapper.getBus().post(ProgressWithTextEvent(progress = 1))
            return Either.Left(SuperAppFailure(message = errorMsg))
        }

        // An IN_PROGRESS finalStatus ends here without touching Firestore, but the result is
        // Right(Unit), so callers see success while the UI receives NOT_SENT.
        if (frTask.finalStatus == TaskStatus.IN_PROGRESS) {
            val errMsg = "Tugas ini belum dikerjakan. Kerjakan tugas sebelum dikirim"
            taskSubmissionStatusEventTracker.trackTaskStatus(
                taskType = TaskType.SV,
                success = false,
                task = taskId,
                sourceData = DataSource.FIRESTORE_READ,
                reason = errMsg
            )
            sendStatusUpdate(taskId, errMsg, SentStatus.NOT_SENT, frTask.status)
            sendStatusUpdate(taskId, errMsg, SentStatus.NOT_SENT, frTask.status)
            nyBusWrapper.getBus().post(ProgressWithTextEvent(progress = 1))
            return Either.Right(Unit)
        }

        // markedSent becomes true only after the SENT write succeeds, so the catch block resets
        // the status to FINISHED only when it really was changed.
        var markedSent = false
        return try {
            // Update notification progress
            val metadata = frTask.metadata as MetadataSvModel?
            val taskName = metadata?.title ?: "Unknown"
            // A progress of 0 with text opens the notification, and the progress = 1 event posted
            // on every exit closes it.
            nyBusWrapper.getBus().post(ProgressWithTextEvent("Mengunggah foto SurpriseVisit $taskName...", 0))

            // uploadedPayload starts as the stored payload and is swapped for the copy holding
            // remote URLs. It stays as stored when there are no tasks to upload.
            var uploadedPayload = frTask.payload
            val tasks = uploadedPayload?.tasks
            if (uploadedPayload != null && !tasks.isNullOrEmpty()) {
                // A single photo that fails to upload does not fail this result, because
                // processRegularTask and processLoanImage fold that failure back into the
                // unchanged item. Only an exception thrown in the upload step lands in onFailure.
                val payloadResult = uploadImagesFromPayload(taskId, uploadedPayload)
                // The return inside this inline lambda leaves execute itself, so an upload
                // exception skips the Firestore write and the API call.
                payloadResult.onFailure { e ->
                    val errMsg = e.message.valueOrDefault("Gagal mengunggah foto")
                    taskSubmissionStatusEventTracker.trackTaskStatus(
                        taskType = TaskType.SV,
                        success = false,
                        task = taskId,
                        sourceData = DataSource.FIRESTORE_READ,
                        reason = errMsg
                    )
                    sendStatusUpdate(taskId, errMsg, SentStatus.NOT_SENT, frTask.status)
                    sendStatusUpdate(taskId, errMsg, SentStatus.NOT_SENT, frTask.status)
                    nyBusWrapper.getBus().post(ProgressWithTextEvent(progress = 1))
                    return Either.Left(SuperAppFailure(message = errMsg))
                }
                // getOrNull is non-null here, because the failure case has already returned.
                uploadedPayload = payloadResult.getOrNull()
            }

            // Update notification progress
            nyBusWrapper.getBus().post(ProgressWithTextEvent("Memperbarui status SurpriseVisit $taskName...", 0))

            // The payload is written together with the status so that Firestore keeps the remote
            // URLs instead of local paths. With a null payload only the status changes.
            if (uploadedPayload != null) {
                val result = mapOf("payload" to uploadedPayload, "status" to TaskStatus.SENT)
                svRepository.update(docId, result)
            } else {
                val result = mapOf("status" to TaskStatus.SENT)
                svRepository.update(docId, result)
            }
            markedSent = true

            // Call API
            if (uploadedPayload != null && !configManager.isCashFeatureEnabled) {
                // Update notification progress for sending to API
                nyBusWrapper.getBus().post(ProgressWithTextEvent("Mengirim data SurpriseVisit $taskName ke server...", 0))

                // The request is built from uploadedPayload, not from frTask.payload, so the API
                // receives the uploaded URLs.
                val apiRequest = convertPayloadToRequest(taskId, uploadedPayload, frTask)
                // The return in the Left branch exits execute. Before it does, the status goes
                // back from SENT to FINISHED, so the task is not left marked as sent after the
                // server rejected it.
                surpriseVisitRepository.submitVisit(apiRequest).also { apiResult ->
                    when (apiResult) {
                        is Either.Left -> {
                            val errMsg = apiResult.value.message.valueOrDefault("Gagal mengirim data ke server")
                            Timber.w("Error submitting to API: $errMsg")
                            taskSubmissionStatusEventTracker.trackTaskStatus(
                                taskType = TaskType.SV,
                                success = false,
                                task = taskId,
                                sourceData = DataSource.FIRESTORE_READ,
                                reason = errMsg
                            )
                            sendStatusUpdate(taskId, errMsg, SentStatus.NOT_SENT, frTask.status)
                            val result = mapOf("status" to TaskStatus.FINISHED)
                            svRepository.update(docId, result)
                            nyBusWrapper.getBus().post(ProgressWithTextEvent(progress = 1))
                            return Either.Left(SuperAppFailure(message = errMsg))
                        }
                        is Either.Right -> Timber.d("Successfully submitted to API")
                    }
                }
            }

            // Track task status
            taskSubmissionStatusEventTracker.trackTaskStatus(
                taskType = TaskType.SV,
                success = true,
                task = taskId,
                sourceData = DataSource.FIRESTORE_READ
            )

            // The success event carries TaskStatus.SENT, which matches what was just written to
            // Firestore.
            sendStatusUpdate(taskId, "Success", SentStatus.SENT, TaskStatus.SENT)
            nyBusWrapper.getBus().post(ProgressWithTextEvent(progress = 1))
            Either.Right(Unit)
        } catch (e: Exception) {
            // This catch receives exceptions from the Firestore writes, the monitoring and user
            // lookups, the JSON building and the API call. A null exception message falls back to
            // the default text.
            val errMsg = e.message.valueOrDefault("Tugas ini belum dikerjakan. Kerjakan tugas sebelum dikirim")
            Timber.e(e, "Error sending SV Firestore: $errMsg")
            // The rollback runs only after a successful SENT write, so an exception thrown before
            // it leaves the stored status untouched.
            if (markedSent) {
                svRepository.update(docId, mapOf("status" to TaskStatus.FINISHED))
            }
            taskSubmissionStatusEventTracker.trackTaskStatus(
                taskType = TaskType.SV,
                success = false,
                task = taskId,
                sourceData = DataSource.FIRESTORE_READ,
                reason = errMsg
            )
            sendStatusUpdate(taskId, errMsg, SentStatus.NOT_SENT, frTask.status)
            sendStatusUpdate(taskId, errMsg, SentStatus.NOT_SENT, frTask.status)
            nyBusWrapper.getBus().post(ProgressWithTextEvent(progress = 1))
            Either.Left(SuperAppFailure(message = errMsg))
        }
    }

    /**
     * Runs one async child per task inside coroutineScope. awaitAll returns results in the same
     * order as the input list, so the copied payload keeps every task in its original position.
     */
    private suspend fun uploadImagesFromPayload(taskId: Int, payload: PayloadSvModel): Result<PayloadSvModel> {
        return coroutineScope {
            try {
                // A payload with null tasks is returned unchanged as a success.
                val tasks = payload.tasks ?: return@coroutineScope Result.success(payload)

                val uploadedTasks = tasks.map { task ->
                    async {
                        // The task type is compared as the raw string POST_DISBURSEMENT, and every
                        // other value, including null, goes down the regular path.
                        if (task.taskType == "POST_DISBURSEMENT") {
                            processPostDisbursementTask(taskId, task)
                        } else {
                            processRegularTask(taskId, task)
                        }
                    }
                }.awaitAll()

                // Only tasks is replaced, so all other payload fields pass through unchanged to
                // the Firestore write and the API request.
                Result.success(payload.copy(tasks = uploadedTasks))
            } catch (e: Exception) {
                Timber.e(e, "Error uploading images from payload")
                Result.failure(e)
            }
        }
    }

    /**
     * A task with a null or empty photoUrl is returned as is.
     */
    private suspend fun processRegularTask(taskId: Int, task: TaskSvModel): TaskSvModel {
        if (!task.photoUrl.isNotNullOrEmpty()) return task

        // A null uuid becomes an empty id, which only affects the uploaded file name.
        return uploadImageUrl(taskId, task.uuid.orEmpty(), task.photoUrl.orEmpty())
            .fold(
                {
                    // On a failed upload the task keeps its local path, so that local path is what
                    // gets written to Firestore and sent to the API.
                    Timber.w("Gagal mengunggah foto untuk task ${task.uuid}")
                    task
                },
                { photoUrl -> task.copy(photoUrl = photoUrl ?: return task) }
            )

    }

    /**
     * Loans are uploaded in parallel, nested inside the per-task async started by
     * uploadImagesFromPayload. processedLoans keeps the order of the original loan list.
     */
    private suspend fun processPostDisbursementTask(taskId: Int, task: TaskSvModel): TaskSvModel {
        val loans = task.loans
        if (loans.isNullOrEmpty()) return task

        return coroutineScope {
            val processedLoans = loans.map { loan ->
                async { processLoanImage(taskId, loan) }
            }.awaitAll()

            task.copy(loans = processedLoans)
        }
    }

    /**
     * Looks for a photo under the photo_url key of the loan's question form. A missing form, a
     * missing key or a non-string value returns the loan unchanged. For example, a form holding
     * photo_url with a local path and an answer field becomes a copy in which only photo_url holds
     * the remote URL.
     */
    private suspend fun processLoanImage(taskId: Int, loan: LoanSvModel): LoanSvModel {
        val questionForm = loan.questionForm
        if (questionForm == null || !questionForm.containsKey("photo_url")) return loan
        val originalUrl = questionForm["photo_url"] as? String
        if (originalUrl.isNotNullOrEmpty()) {
            // The loan id is turned into text only to build the uploaded file name.
            val uploadResult = uploadImageUrl(taskId, loan.loanId.toString(), originalUrl!!)
            return uploadResult.fold(
                { loan },
                { uploadedUrl ->
                    if (uploadedUrl != null) {
                        // The question form is copied into a mutable map, so the original loan's
                        // map is not modified.
                        val updatedQuestionForm = questionForm.toMutableMap().apply {
                            put("photo_url", uploadedUrl)
                        }
                        loan.copy(questionForm = updatedQuestionForm)
                    } else {
                        loan
                    }
                }
            )
        }
        return loan
    }

    /* Uploads a local image and returns its remote path; returns null when the path is already a remote URL */
    private suspend fun uploadImageUrl(taskId: Int, id: String, path: String): Either<SuperAppFailure?, String?> {
        // The prefix check also matches https, so an already uploaded photo is never uploaded
        // again. Right(null) tells callers there is nothing to replace.
        if (path.startsWith("http")) {
            return Either.Right(null)
        }

        // Left(null) carries no failure object. Callers only check which side they received, and
        // on either side they keep the original item.
        if (path.isEmpty()) {
            Timber.w("Gagal unggah foto visit")
            taskSubmissionStatusEventTracker.trackTaskStatus(
                taskType = TaskType.SV,
                success = false,
                task = taskId,
                sourceData = DataSource.FIRESTORE_READ,
                reason = "Gagal unggah foto visit"
            )
            nyBusWrapper.getBus().post(
                UpdateStatusEvent(
                    taskId = taskId,
                    message = "Gagal unggah foto visit",
                    sentStatus = SentStatus.NOT_SENT,
                    taskStatus = null
                ),
            )
            return Either.Left(null)
        }

        // Check blur & blackout status
        val absPath = fileHelper.resolveAbsolutePath(path)
        // The blur and blackout results feed only the analytics event below. Neither one stops the
        // upload.
        val isBlurred = !blurDetectionEngine.isSharp(absPath)
        // Only a BlackoutResult.Success counts, and any other result is treated as not blackout.
        val isBlackout = (blackoutDetectionEngine.isBlackout(absPath) as? BlackoutResult.Success)?.isBlackout ?: false
        photoStatusEventTracker.onPhotoStatusEvent(
            flow = CommonPhotoStatusFlowParam.SEND_SURPRISE_VISIT_TASK,
            blur = isBlurred,
            black = isBlackout,
            imageType = CommonPhotoStatusImageTypeParam.SURPRISE_VISIT_ACTIVITY,
            contentType = ContentType.IMAGE,
        )

        // For example, with taskId 42, id abc and a time string T, the file is
        // T_Foto-Surprise-Visit_abc.jpeg, uploaded to the folder surprise-visit/42.
        val now = dateHelperWrapper.getNowString()
        val filename = "${now}_Foto-Surprise-Visit_${id}.jpeg"
        val targetPath = "surprise-visit/$taskId"
        return when (val uploadResult = uploadRepository.uploadFile(
            key = absPath,
            fileName = filename,
            contentType = ContentType.IMAGE,
            folder = targetPath,
        )) {
            is Either.Right -> {
                uploadStatusEventTracker.onUploadStatusEvent(
                    flowParam = CommonUploadStatusFlowParam.SEND_SURPRISE_VISIT_TASK,
                    imageTypeParam = CommonUploadStatusImageTypeParam.SURPRISE_VISIT_ACTIVITY,
                    contentType = ContentType.IMAGE,
                    success = true
                )

                // A successful upload with no url comes back as Right(null), which callers treat
                // the same as an already remote path and leave unchanged.
                Either.Right(uploadResult.value?.url)
            }

            is Either.Left -> {
                // The failure message goes only to the upload analytics note. The UI event and the
                // Left value carry neither the message nor the failure object.
                val failure = uploadResult.value
                uploadStatusEventTracker.onUploadStatusEvent(
                    flowParam = CommonUploadStatusFlowParam.SEND_SURPRISE_VISIT_TASK,
                    imageTypeParam = CommonUploadStatusImageTypeParam.SURPRISE_VISIT_ACTIVITY,
                    contentType = ContentType.IMAGE,
                    success = false,
                    note = failure.message
                )

                taskSubmissionStatusEventTracker.trackTaskStatus(
                    taskType = TaskType.SV,
                    success = false,
                    task = taskId,
                    sourceData = DataSource.FIRESTORE_READ,
                    reason = "Gagal unggah foto visit"
                )
                nyBusWrapper.getBus().post(
                    UpdateStatusEvent(
                        taskId = taskId,
                        message = "Gagal unggah foto visit",
                        sentStatus = SentStatus.NOT_SENT,
                        taskStatus = null
                    ),
                )

                Either.Left(null)
            }
        }
    }

    /**
     * Posts a single UpdateStatusEvent on the NY bus. A null taskStatus means there is no task
     * status to show.
     */
    private fun sendStatusUpdate(
        taskId: Int,
        message: String,
        sentStatus: SentStatus,
        taskStatus: TaskStatus?
    ) {
        nyBusWrapper.getBus().post(
            UpdateStatusEvent(
                taskId = taskId,
                message = message,
                sentStatus = sentStatus,
                taskStatus = taskStatus
            ),
        )
    }

    /**
     * Recursively rebuilds Firestore values as org.json objects. Maps become JSONObject and lose
     * any entry whose key is not a String, lists become JSONArray, and strings may be parsed. For
     * example, a map with a mapped to a list holding 1 and the text {"b":2} becomes
     * {"a":[1,{"b":2}]}.
     */
    private fun convertValue(value: Any?): Any? {
        return when (value) {
            // Kalau objek (JSONObject)
            is Map<*, *> -> {
                JSONObject().apply {
                    value.forEach { (k, v) ->
                        if (k is String) {
                            put(k, convertValue(v))
                        }
                    }
                }
            }
            // Kalau array (JSONArray)
            is List<*> -> {
                JSONArray().apply {
                    value.forEach { put(convertValue(it)) }
                }
            }
            // Kalau string, cek dulu apa dia JSON valid
            is String -> parseJsonString(value)
            // Selain itu, kembalikan apa adanya (number, boolean, null)
            else -> value
        }
    }

    /**
     * Tries to parse only when the trimmed text both starts and ends with matching brackets. If
     * parsing fails, the original untrimmed string is returned, so the text {not json} stays a
     * plain string.
     */
    private fun parseJsonString(value: String): Any {
        val trimmed = value.trim()
        return when {
            trimmed.startsWith("{") && trimmed.endsWith("}") -> {
                try {
                    JSONObject(trimmed)
                } catch (e: Exception) {
                    value
                }
            }
            trimmed.startsWith("[") && trimmed.endsWith("]") -> {
                try {
                    JSONArray(trimmed)
                } catch (e: Exception) {
                    value
                }
            }
            else -> value // string biasa, biarkan
        }
    }

    /**
     * Builds the API body by hand from the payload. Field names are fixed here, and each task's
     * layout depends on its task type.
     */
    private suspend fun convertPayloadToRequest(
        taskId: Int,
        model: PayloadSvModel,
        frTask: TaskFirestore<PayloadSvModel, *>
    ): SubmitVisitRequest {
        val payloadObj = JSONObject()

        // The monitoring lookup may return nothing. Then FOName goes in as null, which org.json's
        // put treats as removing the key, while branchName falls back to an empty string.
        val monitoring = monitoringRepository.getAgentMonitoring(frTask.targetId?.toLong().toLongOrZero())
        payloadObj.put("SVAssigneeName", userRepository.getUserPreferences().getFullName())
        payloadObj.put("FOName", monitoring?.agentName)
        payloadObj.put("branchName", monitoring?.branchName.orEmpty())

        val taskArray = JSONArray()
        model.tasks?.let { tasks ->
            tasks.forEach { task ->
                val taskObj = JSONObject()
                // Optional task fields are added only when they are non-null, so an absent value
                // leaves out its key instead of writing null.
                task.uuid?.let { taskObj.put("uuid", it) }
                task.taskType?.let { taskObj.put("task_type", it) }
                task.targetName?.let { taskObj.put("target_name", it) }
                task.location?.let { location ->
                    val locObj = JSONObject()
                    locObj.put("latitude", location.latitude)
                    locObj.put("longitude", location.longitude)
                    taskObj.put("actual_location", locObj)
                }
                // A post-disbursement task sends groupId as a number and its loans under data.
                // Each loan's question-form entries are merged flat next to borrower_name and
                // loanId, with values passed through convertValue.
                if (task.taskType == "POST_DISBURSEMENT") {
                    task.groupId?.let { taskObj.put("groupId", it.toLong()) }
                    task.loans?.let { loans ->
                        val loanArray = JSONArray()
                        loans.forEach { loan ->
                            val loanObj = JSONObject()
                            loan.borrowerName?.let { loanObj.put("borrower_name", it) }
                            loan.loanId?.let { loanObj.put("loanId", it.toInt()) }
                            loan.questionForm?.forEach { (key, value) ->
                                loanObj.put(key, convertValue(value))
                            }
                            loanArray.put(loanObj)
                        }
                        taskObj.put("data", loanArray)
                    }
                } else {
                    // For any other task type, each form key k becomes an object holding answer
                    // and, when present, notes taken from note_k. For example, q1 = yes with
                    // note_q1 = ok gives q1: {answer: yes, notes: ok}. Keys starting with note_
                    // are never sent on their own.
                    task.photoUrl?.let { taskObj.put("photo_url", it) }
                    task.questionForm?.forEach { (key, value) ->
                        if (!key.startsWith("note_")) {
                            val questionObj = JSONObject()
                            questionObj.put("answer", value)
                            task.questionForm["note_$key"]?.let { questionObj.put("notes", it) }
                            taskObj.put(key, questionObj)
                        }
                    }
                }
                taskArray.put(taskObj)
            }
        }
        payloadObj.put("tasks", taskArray)

        // The org.json text is parsed again with Gson, so the request holds a Gson JsonObject
        // rather than an org.json object.
        val gson = Gson()
        val json = gson.fromJson(payloadObj.toString(), JsonObject::class.java)

        // The payload's own actualDateTime wins, and the current time is used only when that field
        // is null.
        val now = model.actualDateTime ?: dateHelperWrapper.getNowString()
        return SubmitVisitRequest(
            actualDateTime = now,
            raw = json,
            taskId = taskId,
        )
    }

    companion object

}
