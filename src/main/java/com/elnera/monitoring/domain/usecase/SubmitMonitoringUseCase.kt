/*
 * Submits a finished business-monitoring survey for one task. It validates the stored survey JSON,
 * checks the task's assignee and status, uploads the survey's local photos, swaps their paths for
 * the returned URLs, and posts the survey through the monitoring repository. execute drives the
 * flow: validateSurvey gates the start, sendSurveyImages and sendImages handle uploads, and
 * parseSurvey builds the request body. The MonusLoanDomain read in execute is shared state,
 * because sendSurveyImages rewrites its raw JSON and must run before parseSurvey reads it.
 * Outcomes reach the user mainly through bus events and tracker calls, not through the returned
 * value.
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
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.extensions.valueOrDefault
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.helper.FileHelper
import com.elnera.common.imagequalitycheck.blackoutDetection.BlackoutDetectionEngine
import com.elnera.common.imagequalitycheck.blackoutDetection.BlackoutResult
import com.elnera.common.imagequalitycheck.blurDetection.BlurDetectionEngine
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.isSharp
import com.elnera.common.utils.toJsonArray
import com.elnera.common.utils.toJsonObject
import com.elnera.common.utils.toOrgJsonObject
import com.elnera.monitoring.data.remote.model.request.ClientLoan
import com.elnera.monitoring.data.remote.model.request.MonitoringImageHolder
import com.elnera.monitoring.data.remote.model.request.MonitoringSubmitSurveyRequest
import com.elnera.monitoring.data.remote.model.request.RawMonitoringSurvey
import com.elnera.monitoring.domain.repository.MonitoringRepository
import com.elnera.monitoringpublic.domain.model.MonusLoanDomain
import com.elnera.superapppublic.bus.NYBusWrapper
import com.elnera.superapppublic.bus.ProgressWithTextEvent
import com.elnera.superapppublic.bus.UpdateProgressEvent
import com.elnera.superapppublic.bus.UpdateStatusEvent
import com.elnera.superapppublic.data.local.entity.Task
import com.elnera.superapppublic.domain.repository.TaskRepositoryPublic
import com.elnera.superapppublic.domain.repository.UploadRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import org.json.JSONObject
import timber.log.Timber

/**
 * Deprecated with an empty message. The dispatcher is passed only to BaseUseCase; every other
 * dependency is kept as a private field for the steps below.
 */
@Deprecated("")
class SubmitMonitoringUseCase constructor(
    private val monitoringRepository: MonitoringRepository,
    private val taskRepositoryPublic: TaskRepositoryPublic,
    private val uploadRepository: UploadRepository,
    private val nyBusWrapper: NYBusWrapper,
    private val fileHelper: FileHelper,
    private val dateHelperWrapper: DateHelperWrapper,
    private val blurDetectionEngine: BlurDetectionEngine,
    private val blackoutDetectionEngine: BlackoutDetectionEngine,
    private val photoStatusEventTracker: PhotoStatusEventTracker,
    private val taskSubmissionStatusEventTracker: TaskSubmissionStatusEventTracker,
    private val uploadStatusEventTracker: CommonUploadStatusEventTracker,
    dispatcher: CoroutineDispatcher,
) : BaseUseCase<SubmitSurveyUseCaseParam, Boolean>(dispatcher) {

    /**
     * Builds the upload name from a fresh timestamp, a fixed label for the key, the branch_name
     * value (held in agentName) with spaces turned into hyphens, and the loan id. For example, the
     * selfie key, branch "North Hill" and loan 42 give
     * "<timestamp>_FotoSelfieBPdenganMitra_North-Hill_42.jpeg". The timestamp is read on every
     * call, not once per submission.
     */
    private fun buildImageFileName(key: String, monusDomain: MonusLoanDomain?): String {
        val tanggalSubmit = dateHelperWrapper.formatTimestamp()
        val rawObj = monusDomain?.raw.toOrgJsonObject()
        val agentName = rawObj.optString(KEY_BRANCH_NAME)
        return "${tanggalSubmit}_${getImageFileLabel(key)}_${agentName.replace(" ", "-")}_${monusDomain?.loanId}.jpeg"
    }

    /**
     * Maps the stored survey JSON onto the request model. The installment answer is coerced to an
     * Int because it may arrive as a number, boolean or string: 2.9 gives 2, true or "TRUE" gives
     * 1, "3" gives 3, and "abc", a missing key or any other type gives 0.
     */
    private fun parseSurvey(rawJson: JSONObject): RawMonitoringSurvey {
        val raw = rawJson.opt(KEY_OTHER_INSTITUTION_INSTALLMENT)
        val totalInstallment = when (raw) {
            is Number -> raw.toInt()
            is Boolean -> if (raw) 1 else 0
            is String -> when {
                raw.equals("true", ignoreCase = true) -> 1
                raw.equals("false", ignoreCase = true) -> 0
                else -> raw.toIntOrNull() ?: 0
            }
            else -> 0
        }

        // Missing keys fall back to org.json defaults: optString gives an empty string, and optInt
        // and optBoolean give 0 and false. The photo fields hold whatever sendSurveyImages wrote
        // back, uploaded URLs or the original local paths.
        return RawMonitoringSurvey(
            photoClientSelfie = rawJson.optString(KEY_PHOTO_CLIENT_SELFIE),
            photoClientBusiness = rawJson.optString(KEY_PHOTO_CLIENT_BUSINESS),
            clientSector = rawJson.optString(KEY_CLIENT_SECTOR),
            clientBusinessOwnership = rawJson.optString(KEY_CLIENT_BUSINESS_OWNERSHIP),
            clientBusinessCondition = rawJson.optString(KEY_CLIENT_BUSINESS_CONDITION),
            clientIncomeBefore = rawJson.optInt(KEY_CLIENT_INCOME_BEFORE),
            clientIncomeAfter = rawJson.optInt(KEY_CLIENT_INCOME_AFTER),
            purchaseGoods = rawJson.optJSONArray(KEY_PURCHASE_GOODS).toJsonArray(),
            clientLoan = ClientLoan(
                totalOtherIntitution = rawJson.optInt(KEY_TOTAL_OTHER_INSTITUTION),
                otherInstitutionInstallment = totalInstallment,
                interestContinueLoan = rawJson.optBoolean(KEY_INTEREST_CONTINUE_LOAN),
            ),
            branchName = rawJson.optString(KEY_BRANCH_NAME),
            borrowerName = rawJson.optString(KEY_BORROWER_NAME),
            agentName = rawJson.optString(KEY_AGENT_NAME),
            groupName = rawJson.optString(KEY_GROUP_NAME),
            sector = rawJson.optString(KEY_SECTOR),
        )
    }

    /**
     * Uploads each holder in turn and returns the same list, with each uploaded holder's path
     * replaced by the returned URL. A failed upload does not stop the loop: it is reported, and
     * the holder keeps its local path.
     */
    private suspend fun sendImages(
        imageList: List<MonitoringImageHolder>,
        taskId: Int?,
    ): List<MonitoringImageHolder> {
        // Posts a progress event with 0 and the list size before any upload; each successful
        // upload later posts one with 1 and the same size.
        nyBusWrapper.getBus().post(UpdateProgressEvent(taskId.toIntOrZero(), 0, imageList.size))

        // Holders with a null path are skipped without any event, since return@forEach only leaves
        // the current iteration.
        imageList.forEach { image ->
            val path = image.path ?: return@forEach

            // The stored path is resolved through FileHelper once, and both quality checks and the
            // upload use the result.
            val fullPath = fileHelper.resolveAbsolutePath(path)

            val photoImageTypeParam = getPhotoStatusImageTypeParam(image.key)

            val isSharp = blurDetectionEngine.isSharp(fullPath)
            // A failed blackout check counts as not blackout, so the photo status event is still
            // sent.
            val isBlackout = when (val result = blackoutDetectionEngine.isBlackout(fullPath)) {
                is BlackoutResult.Success -> result.isBlackout
                is BlackoutResult.Failure -> false
            }
            // Quality results are only reported here. The upload below runs whether the photo is
            // blurred or black.
            photoStatusEventTracker.onPhotoStatusEvent(
                flow = CommonPhotoStatusFlowParam.SEND_MONITORING_TASK,
                blur = !isSharp,
                black = isBlackout,
                imageType = photoImageTypeParam,
                contentType = ContentType.IMAGE
            )

            // Uploads into the holder's target folder under the name built by buildImageFileName.
            val uploadResult = uploadRepository.uploadFile(
                fullPath,
                image.fileName,
                ContentType.IMAGE,
                image.targetFolder
            )

            val uploadStatusImageTypeParam = getUploadStatusImageTypeParam(image.key)

            when (uploadResult) {
                is Either.Left -> {
                    val failure = uploadResult.value

                    // The failure message from the repository goes to the upload tracker as the
                    // note.
                    uploadStatusEventTracker.onUploadStatusEvent(
                        flowParam = CommonUploadStatusFlowParam.SEND_MONITORING_TASK,
                        imageTypeParam = uploadStatusImageTypeParam,
                        contentType = ContentType.IMAGE,
                        success = false,
                        note = failure.message
                    )

                    // The label depends on the key, and the disability picture falls under the
                    // generic label.
                    val errorText = "Gagal unggah ${getImageFailureLabel(image.key)}"
                    Timber.e(errorText)

                    // Each failed image also records a failed task submission and posts a NOT_SENT
                    // status, so two failed photos produce two of each.
                    taskSubmissionStatusEventTracker.trackTaskStatus(
                        taskType = TaskType.MU,
                        success = false,
                        task = taskId.toIntOrZero(),
                        sourceData = DataSource.SQLITE_READ,
                        reason = errorText
                    )

                    nyBusWrapper.getBus().post(
                        (UpdateStatusEvent(
                            taskId = taskId.toIntOrZero(),
                            message = errorText,
                            sentStatus = SentStatus.NOT_SENT,
                            taskStatus = null
                        ))
                    )
                }

                is Either.Right -> {
                    val uploadResponse = uploadResult.value

                    // A success is tracked before the path is replaced.
                    uploadStatusEventTracker.onUploadStatusEvent(
                        flowParam = CommonUploadStatusFlowParam.SEND_MONITORING_TASK,
                        imageTypeParam = uploadStatusImageTypeParam,
                        contentType = ContentType.IMAGE,
                        success = true
                    )

                    // A null response leaves the holder's path null.
                    image.path = uploadResponse?.url
                    nyBusWrapper.getBus().post(
                        UpdateProgressEvent(taskId.toIntOrZero(), 1, imageList.size)
                    )
                }
            }
        }

        // Returns the input list itself, since the holders were changed in place.
        return imageList
    }

    /**
     * Collects the survey's local photo paths and uploads them under monusloan/<loanId>. It then
     * writes the resulting values back into the raw JSON and stores that JSON on domain.raw.
     * execute depends on that last write, because parseSurvey reads domain.raw right after this
     * returns.
     */
    private suspend fun sendSurveyImages(
        task: Task,
        domain: MonusLoanDomain,
    ) {
        val rawJson = domain.raw.toOrgJsonObject()

        // The business photo is listed before the selfie, which fixes the upload and write-back
        // order for these two.
        val imageKeys = listOf(
            KEY_PHOTO_CLIENT_BUSINESS,
            KEY_PHOTO_CLIENT_SELFIE,
        )

        // Every image of one loan shares this folder.
        val targetFolder = "monusloan/${domain.loanId}"

        val imagesToSend = mutableListOf<MonitoringImageHolder>()

        imageKeys.forEach { key ->
            val fileName = buildImageFileName(key, domain)

            val path = rawJson.optString(key)
            // Only non-empty values that do not start with "http" are uploaded, so a value that is
            // already a URL is kept and not sent again.
            if (!path.isNullOrEmpty() && !path.startsWith("http")) {
                imagesToSend.add(
                    MonitoringImageHolder(key, path, fileName, targetFolder)
                )
            }
        }

        // Add disabilitas image
        try {
            // The selfie value is parsed as a JSON object holding the disability picture path.
            // When it is not valid JSON, the constructor throws, the exception is printed and no
            // disability image is added.
            val selfieJson = JSONObject(rawJson.optString(KEY_PHOTO_CLIENT_SELFIE))
            val path = selfieJson.optString(KEY_DISABLED_PERSON_PICTURE)
            if (!path.isNullOrEmpty() && !path.startsWith("http")) {
                // The holder key equals KEY_DISABLED_PERSON_PICTURE, which routes its result back
                // into the selfie object during write-back. Its file label and tracker types fall
                // to the generic cases.
                imagesToSend.add(MonitoringImageHolder(
                    key = "biometric_mitra_with_disability",
                    path = path,
                    fileName = buildImageFileName(KEY_DISABLED_PERSON_PICTURE, domain),
                    targetFolder = targetFolder))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        Timber.d("Images to be sent $imagesToSend")

        // Send images ->
        val newImagesList = sendImages(imagesToSend, task.id)

        // Update path to raw JSON
        newImagesList.forEach {
            Timber.d("Updating image path ${it.key} to ${it.path}")
            // The disability picture goes back into the selfie object it was read from; every other
            // key is written at the top level of rawJson.
            if (it.key == KEY_DISABLED_PERSON_PICTURE) {
                // Re-parses the selfie value now in rawJson, sets the picture entry in it, and
                // stores the object back as a string, the same form it was read in.
                val selfieJson = JSONObject(rawJson.optString(KEY_PHOTO_CLIENT_SELFIE))
                rawJson.put(KEY_PHOTO_CLIENT_SELFIE, selfieJson.put(it.key, it.path).toString())
            } else rawJson.put(it.key, it.path)
        }

        // Update domain raw after modifying
        domain.raw = rawJson.toJsonObject()
    }

    /**
     * Text for upload failures shown to the user. Any key other than the two top-level photos gets
     * the generic word.
     */
    private fun getImageFailureLabel(key: String): String {
        return when (key) {
            KEY_PHOTO_CLIENT_SELFIE -> "Foto Selfie BP dengan Mitra"
            KEY_PHOTO_CLIENT_BUSINESS -> "Foto Usaha"
            else -> "Foto"
        }
    }

    /**
     * Label placed between underscores in the file name. It contains no spaces, so it needs no
     * hyphen replacement.
     */
    private fun getImageFileLabel(key: String): String {
        return when (key) {
            KEY_PHOTO_CLIENT_SELFIE -> "FotoSelfieBPdenganMitra"
            KEY_PHOTO_CLIENT_BUSINESS -> "FotoUsaha"
            else -> "Foto"
        }
    }

    /**
     * Image type for the photo quality tracker. Every key other than the two top-level photos maps
     * to OTHER.
     */
    private fun getPhotoStatusImageTypeParam(key: String): CommonPhotoStatusImageTypeParam {
        return when(key) {
            KEY_PHOTO_CLIENT_SELFIE -> CommonPhotoStatusImageTypeParam.SELFIE_BP_WITH_MITRA
            KEY_PHOTO_CLIENT_BUSINESS -> CommonPhotoStatusImageTypeParam.BUSINESS
            else -> CommonPhotoStatusImageTypeParam.OTHER
        }
    }

    /**
     * Same mapping as getPhotoStatusImageTypeParam, but for the upload tracker's enum.
     */
    private fun getUploadStatusImageTypeParam(key: String): CommonUploadStatusImageTypeParam {
        return when(key) {
            KEY_PHOTO_CLIENT_SELFIE -> CommonUploadStatusImageTypeParam.SELFIE_BP_WITH_MITRA
            KEY_PHOTO_CLIENT_BUSINESS -> CommonUploadStatusImageTypeParam.BUSINESS
            else -> CommonUploadStatusImageTypeParam.OTHER
        }
    }

    /**
     * Returns Right(false) only when no task exists for the id. Every other handled path returns
     * Right(true), including a validation failure, a refused status and a failed submit, so
     * callers learn the outcome from the posted UpdateStatusEvent. The id string goes through
     * toIntOrZero for each lookup.
     */
    override suspend fun execute(param: SubmitSurveyUseCaseParam): Either<SuperAppFailure, Boolean> {
        val url = param.taskId
        val task = taskRepositoryPublic.getTaskById(url.toIntOrZero())
        // first() suspends until the repository flow emits once, so this waits for the stored
        // survey.
        val monus = monitoringRepository.observeMonusLoan(url.toIntOrZero()).first()

        // Validate on ready to send
        val validationMessage = validateSurvey(monus.raw.toOrgJsonObject())
        // Validation runs before the task null check, so a survey with missing answers reports
        // failure even when no task is found.
        if (validationMessage.isNotEmpty()) {
            taskSubmissionStatusEventTracker.trackTaskStatus(
                taskType = TaskType.MU,
                success = false,
                task = url.toIntOrZero(),
                sourceData = DataSource.SQLITE_READ,
                reason = validationMessage
            )

            nyBusWrapper.getBus().post(
                (UpdateStatusEvent(
                    taskId = url.toIntOrZero(),
                    message = validationMessage,
                    sentStatus = SentStatus.NOT_SENT,
                    taskStatus = null
                ))
            )

            nyBusWrapper.getBus().post(
                ProgressWithTextEvent(
                    "Mengirim tugas monitoring..."
                )
            )
            // The message lists every missing answer at once, because validateSurvey collects them
            // all before returning.
            return Either.Right(true)
        }

        if (task == null)
            // No event is posted on this path, so the false value is the only sign of the missing
            // task.
            return Either.Right(false)

        // The status held by the monitoring repository can differ from task.status, and the checks
        // below consult both.
        val rawTaskStatus = monitoringRepository.getTaskStatus(task.id.toIntOrZero())

        // Submission goes ahead only when the assignee type is non-empty, the assignee id is
        // non-null and the repository status is FINISHED. Otherwise, COMPLETED in either source
        // means already sent. For example, task.status FINISHED with repository status COMPLETED
        // lands in the already-sent branch.
        if (task.assigneeType.isNullOrEmpty() ||
            task.assigneeId == null ||
            rawTaskStatus != TaskStatus.FINISHED)
        {
            if (task.status == TaskStatus.COMPLETED || rawTaskStatus == TaskStatus.COMPLETED) {
                Timber.tag("Submit Monitoring Usaha").w("Task already sent")

                taskSubmissionStatusEventTracker.trackTaskStatus(
                    taskType = TaskType.MU,
                    success = false,
                    task = task.id,
                    sourceData = DataSource.SQLITE_READ,
                    reason = TASK_ALREADY_SENT_ERROR_MESSAGE
                )

                nyBusWrapper.getBus().post(
                    (UpdateStatusEvent(
                        taskId = task.id,
                        message = TASK_ALREADY_SENT_ERROR_MESSAGE,
                        sentStatus = SentStatus.NOT_SENT,
                        taskStatus = null
                    ))
                )
                return Either.Right(true)
            } else {
                // Any other status, or a missing assignee with neither status COMPLETED, is
                // reported as incomplete, and the task's own status is attached to the event.
                Timber.tag("Submit Monitoring Usaha").e("Task is incomplete ${task.status}")

                taskSubmissionStatusEventTracker.trackTaskStatus(
                    taskType = TaskType.MU,
                    success = false,
                    task = task.id,
                    sourceData = DataSource.SQLITE_READ,
                    reason = TASK_INCOMPLETE_ERROR_MESSAGE
                )

                nyBusWrapper.getBus().post(
                    (UpdateStatusEvent(
                        taskId = task.id,
                        message = TASK_INCOMPLETE_ERROR_MESSAGE,
                        sentStatus = SentStatus.NOT_SENT,
                        taskStatus = task.status
                    ))
                )
                return Either.Right(true)
            }
        }

        // Must run before parseSurvey, because it uploads the photos and rewrites monus.raw. A
        // failed photo upload does not stop the submission below.
        sendSurveyImages(task, monus)

        // Reads monus.raw again rather than the JSON validated above, so the request sees the
        // rewritten photo values.
        val survey = parseSurvey(monus.raw.toOrgJsonObject())

        // actualDateTime comes from the survey record, and actualLocation comes from the task.
        val request = MonitoringSubmitSurveyRequest(
            actualDateTime = monus.actualDateTime,
            actualLocation = task.actualLocation,
            taskId = task.id.toIntOrZero(),
            raw = survey
        )

        val result = monitoringRepository.submitSurvey(request)

        when (result) {
            is Either.Left -> {
                val error = result.value
                Timber.e("Error when submit monitoring usaha the first time: ${error.message}")

                // The repository's failure message passes through valueOrDefault with a fixed
                // fallback text, and the same pattern feeds the status message below.
                taskSubmissionStatusEventTracker.trackTaskStatus(
                    taskType = TaskType.MU,
                    success = false,
                    task = task.id,
                    sourceData = DataSource.SQLITE_READ,
                    reason = error.message.valueOrDefault("Gagal submit monitoring usaha")
                )

                nyBusWrapper.getBus().post(
                    (UpdateStatusEvent(
                        taskId = task.id,
                        message = error.message.valueOrDefault("Gagal submit monitoring usaha"),
                        sentStatus = SentStatus.NOT_SENT, taskStatus = null
                    ))
                )
                nyBusWrapper.getBus().post(
                    ProgressWithTextEvent(
                        "Mengirim tugas monitoring..."
                    )
                )
                return Either.Right(true)
            }
            is Either.Right -> {
                val response = result.value

                // The completed status is written twice: once through monitoringRepository, and
                // once by saving the changed task through taskRepositoryPublic with isTaskNew
                // cleared.
                monitoringRepository.updateTaskStatus(
                    taskId = task.id,
                    status = TaskStatus.COMPLETED
                )

                task.status = TaskStatus.COMPLETED
                task.isTaskNew = false

                taskRepositoryPublic.updateTask(task)

                // If success, nyBus update status
                taskSubmissionStatusEventTracker.trackTaskStatus(
                    taskType = TaskType.MU,
                    success = true,
                    task = task.id,
                    sourceData = DataSource.SQLITE_READ
                )

                // task.status was set to COMPLETED just above, so the SENT event carries that
                // status.
                nyBusWrapper.getBus().post(
                    (UpdateStatusEvent(
                        taskId = task.id,
                        message = SUCCESS_SEND_TASK_MESSAGE,
                        sentStatus = SentStatus.SENT,
                        taskStatus = task.status
                    ))
                )
                nyBusWrapper.getBus().post(
                    ProgressWithTextEvent(
                        "Mengirim tugas monitoring..."
                    )
                )
                return Either.Right(true)
            }
        }

    }

    /**
     * Returns one line for each missing answer, each ending in a newline, or an empty string when
     * everything is present. execute treats any non-empty result as failure and shows the whole
     * text. optString turns numbers and booleans into text, so an income of 0 or an interest
     * answer of false counts as filled; a missing key or an empty string fails the check.
     */
    private fun validateSurvey(rawJson: JSONObject): String {
        val validationMessage = StringBuilder()

        if (rawJson.optString(KEY_PHOTO_CLIENT_SELFIE).isNullOrEmpty()) {
            validationMessage.append("Selfie BP & Mitra harus diisi\n")
        }

        if (rawJson.optString(KEY_PHOTO_CLIENT_BUSINESS).isNullOrEmpty()) {
            validationMessage.append("Foto usaha harus diisi\n")
        }

        if (rawJson.optString(KEY_CLIENT_SECTOR).isNullOrEmpty()) {
            validationMessage.append("Jenis usaha sekarang harus diisi\n")
        }

        if (rawJson.optString(KEY_CLIENT_BUSINESS_OWNERSHIP).isNullOrEmpty()) {
            validationMessage.append("Kepemilikan usaha harus diisi\n")
        }

        if (rawJson.optString(KEY_CLIENT_BUSINESS_CONDITION).isNullOrEmpty()) {
            validationMessage.append("Kondisi usaha harus diisi\n")
        }

        if (rawJson.optString(KEY_CLIENT_INCOME_BEFORE).isNullOrEmpty()) {
            validationMessage.append("Pendapatan sebelum ikut Karsadana harus diisi\n")
        }

        if (rawJson.optString(KEY_CLIENT_INCOME_AFTER).isNullOrEmpty()) {
            validationMessage.append("Pendapatan setelah ikut Karsadana harus diisi\n")
        }

        // Same coercion as in parseSurvey, repeated here so the follow-up question can depend on
        // the count.
        val raw = rawJson.opt(KEY_OTHER_INSTITUTION_INSTALLMENT)
        val totalInstallment = when (raw) {
            is Number -> raw.toInt()
            is Boolean -> if (raw) 1 else 0
            is String -> when {
                raw.equals("true", ignoreCase = true) -> 1
                raw.equals("false", ignoreCase = true) -> 0
                else -> raw.toIntOrNull() ?: 0
            }
            else -> 0
        }
        // The installment answer counts as missing only when the key is absent or holds a blank
        // string. For example, "" adds the missing line; 2 without total_other_institution adds
        // the follow-up line; 0 adds neither.
        val missingInstallment = when (raw) {
            null -> true
            is String -> raw.isBlank()
            else -> false
        }
        if (missingInstallment) {
            validationMessage.append("Jumlah lembaga angsuran lain yang diikuti harus diisi\n")
        }
        // total_other_institution is required only when the installment answer is present and
        // above zero.
        if (!missingInstallment && totalInstallment > 0) {
            if (rawJson.optString(KEY_TOTAL_OTHER_INSTITUTION).isNullOrEmpty()) {
                validationMessage.append("Jumlah angsuran di lembaga lain harus diisi\n")
            }
        }

        if (rawJson.optString(KEY_INTEREST_CONTINUE_LOAN).isNullOrEmpty()) {
            validationMessage.append("Berminat melanjutkan pinjaman di Karsadana lagi atau tidaknya harus diisi\n")
        }

        if (rawJson.optString(KEY_SECTOR).isNullOrEmpty()) {
            validationMessage.append("Jenis usaha saat UK harus diisi\n")
        }

        return validationMessage.toString()
    }

    companion object {
        private const val KEY_PHOTO_CLIENT_SELFIE = "photo_client_selfie"
        private const val KEY_PHOTO_CLIENT_BUSINESS = "photo_client_business"
        /**
         * Looked up inside the parsed selfie object rather than at the top level of the survey
         * JSON. It is also used as that image's holder key.
         */
        private const val KEY_DISABLED_PERSON_PICTURE = "biometric_mitra_with_disability"
        private const val KEY_CLIENT_SECTOR = "client_sector"
        private const val KEY_CLIENT_BUSINESS_OWNERSHIP = "client_business_ownership"
        private const val KEY_CLIENT_BUSINESS_CONDITION = "client_business_condition"
        private const val KEY_CLIENT_INCOME_BEFORE = "client_income_before"
        private const val KEY_CLIENT_INCOME_AFTER = "client_income_after"
        private const val KEY_PURCHASE_GOODS = "purchase_goods"
        private const val KEY_TOTAL_OTHER_INSTITUTION = "total_other_institution"
        private const val KEY_OTHER_INSTITUTION_INSTALLMENT = "other_institution_installment"
        private const val KEY_INTEREST_CONTINUE_LOAN = "interest_continue_loan"
        /**
         * Read both as a survey field and as the name part of each uploaded file name.
         */
        private const val KEY_BRANCH_NAME = "branch_name"
        private const val KEY_BORROWER_NAME = "borrower_name"
        private const val KEY_AGENT_NAME = "agent_name"
        private const val KEY_GROUP_NAME = "group_name"
        private const val KEY_SECTOR = "sector"

        /**
         * Shown to the user through UpdateStatusEvent and also sent as the tracker reason.
         */
        private const val TASK_ALREADY_SENT_ERROR_MESSAGE = "Tugas sudah dikirim. Harap cek di MIS"
        private const val TASK_INCOMPLETE_ERROR_MESSAGE = "Tugas Monitoring Usaha ini belum selesai dikerjakan. Selesaikan tugas sebelum dikirim"
        /**
         * Sent only with the SENT status event after the repository accepts the survey.
         */
        private const val SUCCESS_SEND_TASK_MESSAGE = "Tugas Monitoring Usaha sukses terkirim"
    }
}
