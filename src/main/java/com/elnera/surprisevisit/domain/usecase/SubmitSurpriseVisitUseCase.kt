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
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.extensions.valueOrDefault
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.helper.FileHelper
import com.elnera.common.imagequalitycheck.blackoutDetection.BlackoutDetectionEngine
import com.elnera.common.imagequalitycheck.blackoutDetection.BlackoutResult
import com.elnera.common.imagequalitycheck.blurDetection.BlurDetectionEngine
import com.elnera.common.utils.isSharp
import com.elnera.common.utils.merge
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.toJsonObject
import com.elnera.common.utils.toOrgJsonObject
import com.elnera.superapppublic.bus.NYBusWrapper
import com.elnera.superapppublic.bus.ProgressWithTextEvent
import com.elnera.superapppublic.bus.UpdateStatusEvent
import com.elnera.superapppublic.data.local.entity.Task
import com.elnera.superapppublic.domain.repository.TaskRepositoryPublic
import com.elnera.superapppublic.domain.repository.UploadRepository
import com.elnera.superapppublic.domain.repository.UserRepositoryPublic
import com.elnera.surprisevisit.data.remote.model.SubmitVisitRequest
import com.elnera.surprisevisit.domain.model.SurpriseVisitDomain
import com.elnera.surprisevisit.domain.repository.SurpriseVisitRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.firstOrNull
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

/**
 * Use case for submitting Surprise Visit data to the backend
 *
 * Responsibilities:
 * - Validates task exists and is completed (FINISHED status)
 * - Uploads all field photos to storage
 * - Converts domain models to API format
 * - Submits data to backend via repository
 * - Handles various error scenarios
 * - Provides progress updates via NYBus
 *
 * Business Rules:
 * - Task must be in FINISHED status to submit
 *
 * @property repository Repository for visit data and operations
 * @property userRepository Repository for user preferences
 * @property taskRepository Repository for task data
 * @property fileHelper File utility for path resolution
 * @property nyBusWrapper Event bus for UI updates
 */
@Instrumented
class SubmitSurpriseVisitUseCase(
    private val repository: SurpriseVisitRepository,
    private val uploadRepository: UploadRepository,
    private val dateHelperWrapper: DateHelperWrapper,
    private val userRepository: UserRepositoryPublic,
    private val taskRepository: TaskRepositoryPublic,
    private val fileHelper: FileHelper,
    private val nyBusWrapper: NYBusWrapper,
    private val blurDetectionEngine: BlurDetectionEngine,
    private val blackoutDetectionEngine: BlackoutDetectionEngine,
    private val photoStatusEventTracker: PhotoStatusEventTracker,
    private val taskSubmissionStatusEventTracker: TaskSubmissionStatusEventTracker,
    private val uploadStatusEventTracker: CommonUploadStatusEventTracker,
    coroutineDispatcher: CoroutineDispatcher
) : BaseUseCase<SubmitSurpriseVisitUseCaseParam, Unit?>(coroutineDispatcher) {

    /**
     * Converts domain visit data to API request format
     *
     * Process:
     * 1. Fetches monitoring data for field officer information
     * 2. Fetches user data for assignee information
     * 3. Creates JSONObject with proper structure
     * 4. Iterates through all field items and inserts into database
     * 5. Returns complete request ready for submission
     *
     * @param list List of domain objects to convert
     * @param task The task being submitted
     * @return Formatted API request
     */

    private suspend fun convertVisitDataToRequest(
        list: List<SurpriseVisitDomain>,
        task: Task
    ): SubmitVisitRequest {
        // A targetId that is not numeric becomes 0 before the lookup.
        val monitoring = repository.getMonitoring(task.targetId.toIntOrZero().toLong())

        val userData = userRepository.getUserPreferences()

        val jsonObject = JSONObject()

        jsonObject.put("SVAssigneeName", userData.getFullName())
        // org.json removes the key when the value is null, so FOName is left out when no
        // monitoring row exists, while branchName falls back to "".
        jsonObject.put("FOName", monitoring?.agentName)
        jsonObject.put("branchName", monitoring?.branchName ?: "")

        val jsonArray = JSONArray()

        for (item in list) {
            val jsonElement = JSONObject()

            jsonElement.put("task_type", item.taskType)
            jsonElement.put("target_name", item.targetName)

            val rawJsonObject = item.raw.toOrgJsonObject()

            if (item.taskType == TaskType.POST_DISBURSEMENT) {
                val dataJsonArray = rawJsonObject.optJSONArray("data")
                dataJsonArray?.let {
                    // Convert string location to JSONObject before saving
                    for (i in 0 until it.length()) {
                        val entry = it.getJSONObject(i)
                        val actualLocationStr = entry.optString("actual_location")
                        // optString returns "" for a missing key, so entries without a location
                        // are left as they are.
                        if (actualLocationStr.isNotEmpty()) {
                            try {
                                val locationJson = JSONObject(actualLocationStr)
                                entry.put("actual_location", locationJson)
                            } catch (e: Exception) {
                                // If the string is not valid JSON, actual_location stays a plain
                                // string in the request.
                                e.printStackTrace()
                            }
                        }
                    }
                    // Update rawJsonObject with converted data
                    rawJsonObject.put("data", dataJsonArray)
                }

                jsonElement.put("groupId", item.groupId)
                jsonElement.merge(rawJsonObject)

            } else {
                jsonElement.put("photo_url", item.imgPath)
                jsonElement.put("actual_location", item.location)

                val keys = rawJsonObject.keys()

                for (key in keys) {
                    // Note keys are never sent on their own. Each one is attached as "notes" to
                    // the answer whose key it follows.
                    if (key.startsWith("note_")) continue

                    // optBoolean gives false when the key holds no boolean. For example, raw
                    // {"q1": true, "note_q1": "ok"} becomes "q1": {"answer": true, "notes": "ok"};
                    // without a note, only "answer" is sent.
                    val boolValue = rawJsonObject.optBoolean(key)
                    val note = rawJsonObject.optString("note_$key")

                    val temp = JSONObject()
                    temp.put("answer", boolValue)
                    if (note.isNotEmpty()) {
                        temp.put("notes", note)
                    }
                    jsonElement.put(key, temp)
                }
            }

            jsonArray.put(jsonElement)
            // Each item is stored as converted, with remote URLs in place of local paths, before
            // the request is sent. If submission then fails, the stored paths already start with
            // "http" and uploadImageUrl will not upload them again.
            repository.insertItem(with(SurpriseVisitDomain) { item.toEntity() })
        }

        jsonObject.put("tasks", jsonArray)

        val taskId = task.id
        return SubmitVisitRequest(
            dateHelperWrapper.formatEpoch(),
            jsonObject.toJsonObject(),
            taskId
        )
    }


    /**
     * Uploads all field photos to remote storage
     *
     * Process:
     * 1. Iterates through all items in the list
     * 2. Uploads photos with local file paths
     * 3. Replaces local paths with the remote URLs
     * 4. Stops and returns the items collected so far if an upload is rejected
     *
     * @param taskId Task ID for folder organization
     * @param list List of items that may contain photos
     * @return Items with their photo paths replaced by remote URLs
     */

    private suspend fun getImageUrl(
        taskId: Int,
        list: List<SurpriseVisitDomain>,
    ): List<SurpriseVisitDomain> {
        val listImageUrls = mutableListOf<SurpriseVisitDomain>()

        for (item in list) {
            if (item.taskType == TaskType.POST_DISBURSEMENT) {
                val rawJsonObject = item.raw.toOrgJsonObject()
                val rawJsonArray = rawJsonObject.getJSONArray("data")

                for (i in 0 until rawJsonArray.length()) {
                    val rawJson = rawJsonArray.getJSONObject(i)
                    val imageUrl = rawJson.getString("photo_url")

                    val rawResult = uploadImageUrl(
                        taskId = taskId,
                        userId = item.address,
                        localPath = imageUrl
                    )

                    // Right(null) means the path was already a URL or its upload failed. A URL is
                    // kept as the original photo_url; a path that is still local ends the pass.
                    val url = when (rawResult) {
                        is Either.Right -> rawResult.value
                            ?: if (imageUrl.startsWith("http")) continue else return listImageUrls
                        is Either.Left -> {
                            // An empty photo path (Left) ends the whole pass: the caller then
                            // does not submit the items collected up to this point.
                            return listImageUrls // Stop if upload fails
                        }
                    }
                    rawJson.put("photo_url", url)
                }

                val result = item.copy(
                    raw = rawJsonObject.toJsonObject()
                )

                listImageUrls.add(result)
            } else {
                val rawResult = uploadImageUrl(
                    taskId = taskId,
                    userId = item.address,
                    localPath = item.imgPath
                )

                val url = when (rawResult) {
                    is Either.Right -> rawResult.value
                        ?: if (item.imgPath.startsWith("http")) item.imgPath else return listImageUrls
                    is Either.Left -> {
                        return listImageUrls // Stop if upload fails
                    }
                }

                val result = item.copy(
                    imgPath = url
                )

                listImageUrls.add(result)
            }
        }

        return listImageUrls
    }

    private suspend fun submitSurpriseVisit(
        request: SubmitVisitRequest,
        task: Task
    ) {
        val result = repository.submitVisit(request = request)

        if (result is Either.Right) {
            repository.updateTaskStatus(task.id, TaskStatus.COMPLETED)

            taskSubmissionStatusEventTracker.trackTaskStatus(
                taskType = TaskType.SV,
                success = true,
                task = task.id,
                sourceData = DataSource.SQLITE_READ
            )

            // Notify UI of successful submission and completion status
            nyBusWrapper.getBus().post(
                UpdateStatusEvent(
                    taskId = task.id,
                    message = "Submit success ${task.id}",
                    sentStatus = SentStatus.SENT,
                    taskStatus = task.status
                )
            )
        } else {
            // Either has only Left and Right, so this cast always holds.
            val leftResult = result as Either.Left
            val errorMessage = leftResult.value.message.valueOrDefault("Gagal submit monitoring usaha")

            taskSubmissionStatusEventTracker.trackTaskStatus(
                taskType = TaskType.SV,
                success = false,
                task = task.id,
                sourceData = DataSource.SQLITE_READ,
                reason = errorMessage,
            )

            // Notify UI of failure
            nyBusWrapper.getBus().post(
                UpdateStatusEvent(
                    taskId = task.id,
                    message = errorMessage,
                    sentStatus = SentStatus.NOT_SENT,
                    taskStatus = null
                )
            )
        }

        // Notify UI of progress
        nyBusWrapper.getBus().post(ProgressWithTextEvent(progress = 1))
    }

    /**
     * Uploads a local photo and returns its remote URL.
     * Returns Right(null) when the path is already a URL or the upload fails, and Left when the path is empty.
     * */

    private suspend fun uploadImageUrl(
        taskId: Int,
        userId: String,
        localPath: String,
    ): Either<SuperAppFailure?, String?> {
        // Skip if already uploaded (has HTTP URL)
        if (localPath.startsWith("http")) return Either.Right(null)

        if (localPath.isEmpty()) {
            Timber.e("Gagal unggah foto visit")

            taskSubmissionStatusEventTracker.trackTaskStatus(
                taskType = TaskType.SV,
                success = false,
                task = taskId,
                sourceData = DataSource.SQLITE_READ,
                reason = "Gagal unggah foto visit"
            )

            nyBusWrapper.getBus().post(
                UpdateStatusEvent(
                    taskId = taskId,
                    message = "Gagal unggah foto visit",
                    sentStatus = SentStatus.NOT_SENT,
                    taskStatus = null
                )
            )

            // Left stops getImageUrl; an empty path has nothing to upload
            // and has already been reported to the tracker and NYBus.
            return Either.Left(null)
        }

        // Upload new photos
        val absolutePath = fileHelper.resolveAbsolutePath(localPath)

        // --- DETEKSI BLUR ---
        val isBlur = !blurDetectionEngine.isSharp(absolutePath)

        // --- DETEKSI BLACKOUT ---
        val isBlackout = when (val result = blackoutDetectionEngine.isBlackout(absolutePath)) {
            is BlackoutResult.Success -> result.isBlackout
            is BlackoutResult.Failure -> false
        }

        photoStatusEventTracker.onPhotoStatusEvent(
            flow = CommonPhotoStatusFlowParam.SEND_SURPRISE_VISIT_TASK,
            blur = isBlur,
            black = isBlackout,
            imageType = CommonPhotoStatusImageTypeParam.SURPRISE_VISIT_ACTIVITY,
            contentType = ContentType.IMAGE
        )

        // For example, userId "abc" gives "<formatted timestamp>_Foto-Surprise-Visit_abc.jpeg",
        // and task 42 gives the remote folder "surprise-visit/42".
        val fileName =
            "${dateHelperWrapper.formatTimestamp()}_Foto-Surprise-Visit_${userId}${".jpeg"}"
        val remotePath = "surprise-visit/$taskId"

        return when (val uploadResult = uploadRepository.uploadFile(
            key = absolutePath,
            fileName = fileName,
            contentType = ContentType.IMAGE,
            folder = remotePath
        )) {
            is Either.Right -> {
                // No need to update the db
                uploadStatusEventTracker.onUploadStatusEvent(
                    flowParam = CommonUploadStatusFlowParam.SEND_SURPRISE_VISIT_TASK,
                    imageTypeParam = CommonUploadStatusImageTypeParam.SURPRISE_VISIT_ACTIVITY,
                    contentType = ContentType.IMAGE,
                    success = true,
                )

                Either.Right(uploadResult.value?.url)
            }

            is Either.Left -> {
                uploadStatusEventTracker.onUploadStatusEvent(
                    flowParam = CommonUploadStatusFlowParam.SEND_SURPRISE_VISIT_TASK,
                    imageTypeParam = CommonUploadStatusImageTypeParam.SURPRISE_VISIT_ACTIVITY,
                    contentType = ContentType.IMAGE,
                    success = false,
                    note = uploadResult.value.message
                )

                taskSubmissionStatusEventTracker.trackTaskStatus(
                    taskType = TaskType.SV,
                    success = false,
                    task = taskId,
                    sourceData = DataSource.SQLITE_READ,
                    reason = "Gagal unggah foto visit"
                )

                nyBusWrapper.getBus().post(
                    UpdateStatusEvent(
                        taskId = taskId,
                        message = "Gagal unggah foto visit",
                        sentStatus = SentStatus.NOT_SENT,
                        taskStatus = null
                    )
                )

                // A failed upload is reported here and returned as Right(null); the caller stops
                // the loop because the path is still local.
                Either.Right(null)
            }
        }
    }

    /**
     * Main execution method - orchestrates the complete submission process
     *
     * Execution Flow:
     * 1. Fetch visit items
     * 2. Fetch task information
     * 3. Verify task is in FINISHED status
     * 4. Collect and upload all photos
     * 5. Convert data to API format
     * 6. Submit to backend
     *
     * @param param Contains task ID for data retrieval
     * @return Always Either.Right(null); failures are reported through trackers and NYBus
     */

    override suspend fun execute(param: SubmitSurpriseVisitUseCaseParam): Either<SuperAppFailure, Unit?> {
        val taskId = param.taskId

        // With no visit data or no task there is nothing to report, so the method returns quietly
        // without any tracker or NYBus event.
        val list = repository.observeVisits(taskId)
            .firstOrNull() ?: return Either.Right(null)

        // Fetch task information
        val task = taskRepository.getTaskById(taskId) ?: return Either.Right(null)

        try {
            // Verify task is completed (single source of truth)
            val taskStatus = repository.getTaskStatus(task.id)
            // The repository status decides whether to submit: FINISHED there submits even when
            // the task entity already says SENT. SENT in either source, without FINISHED, means
            // the task was already sent; anything else means it is not done yet.
            if (taskStatus == TaskStatus.FINISHED || task.status == TaskStatus.SENT || taskStatus == TaskStatus.SENT) {
                if (taskStatus != TaskStatus.FINISHED) {
                    if (task.status == TaskStatus.SENT || taskStatus == TaskStatus.SENT) {
                        val errorMessage = "Tugas sudah dikirim. Harap cek di MIS"

                        taskSubmissionStatusEventTracker.trackTaskStatus(
                            taskType = TaskType.SV,
                            success = false,
                            task = task.id,
                            sourceData = DataSource.SQLITE_READ,
                            reason = errorMessage,
                        )

                        nyBusWrapper.getBus().post(
                            UpdateStatusEvent(
                                taskId = task.id,
                                message = errorMessage,
                                sentStatus = SentStatus.NOT_SENT,
                                taskStatus = task.status
                            )
                        )
                    }
                } else {
                    // Upload all photos
                    val listImageUrls = getImageUrl(
                        taskId = taskId,
                        list = list
                    )

                    if (listImageUrls.size == list.size) {
                        // Convert to API request format
                        val request = convertVisitDataToRequest(listImageUrls, task)

                        // Submit to backend
                        submitSurpriseVisit(
                            request = request,
                            task = task
                        )
                    } else {
                        nyBusWrapper.getBus().post(ProgressWithTextEvent(progress = 1))
                    }
                }
            } else {
                val errorMessage = "Tugas ini belum dikerjakan. Kerjakan tugas sebelum dikirim"

                taskSubmissionStatusEventTracker.trackTaskStatus(
                    taskType = TaskType.SV,
                    success = false,
                    task = task.id,
                    sourceData = DataSource.SQLITE_READ,
                    reason = errorMessage
                )

                nyBusWrapper.getBus().post(
                    UpdateStatusEvent(
                        taskId = task.id,
                        message = errorMessage,
                        sentStatus = SentStatus.NOT_SENT,
                        taskStatus = task.status
                    )
                )
            }

            // This is emitted in every branch without an exception, after submitSurpriseVisit has
            // already sent progress 1 when a submission ran.
            nyBusWrapper.getBus().post(
                ProgressWithTextEvent(
                    message = "Mengirim Surprise Visit $taskId..."
                )
            )
        } catch (error: Exception) {
            if (error is CancellationException) throw error
            // Any exception during upload, conversion or submission is reported here. The message
            // falls back to the not-yet-done text when the exception carries no message.
            val errorMessage = error.message.valueOrDefault("Tugas ini belum dikerjakan. Kerjakan tugas sebelum dikirim")

            taskSubmissionStatusEventTracker.trackTaskStatus(
                taskType = TaskType.SV,
                success = false,
                task = task.id,
                sourceData = DataSource.SQLITE_READ,
                reason = errorMessage
            )

            // Handle unexpected error
            nyBusWrapper.getBus().post(
                UpdateStatusEvent(
                    taskId = task.id,
                    message = errorMessage,
                    sentStatus = SentStatus.NOT_SENT,
                    taskStatus = task.status
                )
            )

            // Progress is completed here because an exception skips the progress event sent by
            // submitSurpriseVisit.
            nyBusWrapper.getBus().post(ProgressWithTextEvent(progress = 1))

            Timber.e(error.message)
        }

        // Every outcome, including the caught failures above, returns Right(null). Callers learn
        // the result only through the trackers and NYBus events.
        return Either.Right(null)
    }
}
