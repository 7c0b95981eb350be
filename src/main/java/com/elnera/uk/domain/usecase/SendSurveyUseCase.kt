/*
 * Submits one survey task to the server and records the outcome in either the Firestore task or
 * the local task and survey rows. `execute` loads the survey, domain and task, fills fixed fields
 * into the raw JSON and validates it. It then calls `sendSurvey`, which builds a `UkRequest` and
 * chooses a first-time submit or a resubmit. A first-time submit posts the request once, takes the
 * server's survey id, then falls into the resubmit path. The resubmit path uploads images one at a
 * time, rewrites the image keys in the raw JSON with the returned paths, saves the domain and
 * posts the request again. Progress and status reach the UI through events posted on the bus.
 */
package com.elnera.uk.domain.usecase

import android.app.Application
import android.net.Uri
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
import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.ContentType
import com.elnera.common.data.local.enums.DataSource
import com.elnera.common.data.local.enums.SentStatus
import com.elnera.common.data.local.enums.TargetType
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.extensions.getAppVersionName
import com.elnera.common.extensions.isNotNullOrEmpty
import com.elnera.common.extensions.isTrue
import com.elnera.common.extensions.valueOrDefault
import com.elnera.common.extensions.toBooleanOrFalse
import com.elnera.common.extensions.orPendingStatus
import com.elnera.common.extensions.orZero
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.imagequalitycheck.blackoutDetection.BlackoutDetectionEngine
import com.elnera.common.imagequalitycheck.blackoutDetection.BlackoutResult
import com.elnera.common.imagequalitycheck.blurDetection.BlurDetectionEngine
import com.elnera.common.utils.PerformanceTracer
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.Trace
import com.elnera.common.utils.isSharp
import com.elnera.common.utils.toOrgJsonObject
import com.elnera.common.utils.toJsonObject
import com.elnera.superapppublic.bus.NYBusWrapper
import com.elnera.superapppublic.bus.ProgressWithTextEvent
import com.elnera.superapppublic.bus.UpdateProgressEvent
import com.elnera.superapppublic.bus.UpdateStatusEvent
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.local.entity.Task
import com.elnera.superapppublic.data.local.entity.UKMisc
import com.elnera.superapppublic.data.model.TaskFirestore
import com.elnera.superapppublic.domain.model.UrlDomain
import com.elnera.superapppublic.domain.repository.TaskRepositoryPublic
import com.elnera.superapppublic.domain.repository.UploadRepository
import com.elnera.superapppublic.domain.repository.UserRepositoryPublic
import com.elnera.superapppublic.utils.LogManager
import com.elnera.superapppublic.utils.LogSource
import com.elnera.uk.data.firestore.model.toUkDomain
import com.elnera.uk.data.remote.model.request.UkImageHolder
import com.elnera.uk.data.remote.model.request.UkRequest
import com.elnera.uk.domain.model.SubmitUk
import com.elnera.uk.domain.repository.SurveyRepository
import com.elnera.uk.domain.repository.UkRepository
import com.elnera.ukpublic.data.firestore.model.PayloadUkFirestoreModel
import com.elnera.ukpublic.domain.model.UkDomain
import com.elnera.ukpublic.domain.repositories.UkRepositoryPublic
import com.elnera.ukpublic.domain.repositories.UkRepositoryPublicV2
import com.elnera.ukpublic.helper.UkEventTracker
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import timber.log.Timber

class SendSurveyUseCase(
    private val surveyRepository: SurveyRepository,
    private val ukRepository: UkRepository,
    private val ukRepositoryPublic: UkRepositoryPublic,
    private val taskRepositoryPublic: TaskRepositoryPublic,
    private val userRepositoryPublic: UserRepositoryPublic,
    private val uploadRepository: UploadRepository,
    private val nyBusWrapper: NYBusWrapper,
    private val dateHelperWrapper: DateHelperWrapper,
    private val configManager: ConfigManager,
    private val ukEventTracker: UkEventTracker,
    private val performanceTracer: PerformanceTracer,
    private val logManager: LogManager,
    private val taskSubmissionStatusEventTracker: TaskSubmissionStatusEventTracker,
    private val blurDetectionEngine: BlurDetectionEngine,
    private val blackoutDetectionEngine: BlackoutDetectionEngine,
    private val photoStatusEventTracker: PhotoStatusEventTracker,
    private val uploadStatusEventTracker: CommonUploadStatusEventTracker,
    private val repositoryPublicV2: UkRepositoryPublicV2,
    private val application: Application,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<SendSurveyUseCaseParam, Boolean>(dispatcher) {

    override suspend fun execute(param: SendSurveyUseCaseParam): Either<SuperAppFailure, Boolean> {
        // Every path out of `execute` stops this trace in `finally`. A thrown exception also tags
        // it `status=exception` before rethrowing. Failures returned as `Either.Left` are not
        // tagged.
        val controller = performanceTracer.startTrace("survey_submit")
        try {
            controller.start()
            val taskId = param.taskId
            val survey = surveyRepository.getSurvey(taskId.orZero()).getOrNull()
            val uuid = survey?.uuid ?: ""
            // The Firestore task is fetched only when the wallet feature is on and `documentId` is
            // non-empty. The same condition is repeated for `ukDomain` and `task`, so all three
            // come from the same source.
            val taskFirestore = if (configManager.isWalletFeatureEnabled && param.documentId.isNotNullOrEmpty()) {
                repositoryPublicV2.getTaskByDocumentId(param.documentId)
            } else {
                null
            }
            val ukDomain = if (configManager.isWalletFeatureEnabled && param.documentId.isNotNullOrEmpty()) {
                taskFirestore.toUkDomain()
            } else {
                ukRepository.getUkDomain(uuid)
            }
            val task = if (configManager.isWalletFeatureEnabled && param.documentId.isNotNullOrEmpty()) {
                // In the wallet branch the `Task` is built in memory from Firestore fields. It
                // falls back to type UK, target SURVEY and the `orPendingStatus` status. It is
                // never saved locally; on success only the Firestore document is updated.
                Task(
                    id = taskFirestore?.id.orZero(),
                    type = taskFirestore?.type ?: TaskType.UK,
                    assigneeType = taskFirestore?.assigneeType,
                    assigneeId = taskFirestore?.assigneeId,
                    targetType = taskFirestore?.targetType ?: TargetType.SURVEY,
                    targetId = taskFirestore?.targetId.orZero(),
                    endDateTime = taskFirestore?.endDateTime,
                    status = taskFirestore?.finalStatus.orPendingStatus(),
                    updatedAt = taskFirestore?.updatedAt
                )
            } else {
                taskRepositoryPublic.getTaskById(taskId.orZero())
            }
            // `populateSurveyFields` mutates this JSON in place and writes it back into
            // `ukDomain.raw`. Later reads of `raw` here and in `validateSurvey` therefore see the
            // filled-in defaults.
            val raw = ukDomain?.raw.toOrgJsonObject()
            val misc = ukRepository.getUkMisc().getOrNull()
            populateSurveyFields(
                domain = ukDomain,
                obj = raw,
                misc = misc
            )
            // `groupId` is always replaced from the raw JSON. `optInt` yields 0 when the key is
            // missing or not numeric, and `validateSurvey` then reports the group as missing.
            ukDomain?.groupId = raw.optInt("groupId")
            // Only an empty or null `fullname` is replaced, and only from
            // `client_fullname_id_card`. `optString` returns an empty string when that key is
            // absent.
            if (ukDomain?.fullname.isNullOrEmpty() && ukDomain != null) {
                ukDomain.fullname = raw.optString("client_fullname_id_card")
            }
            if (ukDomain?.actualLocation == null) {
                try {
                    val geotagging = JSONObject(raw.optString("geotagging"))
                    val latitude = geotagging.optDouble("latitude")
                    val longitude = geotagging.optDouble("longitude")
                    ukDomain?.actualLocation = LocationData(
                        latitude = latitude,
                        longitude = longitude
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    ukDomain?.actualLocation = LocationData(
                        latitude = 0.0,
                        longitude = 0.0
                    )
                }
            }
            // `validateSurvey` returns one message line per failed check. An empty string is the
            // only value that lets sending go ahead.
            val error = validateSurvey(ukDomain, raw)
            if (error.isNotEmpty()) {
                Timber.w("Validate survey failed: $error")
                // A validation failure is reported three ways: a tracker event, a NOT_SENT status
                // for the task id, and the progress text. Nothing is sent to the server.
                taskSubmissionStatusEventTracker.trackTaskStatus(
                    taskType = param.taskType ?: TaskType.UK,
                    success = false,
                    task = taskId.orZero(),
                    sourceData = getDataSource(),
                    reason = error
                )
                nyBusWrapper.getBus().post(
                    UpdateStatusEvent(taskId.orZero(), error, SentStatus.NOT_SENT, null)
                )
                nyBusWrapper.getBus().post(
                    ProgressWithTextEvent(
                        "Mengirim ${task?.type?.name?.replace("_", " ")} ${raw.optString("client_fullname")}..."
                    )
                )
                // `true` marks a stop at validation. The path that reaches `sendSurvey` returns
                // `false` at the end whether the send succeeded or failed.
                return Either.Right(true)
            }
            // When no task could be loaded, nothing is sent. The method still posts the progress
            // text and returns `false`.
            if (task != null) {
                when (val response = sendSurvey(ukDomain, task, param.taskType)) {
                    is Either.Left -> {
                        // The failure message is reused as the tracker reason and as the NOT_SENT
                        // status text. Messages from `createUkRequest` and the submit paths reach
                        // the UI this way.
                        val failure = response.value
                        Timber.e(failure.message)
                        taskSubmissionStatusEventTracker.trackTaskStatus(
                            taskType = param.taskType ?: TaskType.UK,
                            success = false,
                            task = task.id,
                            sourceData = getDataSource(),
                            reason = failure.message
                        )
                        nyBusWrapper.getBus().post(
                            UpdateStatusEvent(task.id, failure.message, SentStatus.NOT_SENT, null)
                        )
                    }
                    is Either.Right -> {
                        // With the wallet feature on, only the Firestore document is marked
                        // COMPLETED and not new. The local survey flag, survey status and task row
                        // are left as they are.
                        if (configManager.isWalletFeatureEnabled) {
                            repositoryPublicV2.updateTask(
                                TaskFirestore<PayloadUkFirestoreModel, JsonObject>(
                                    documentId = param.documentId,
                                    status = TaskStatus.COMPLETED,
                                    payload = PayloadUkFirestoreModel(isTaskNew = false)
                                )
                            )
                        } else {
                            // Local order: mark the survey COMPLETED, update the task fields,
                            // clear the UK flag, then save the task. `updateTask` persists the
                            // mutations made just before it.
                            if (ukDomain != null) {
                                ukRepository.updateTaskStatus(ukDomain.uuid, TaskStatus.COMPLETED)
                            }
                            task.status = TaskStatus.COMPLETED
                            task.isTaskNew = false
                            // `ukDomain.id` may already hold the server survey id here, because
                            // `doFirstTimeSubmitSurveyProcess` assigns it before resubmitting.
                            task.targetId = ukDomain?.id
                            task.updatedAt = dateHelperWrapper.formatEpoch()
                            ukRepository.setUkFlag(ukDomain?.uuid ?: "", false)
                            taskRepositoryPublic.updateTask(task)
                        }
                        // The data source chosen here follows the same wallet flag as
                        // `getDataSource`.
                        taskSubmissionStatusEventTracker.trackTaskStatus(
                            taskType = param.taskType ?: TaskType.UK,
                            success = true,
                            task = task.id,
                            sourceData = if (configManager.isWalletFeatureEnabled) {
                                DataSource.FIRESTORE_READ
                            } else {
                                DataSource.SQLITE_READ
                            }
                        )
                        // In the wallet branch `task.status` is not changed above, so this event
                        // carries the status read from Firestore.
                        nyBusWrapper.getBus().post(
                            UpdateStatusEvent(
                                task.id,
                                "Berhasil submit survey ${task.id}",
                                SentStatus.SENT,
                                task.status
                            )
                        )
                    }
                }
            }
            // This progress text is posted after any send attempt, successful or not, and also
            // when the task was null.
            nyBusWrapper.getBus().post(
                ProgressWithTextEvent(
                    "Mengirim ${task?.type?.name?.replace("_", " ")} ${raw.optString("client_fullname")}..."
                )
            )
            return Either.Right(false)
        } catch (e: Exception) {
            controller.addAttribute("status", "exception")
            throw e
        } finally {
            controller.stop()
        }
    }

    /**
     * Posts the request once to get a server survey id, then delegates to
     * `doResubmitSurveyProcess`, which uploads images and posts again. The resubmit trace
     * therefore runs nested inside this one.
     */
    private suspend fun doFirstTimeSubmitSurveyProcess(
        domain: UkDomain?,
        task: Task,
        request: UkRequest,
        type: TaskType?
    ): Either<SuperAppFailure, BaseDomain<SubmitUk>> {
        val trace = performanceTracer.startTrace("survey_submit_first_time")
        try {
            trace.start()
            val result =
                surveyRepository.submitSurvey(
                    task.assigneeType.orEmpty(),
                    task.assigneeId.orZero(),
                    request
                )
            Timber.d("First sending $result")
            when (result) {
                is Either.Left -> {
                    val failure = result.value
                    Timber.e("Error when sending survey the first time: ${failure.message}")
                    // A 422 failure keeps the server message exactly as given. Any other failure
                    // replaces an empty or missing message with a default text through
                    // `valueOrDefault`.
                    return if (failure.code == 422) {
                        Either.Left(
                            SuperAppFailure(
                                message = failure.message,
                            )
                        )
                    } else {
                        Either.Left(
                            SuperAppFailure(
                                message = failure.message.valueOrDefault("Gagal mengunggah survey"),
                            )
                        )
                    }
                }
                is Either.Right -> {
                    val res = result.value
                    // SENDING with the blue colour is posted as soon as the first post succeeds.
                    // This happens even if no survey id follows and the method then fails.
                    nyBusWrapper.getBus().post(
                        UpdateStatusEvent(
                            task.id,
                            "Mengirim data survey berhasil. Mengunggah foto sedang dalam proses, mohon ditunggu.",
                            SentStatus.SENDING,
                            null,
                            "blue"
                        )
                    )
                    // Without a `surveyId` in the response, the `let` block is skipped and the
                    // method falls through to the failure below.
                    res.data?.surveyId?.let { newId ->
                        ukRepository.updateSurveyId(domain?.id.orZero(), newId, true)
                        // The id is assigned to the original domain before `copy`, so the copy
                        // passed on carries the new id. The copy also sets `isUseServerSurveyId`,
                        // so a later retry through `sendSurvey` goes straight to the resubmit
                        // path.
                        domain?.id = newId
                        return doResubmitSurveyProcess(
                            domain = domain?.copy(isUseServerSurveyId = true),
                            task = task,
                            request = request,
                            type = type
                        )
                    }
                    // Reached only when the first post succeeded but returned no survey id. The
                    // caller then reports this as NOT_SENT.
                    return Either.Left(
                        SuperAppFailure(
                            message = "Gagal mengunggah survey"
                        )
                    )
                }
            }
        } catch (e: Exception) {
            trace.addAttribute("status", "exception")
            throw e
        } finally {
            trace.stop()
        }
    }

    /**
     * Uploads the images first, then posts the request. The order matters: the upload rewrites
     * `domain.raw` with the uploaded paths, and those paths must be in the request.
     */
    private suspend fun doResubmitSurveyProcess(
        domain: UkDomain?,
        task: Task,
        request: UkRequest,
        type: TaskType?
    ): Either<SuperAppFailure, BaseDomain<SubmitUk>> {
        val trace = performanceTracer.startTrace("survey_submit_resubmit")
        try {
            trace.start()
            // Prepare survey to be sent
            sendSurveyImages(domain, task, type)
            Timber.d("Sending survey ${domain?.id}")
            // Only `raw` is refreshed on the request. Fields such as `id` keep the values set in
            // `createUkRequest`.
            request.raw = domain?.raw
            return surveyRepository.submitSurvey(
                task.assigneeType.orEmpty(),
                task.assigneeId.orZero(),
                request
            )
        } catch (e: Exception) {
            trace.addAttribute("status", "exception")
            throw e
        } finally {
            trace.stop()
        }
    }

    /**
     * Builds the request or refuses. It refuses when the task has no assignee type or id, or when
     * the domain already reports COMPLETED. It also resolves agent id, branch id and the OCR flag
     * from fallbacks.
     */
    private suspend fun createUkRequest(
        domain: UkDomain?,
        task: Task,
        type: TaskType?
    ): Either<SuperAppFailure, UkRequest> {
        val trace = performanceTracer.startTrace("survey_submit_create_request")
        try {
            trace.start()
            if (task.assigneeType.isNullOrEmpty() || task.assigneeId == null || domain?.workingStatus == TaskStatus.COMPLETED) {
                // For a task already COMPLETED, a SENT "already sent" status is posted. The method
                // still returns `Left`, so `execute` follows it with a NOT_SENT event carrying the
                // failure message.
                if (task.status == TaskStatus.COMPLETED) {
                    Timber.tag("Submit UK").w("Task already sent")
                    nyBusWrapper.getBus().post(
                        UpdateStatusEvent(
                            task.id,
                            "Task already sent",
                            SentStatus.SENT,
                            null
                        )
                    )
                } else {
                    // The incomplete-task case is tracked as a failed submission and shown as
                    // NOT_SENT, keeping the task's current status.
                    Timber.tag("Submit UK").e("Task is incomplete ${task.status}")
                    taskSubmissionStatusEventTracker.trackTaskStatus(
                        taskType = type ?: TaskType.UK,
                        success = false,
                        task = task.id,
                        sourceData = getDataSource(),
                        reason = "Tugas UK ini belum selesai dikerjakan. Selesaikan tugas sebelum dikirim"
                    )
                    nyBusWrapper.getBus().post(
                        UpdateStatusEvent(
                            task.id,
                            "Tugas UK ini belum selesai dikerjakan. Selesaikan tugas sebelum dikirim",
                            SentStatus.NOT_SENT,
                            task.status
                        )
                    )
                }
                return Either.Left(
                    SuperAppFailure(
                        message = "Gagal mengirim survey"
                    )
                )
            } else {
                // Agent id fallback order: a non-zero domain `agentId`, else the logged-in user
                // id, else `agentId` from the raw JSON. For example, a domain `agentId` of 0 and a
                // user id of 0 end with `raw.optInt("agentId")`, which is 0 when absent.
                var agentId = domain?.agentId.takeIf { it != null && it != 0 } ?: userRepositoryPublic.getUserId()
                if (agentId == 0) {
                    agentId = domain?.raw.toOrgJsonObject().optInt("agentId")
                }
                val localBranchId = domain?.branchId.orZero()
                // -1 is kept only when the room lookup was skipped, so the log line shows which
                // source was used.
                var roomBranchId = -1
                if (localBranchId <= 0) {
                    roomBranchId = getBranchIdFromRoom()
                }
                // Example: a domain `branchId` of 12 gives 12 and logs `room.branchId:-1`. A
                // domain `branchId` of 0 uses the current user's branch, or 0 when there is no
                // user.
                val fixBranchId = if (localBranchId > 0) {
                    localBranchId
                } else {
                    roomBranchId
                }
                // Every branch id source is logged for each request
                val branchInfo = "uk.branchId:${domain?.branchId} | localSource.branchId:$localBranchId | room.branchId:$roomBranchId"
                val source = LogSource.ALL
                logManager.logCode(agentId, source)
                logManager.logError("SendSurveyUseCase", "branchId returns -1. $branchInfo", source = source)
                // When the domain flags OCR, the flag sent becomes whether `ocr_id` in the raw
                // JSON is non-blank. Otherwise the domain value, false or null, is passed through
                // unchanged.
                val isOcr = if (domain?.isOcr.toBooleanOrFalse()) {
                    val json = domain?.raw.toOrgJsonObject()
                    val ocrId = json.optString("ocr_id")
                    ocrId.isNotBlank()
                } else {
                    domain?.isOcr
                }
                // The request always claims COMPLETED, regardless of the domain's own value.
                return Either.Right(
                    UkRequest(
                        id = domain?.id,
                        branchId = fixBranchId,
                        actualDateTime = domain?.actualDateTime,
                        groupId = domain?.groupId,
                        agentId = agentId,
                        uuid = domain?.uuid ?: "",
                        taskStatus = TaskStatus.COMPLETED,
                        fullname = domain?.fullname,
                        cstripChanged = domain?.cstripChanged,
                        creditScoreGrade = domain?.creditScoreGrade,
                        creditScoreValue = domain?.creditScoreValue,
                        actualLocation = domain?.actualLocation,
                        isOcr = isOcr,
                        raw = domain?.raw
                    )
                )
            }
        } catch (e: Exception) {
            trace.addAttribute("status", "exception")
            throw e
        } finally {
            trace.stop()
        }
    }

    /**
     * Reads the current user on the IO dispatcher. It returns 0 when the lookup fails or the user
     * has no branch id.
     */
    private suspend fun getBranchIdFromRoom(): Int {
        return withContext(Dispatchers.IO) {
            userRepositoryPublic.getCurrentUser().getOrNull()?.branchId ?: 0
        }
    }

    private suspend fun sendSurvey(
        domain: UkDomain?,
        task: Task,
        type: TaskType?
    ): Either<SuperAppFailure, *> {
        // A `Left` from `createUkRequest` is passed through unchanged, so no submit or upload is
        // attempted.
        return when (val requestResult = createUkRequest(domain, task, type)) {
            is Either.Left -> Either.Left(requestResult.value)
            is Either.Right -> {
                val request = requestResult.value
                // Only a domain already flagged with a server survey id skips the first-time post.
                // A null domain counts as not flagged.
                if (domain?.isUseServerSurveyId.isTrue()) {
                    doResubmitSurveyProcess(
                        domain = domain,
                        task = task,
                        request = request,
                        type = type
                    )
                } else {
                    doFirstTimeSubmitSurveyProcess(
                        domain = domain,
                        task = task,
                        request = request,
                        type = type
                    )
                }
            }
        }
    }


    /**
     * Mutates the holder in place, so the list returned by `sendImagesMultipart` carries the
     * uploaded path.
     */
    private fun onImageUploaded(
        current: UkImageHolder,
        urlDomain: UrlDomain,
        taskId: Int?,
        all: List<UkImageHolder>
    ) {
        val id = taskId.orZero()
        current.path = urlDomain.urlPath
        current.signedUrl = urlDomain.signedUrl

        // The progress event always uses `current = 1` and the full list size as total, whatever
        // the image's position.
        ukEventTracker.trackUploadPhoto(current.key, true, "")
        // Report to hub
        nyBusWrapper.getBus().post(
            UpdateProgressEvent(
                step = id,
                current = 1,
                total = all.size
            )
        )
    }

    /**
     * Reports one failed image. It does not stop the upload loop, and the holder keeps its local
     * path.
     */
    private fun reportUploadFailure(
        current: UkImageHolder,
        taskId: Int?,
        error: SuperAppFailure,
        type: TaskType?
    ) {
        val id = taskId.orZero()
        val key = current.key
        // Keys missing from `getPhotoTitle`, such as `client_pj_digital_signature`, produce the
        // generic title.
        val title = getPhotoTitle(key)
        val message = "Gagal unggah $title"
        Timber.e(message)
        val photoImageType = getUploadImageType(key)
        ukEventTracker.trackUploadPhoto(current.key, false, error.message)
        taskSubmissionStatusEventTracker.trackTaskStatus(
            taskType = type ?: TaskType.UK,
            success = false,
            task = id,
            sourceData = getDataSource(),
            reason = message
        )
        // RE_UK tasks get their own flow value; every other type, including null, is reported as a
        // UK task.
        uploadStatusEventTracker.onUploadStatusEvent(
            flowParam = if (type == TaskType.RE_UK) CommonUploadStatusFlowParam.SEND_RE_UK_TASK else CommonUploadStatusFlowParam.SEND_UK_TASK,
            imageTypeParam = photoImageType,
            contentType = ContentType.IMAGE,
            success = false,
            note = error.message
        )
        // Each failed image posts its own NOT_SENT status, so several can follow each other for
        // one task.
        nyBusWrapper.getBus().post(
            UpdateStatusEvent(
                id,
                message,
                SentStatus.NOT_SENT,
                null
            )
        )
    }

    /**
     * Uploads images one after another in list order and returns the same list instance. Holders
     * are updated in place where uploads succeed. A failure in one image does not stop the others.
     */
    private suspend fun sendImagesMultipart(
        imageFiles: List<UkImageHolder>,
        taskId: Int?,
        type: TaskType?
    ): List<UkImageHolder> {
        val id = taskId.orZero()
        // Report to hub
        nyBusWrapper.getBus().post(
            UpdateProgressEvent(step = id, current = 0, total = imageFiles.size)
        )

        imageFiles.forEach { current ->
            val currentPath = current.path
            val photoType = getPhotoImageType(current.key)
            // Quality checks run on every holder before the null-path check. A null path is
            // checked as an empty string.
            val isBlurred = !blurDetectionEngine.isSharp(currentPath.orEmpty())
            val blackoutResult = blackoutDetectionEngine.isBlackout(currentPath.orEmpty())
            // A failed blackout check counts as not blacked out.
            val isBlackout = when (blackoutResult) {
                is BlackoutResult.Success -> blackoutResult.isBlackout
                is BlackoutResult.Failure -> false
            }
            photoStatusEventTracker.onPhotoStatusEvent(
                flow = if (type == TaskType.RE_UK) CommonPhotoStatusFlowParam.SEND_RE_UK_TASK else CommonPhotoStatusFlowParam.SEND_UK_TASK,
                blur = isBlurred,
                black = isBlackout,
                imageType = photoType,
                contentType = ContentType.IMAGE
            )
            // A holder with a null path is skipped without upload and without a failure event. It
            // is still returned unchanged.
            if (currentPath != null) {
                val urlPathCurrent = current.path ?: ""

                val result =
                    uploadRepository.uploadFile(
                        urlPathCurrent,
                        current.fileName,
                        ContentType.IMAGE,
                        current.targetFolder
                    )
                result.fold(ifRight = { res ->
                    if (res?.url.orEmpty().trim().isEmpty()) {
                        reportUploadFailure(
                            current = current,
                            taskId = taskId,
                            error = SuperAppFailure(message = "urlPath is empty"),
                            type = type
                        )
                    } else {
                        val photoImageType = getUploadImageType(current.key)
                        uploadStatusEventTracker.onUploadStatusEvent(
                            flowParam = if (type == TaskType.RE_UK) CommonUploadStatusFlowParam.SEND_RE_UK_TASK else CommonUploadStatusFlowParam.SEND_UK_TASK,
                            imageTypeParam = photoImageType,
                            contentType = ContentType.IMAGE,
                            success = true
                        )
                        // Only the `url` is passed in the `UrlDomain`. The holder's `signedUrl`
                        // comes from whatever that type supplies for the missing value.
                        onImageUploaded(
                            current = current,
                            urlDomain = UrlDomain(urlPath = res?.url.orEmpty()),
                            taskId = taskId,
                            all = imageFiles
                        )
                    }
                }, ifLeft = {
                    reportUploadFailure(
                        current = current,
                        taskId = taskId,
                        error = it,
                        type = type
                    )
                })
            }
        }
        // The caller relies on these holders being the mutated originals, not copies.
        return imageFiles
    }

    /**
     * Maps a raw JSON image key to the display title used in failure messages. Unknown keys fall
     * back to the generic title.
     */
    private fun getPhotoTitle(key: String): String {
        return when(key) {
            "photo_kk" -> "Foto Kartu Keluarga Mitra"
            "photo_kk_pj" -> "Foto Kartu Keluarga PJ"
            "photo_ktp" -> "Foto KTP"
            "photo_ktp_penanggung_jawab" -> "Foto KTP Penanggung Jawab"
            "photo_client_selfie" -> "Foto Selfie BP dengan Mitra"
            "photo_penanggung_jawab" -> "Foto Penanggung Jawab"
            "photo_client_house" -> "Foto Rumah Mitra"
            "photo_client" -> "Foto Mitra dengan Usaha"
            "photo_client_square" -> "Foto Mitra"
            "biometric_mitra_with_disability" -> "Foto Mitra dengan Kekurangan"
            "client_digital_signature" -> "Tanda Tangan Mitra"
            else -> "Foto"
        }
    }

    /**
     * Keeps the same key set as `getUploadImageType`. A key added to one mapping needs the
     * matching entry in the other, or it reports as OTHER.
     */
    private fun getPhotoImageType(key: String): CommonPhotoStatusImageTypeParam {
        return when(key) {
            "photo_kk" -> CommonPhotoStatusImageTypeParam.KK
            "photo_kk_pj" -> CommonPhotoStatusImageTypeParam.KK_PJ
            "photo_ktp" -> CommonPhotoStatusImageTypeParam.KTP
            "photo_ktp_penanggung_jawab" -> CommonPhotoStatusImageTypeParam.KTP_PJ
            "photo_client_selfie" -> CommonPhotoStatusImageTypeParam.SELFIE_BP_WITH_MITRA
            "photo_penanggung_jawab" -> CommonPhotoStatusImageTypeParam.PJ
            "photo_client_house" -> CommonPhotoStatusImageTypeParam.RUMAH_MITRA
            "photo_client" -> CommonPhotoStatusImageTypeParam.MITRA_WITH_BUSINESS
            "photo_client_square" -> CommonPhotoStatusImageTypeParam.MITRA
            "biometric_mitra_with_disability" -> CommonPhotoStatusImageTypeParam.MITRA_WITH_DISABILITY
            "client_pj_digital_signature" -> CommonPhotoStatusImageTypeParam.TTD_PJ
            "client_digital_signature" -> CommonPhotoStatusImageTypeParam.TTD_MITRA
            else -> CommonPhotoStatusImageTypeParam.OTHER
        }
    }

    /**
     * Mirrors `getPhotoImageType` for upload-status events; unknown keys map to OTHER.
     */
    private fun getUploadImageType(key: String): CommonUploadStatusImageTypeParam {
        return when(key) {
            "photo_kk" -> CommonUploadStatusImageTypeParam.KK
            "photo_kk_pj" -> CommonUploadStatusImageTypeParam.KK_PJ
            "photo_ktp" -> CommonUploadStatusImageTypeParam.KTP
            "photo_ktp_penanggung_jawab" -> CommonUploadStatusImageTypeParam.KTP_PJ
            "photo_client_selfie" -> CommonUploadStatusImageTypeParam.SELFIE_BP_WITH_MITRA
            "photo_penanggung_jawab" -> CommonUploadStatusImageTypeParam.PJ
            "photo_client_house" -> CommonUploadStatusImageTypeParam.RUMAH_MITRA
            "photo_client" -> CommonUploadStatusImageTypeParam.MITRA_WITH_BUSINESS
            "photo_client_square" -> CommonUploadStatusImageTypeParam.MITRA
            "biometric_mitra_with_disability" -> CommonUploadStatusImageTypeParam.MITRA_WITH_DISABILITY
            "client_pj_digital_signature" -> CommonUploadStatusImageTypeParam.TTD_PJ
            "client_digital_signature" -> CommonUploadStatusImageTypeParam.TTD_MITRA
            else -> CommonUploadStatusImageTypeParam.OTHER
        }
    }

    /**
     * Runs the image upload inside a named tracer and passes UK when no task type is given.
     */
    private suspend fun sendSurveyImages(
        domain: UkDomain?,
        task: Task,
        type: TaskType?
    ) {
        performanceTracer.withTracer("survey_submit_images") { trace ->
            trace.sendSurveyImages(domain, task, type ?: TaskType.UK)
        }
    }

    /**
     * A null domain is not saved.
     */
    private suspend fun submitDomain(domain: UkDomain?) {
        domain?.let {
            ukRepositoryPublic.saveUkDomain(it)
        }
    }

    /**
     * Checks domain fields and raw keys separately, so the same problem can yield two lines.
     */
    private fun validateSurvey(domain: UkDomain?, obj: JSONObject): String {
        val message = mutableListOf<String>()
        if (domain?.fullname.isNullOrEmpty()) {
            message.add("Nama lengkap harus diisi")
        }
        // The UUID check fires only for a non-null empty UUID; a null UUID passes.
        if (domain?.uuid?.isEmpty() == true) {
            message.add("UUID harus diisi")
        }
        // The branch, group and agent checks compare with 0, so null values pass. A null domain
        // therefore passes all three.
        if (domain?.branchId == 0) {
            message.add("Branch Id harus diisi")
        }
        if (domain?.groupId == 0) {
            message.add("Majelis harus diisi")
        }
        if (domain?.agentId == 0) {
            message.add("Agent Id harus diisi")
        }
        if (domain?.actualLocation == null) {
            message.add("Actual Location harus diisi")
        }
        Timber.d("Raw json $obj")
        // With both `fullname` and `client_fullname` empty, the name message appears twice.
        if (obj.optString("client_fullname").isEmpty()) {
            message.add("Nama lengkap harus diisi")
        }
        if (obj.optString("client_ktp").isEmpty()) {
            message.add("Nomor KTP harus diisi")
        }

        if (obj.optString("geotagging").isEmpty()) {
            message.add("Geotagging lokasi harus diisi")
        }

        // Each message ends with a newline. For example, a missing KTP number and missing
        // geotagging give `"Nomor KTP harus diisi\nGeotagging lokasi harus diisi\n"`.
        return message.joinToString(separator = "") { "$it\n" }
    }

    /**
     * Fills defaults and fixed values into the raw JSON, then stores it back on the domain. The
     * listed keys are always overwritten, whatever the form held.
     */
    private fun populateSurveyFields(domain: UkDomain?, obj: JSONObject, misc: UKMisc?) {
        if (domain?.actualLocation == null) {
            domain?.actualLocation = LocationData(
                latitude = 0.0,
                longitude = 0.0
            )
        }
        // Populate geotagging: {latitude: 0, longitude: 0}
        val geotaggingString = obj.optString("geotagging")
        // Missing geotagging becomes a zero lat/long object. This lets the geotagging check in
        // `validateSurvey` pass even when no location was captured.
        if (geotaggingString.isNullOrEmpty()) {
            // org.json accepts the unquoted keys in this literal.
            val latLongObj = JSONObject("{latitude: 0, longitude: 0}")
            obj.put("geotagging", latLongObj)
        }
        // `tnc_earn_poket` is set to the actual date time only when both consent flags are true.
        // It is set to an empty string when that time is null.
        if (obj.optBoolean("tnc_earn") && obj.optBoolean("tnc_poket")) {
            obj.put("tnc_earn_poket", domain?.actualDateTime ?: "")
        }
        obj.put("client_identity_type", "ktp")
        obj.put("client_id_card_valid_type", "seumur_hidup")
        obj.put("client_id_card_valid_through_penanggung_jawab_type", "seumur_hidup")
        obj.put("client_nationality", "wni")
        obj.put("client_identity_type_penanggung_jawab", "ktp")
        obj.put("client_nationality_penanggung_jawab", "wni")
        obj.put("sumber_dana_penanggung_jawab", "Hasil Usaha")
        obj.put("data_client_kehamilan", "Tidak Hamil dan Tidak Menyusui")
        obj.put("data_rencana_angsuran", "100000")
        // The form version comes from config and the app version from the installed package, so
        // both reflect the device at send time.
        obj.put("form_uk_version", configManager.getCsrVersionsConfig().ukFormGL)
        obj.put("app_version", application.getAppVersionName())
        domain?.raw = obj.toJsonObject()
    }

    /**
     * The wallet flag decides which source is reported to the trackers: Firestore when on, SQLite
     * when off.
     */
    private fun getDataSource(): DataSource {
        return if (configManager.isWalletFeatureEnabled) {
            DataSource.FIRESTORE_READ
        } else {
            DataSource.SQLITE_READ
        }
    }

    /**
     * Keeps two JSON versions of the survey. `ukJson` goes to the server with upload paths;
     * `localJsonRep` keeps signed or remote URLs for the saved copy. After uploading, one of the
     * two domains is saved.
     */
    private suspend fun Trace.sendSurveyImages(uk: UkDomain?, task: Task, taskType: TaskType) {
        val ukJson = uk?.raw.toOrgJsonObject()
        // `copy` gives a separate domain object. Its `raw` is replaced below, so the two end up
        // with different raw JSON.
        val localRepresentation = uk?.copy()
        val localJsonRep = localRepresentation?.raw.toOrgJsonObject()
        val keys = ukRepository.getImageKeys()
        // Becomes true when any value was a remote URL carrying a `file` parameter, or when any
        // upload returned a non-blank signed URL.
        var usingRemote = false

        val imageHolders = arrayListOf<UkImageHolder>()

        // The folder is `survey` when the UUID is empty, otherwise `survey/<id>`. For example, id
        // 57 with a non-empty UUID gives `survey/57`. A null `uk` gives `survey/null`.
        val properSurveyPath =
            if (uk != null && uk.uuid?.isEmpty() == true) "survey" else "survey/" + uk?.id.toString()
        keys.forEach { key ->
            val fileKey = ukRepository.getImageFileKey(key, uk?.raw.toOrgJsonObject().optString("group"), uk?.id.orZero())
            val keyPath = ukJson.optString(key)
            // A non-empty value without `http` is treated as a local file path to upload. Empty
            // values and URLs go to the `else` branch.
            if (keyPath.isEmpty().not() && !keyPath.contains("http")) {
                val ukImageHolder = UkImageHolder(
                    key,
                    keyPath,
                    fileKey,
                    properSurveyPath
                )
                imageHolders.add(ukImageHolder)

            } else {
                // A URL carrying a `file` query parameter names the file behind it. Without that
                // parameter the value is written back unchanged.
                val rector = Uri.parse(keyPath)
                val localPath = rector.getQueryParameter("file")

                if (localPath != null && localPath.isNotBlank()) {
                    // Point to the file on the configured base url, keep the remote one locally
                    ukJson.put(key, "${configManager.deviceId}$localPath")
                    // The local copy keeps the original URL while the server copy gets the value
                    // from `configManager.deviceId` followed by the file parameter.
                    localJsonRep.put(key, keyPath)
                    usingRemote = true
                } else {
                    ukJson.put(key, keyPath)
                }


            }
        }
        // `client_face_identity` holds a nested JSON string. When it is absent or unparsable,
        // `JSONObject` throws and this image is skipped.
        try {
            val json = JSONObject(ukJson.optString("client_face_identity"))
            val filePath = json.optString("biometric_mitra_with_disability")
            // The nested path is uploaded under a top-level `biometric_mitra_with_disability` key.
            // The write-back below puts the result at the top level, not inside
            // `client_face_identity`.
            if (filePath.isNotEmpty() && !filePath.contains("http")) {
                val ukImageHolder = UkImageHolder(
                    "biometric_mitra_with_disability",
                    filePath,
                    ukRepository.getImageFileKey(
                        "biometric_mitra_with_disability",
                        uk?.raw.toOrgJsonObject().optString("group"),
                        uk?.id.orZero()
                    ),
                    properSurveyPath
                )
                imageHolders.add(ukImageHolder)

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Timber.d("Images to be sent $imageHolders")
        // Uploads happen here, sequentially. Holders that failed or were skipped keep their local
        // paths.
        val urls = sendImagesMultipart(imageHolders, task.id, taskType)
        /**
         * After sending we change the paths to the returned ones
         */
        urls.forEach { ukImageHolder ->
            Timber.d("Updating image path ${ukImageHolder.key} to ${ukImageHolder.path}")
            // The server copy gets the upload path, or the unchanged local path when the upload
            // failed. A null path becomes an empty string.
            ukJson.put(ukImageHolder.key, ukImageHolder.path ?: "")
            localJsonRep.put(ukImageHolder.key, ukImageHolder.signedUrl)
            // Once true, `usingRemote` stays true; otherwise any non-blank signed URL sets it.
            if (!usingRemote) {
                usingRemote = ukImageHolder.signedUrl.isNotBlank()
            }
        }

        // Writing back onto `uk` is what lets `doResubmitSurveyProcess` copy the uploaded paths
        // into the request.
        uk?.raw = ukJson.toJsonObject()
        localRepresentation?.raw = localJsonRep.toJsonObject()

        // The domain with remote URLs is saved when any are present. Otherwise the domain holding
        // the upload paths is saved.
        if (usingRemote) {
            submitDomain(localRepresentation)
        } else {
            submitDomain(uk)
        }
    }
}
