/*
 * Submits a graduation-loan disbursement task. It loads the task and its disbursement from
 * Firestore or from the local repositories, chosen by a config flag. It checks whether the task
 * may be sent, uploads a pending LOA contract file and the live photo, then posts the request and
 * marks the task as sent. execute sets the shared taskId field, which the helpers and every
 * tracking call read, so the helpers depend on it having run first. getUrlAndSend changes the
 * disbursement object in place, so URLs returned by the uploads reach the request that
 * submitDisbursement builds.
 */
package com.elnera.gradloan.domain.usecase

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
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.extensions.isNonZero
import com.elnera.common.extensions.toDoubleOrZero
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.helper.FileHelper
import com.elnera.common.imagequalitycheck.blackoutDetection.BlackoutDetectionEngine
import com.elnera.common.imagequalitycheck.blackoutDetection.BlackoutResult
import com.elnera.common.imagequalitycheck.blurDetection.BlurDetectionEngine
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.isSharp
import com.elnera.disbursementpublic.data.local.enums.DisbursementStatus
import com.elnera.disbursementpublic.domain.repository.DisbursementRepositoryPublic
import com.elnera.disbursementpublic.domain.repository.DisbursementRepositoryPublicV2
import com.elnera.gradloan.data.local.entity.GraduationLoanDisbursement
import com.elnera.gradloan.data.remote.model.request.GraduationLoanAgreement
import com.elnera.gradloan.data.remote.model.request.GraduationLoanDisbursementRequest
import com.elnera.gradloan.domain.repositories.GradLoanDisbRepository
import com.elnera.gradloan.mapper.toGraduationLoanDisbursement
import com.elnera.superapppublic.bus.NYBusWrapper
import com.elnera.superapppublic.bus.ProgressWithTextEvent
import com.elnera.superapppublic.bus.UpdateStatusEvent
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.domain.model.CustomerIdentifier
import com.elnera.superapppublic.domain.repository.CustomerRepositoryPublic
import com.elnera.superapppublic.domain.repository.LoanRepository
import com.elnera.superapppublic.domain.repository.TaskRepositoryPublic
import com.elnera.superapppublic.domain.repository.UploadRepository
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.Source
import kotlinx.coroutines.CoroutineDispatcher
import timber.log.Timber

/**
 * Two disbursement repositories serve different stores: the V2 one reads and patches Firestore
 * documents keyed by the task id as a string, while disbRepository and gradLoanDisbRepository
 * serve the local path; usesFirestore picks between them at each step.
 */
class SendGradLoanDisbTaskUseCase(
    private val disbRepository: DisbursementRepositoryPublic,
    private val disbRepositoryV2: DisbursementRepositoryPublicV2,
    private val gradLoanDisbRepository: GradLoanDisbRepository,
    private val loanRepository: LoanRepository,
    private val customerRepository: CustomerRepositoryPublic,
    private val taskRepository: TaskRepositoryPublic,
    private val uploadRepository: UploadRepository,
    private val fileHelper: FileHelper,
    private val nyBusWrapper: NYBusWrapper,
    private val dateHelperWrapper: DateHelperWrapper,
    private val blurDetectionEngine: BlurDetectionEngine,
    private val blackoutDetectionEngine: BlackoutDetectionEngine,
    private val photoStatusEventTracker: PhotoStatusEventTracker,
    private val taskSubmissionStatusEventTracker: TaskSubmissionStatusEventTracker,
    private val uploadStatusEventTracker: CommonUploadStatusEventTracker,
    private val configManager: ConfigManager,
    dispatcher: CoroutineDispatcher,
) : BaseUseCase<SendGradLoanDisbTaskUseCaseParam, BaseDomain<*>?>(dispatcher) {
    /**
     * Overwritten at the start of each execute; reportFailure, getDisbursementFromFirestore and
     * the trackers read this value rather than taskHolder.id, which can be 0 when the task record
     * is missing.
     */
    private var taskId = 0

    /**
     * Builds a TaskHolder and a disbursement from the active source, then picks exactly one
     * outcome in this order: data missing, already sent, not finished, or upload-and-send. Because
     * of the order, a task that is both SENT and unfinished reports only the already-sent message,
     * and only a FINISHED, unsent task reaches getUrlAndSend. Failures never come back through the
     * Either; they become NOT_SENT status events on the bus.
     */
    override suspend fun execute(param: SendGradLoanDisbTaskUseCaseParam): Either<SuperAppFailure, BaseDomain<*>?> {
        this.taskId = param.taskId
        val taskHolder: TaskHolder
        val disbursement: GraduationLoanDisbursement?

        if (usesFirestore) {
            // Reads with Source.DEFAULT, while getDisbursementFromFirestore reads the same task
            // again with Source.CACHE, so this call comes first.
            val firestoreTask = disbRepositoryV2.getTaskById(taskId.toString(), Source.DEFAULT)
            // A missing task falls back to PENDING; its id goes through toIntOrZero and is checked
            // with isNonZero in the first branch below.
            taskHolder = TaskHolder(
                id = firestoreTask?.id.toIntOrZero(),
                status = firestoreTask?.status ?: TaskStatus.PENDING,
            )
            // Unlike the local branch this never yields null, so in Firestore mode only a zero
            // task id leads to the not-found branch.
            disbursement = getDisbursementFromFirestore()
        } else {
            val task = taskRepository.getTaskById(taskId)
            taskHolder = TaskHolder(
                id = task?.id.toIntOrZero(),
                status = task?.status ?: TaskStatus.PENDING,
            )
            // Prefers the grad-loan record and falls back to the generic disbursement record
            // mapped into the same type; if both are null, the not-found branch handles it.
            disbursement = gradLoanDisbRepository.getDisbursement(taskId)
                ?: disbRepository.getDisbursementWithDetail(taskId)?.toGraduationLoanDisbursement()

            // With the quote feature off, the LOA URL comes from the loan's original document
            // instead of an upload. A null disbursement sends a zero loan id to the lookup, and
            // the safe call skips the assignment.
            if (!configManager.isQuoteFeatureEnabled) {
                val loanDomain = loanRepository.getLoanById(disbursement?.loanId.toIntOrZero())
                disbursement?.loaDocumentUrl = loanDomain?.originLoaDoc
            }
        }

        // Status stored on the disbursement itself, which can differ from the task record's
        // status, so both are checked for SENT.
        val currentTaskStatus = disbursement?.taskStatus

        when {
            // Example: a Firestore task that cannot be found gives an id of 0 even though a
            // disbursement object was built, so this branch still wins.
            !taskHolder.id.isNonZero() || disbursement == null -> {
                nyBusWrapper.getBus().post(
                    UpdateStatusEvent(
                        taskId = taskHolder.id,
                        message = "TaskId atau data tidak ditemukan",
                        sentStatus = SentStatus.NOT_SENT,
                        taskStatus = taskHolder.status,
                    ),
                )
            }

            taskHolder.status == TaskStatus.SENT || currentTaskStatus == TaskStatus.SENT -> {
                taskSubmissionStatusEventTracker.trackTaskStatus(
                    taskType = TaskType.DISBURSEMENT,
                    success = false,
                    task = taskId,
                    sourceData = if (usesFirestore) DataSource.FIRESTORE_READ else DataSource.SQLITE_READ,
                    reason = "Tugas sudah dikirim. Harap cek di MIS",
                )
                nyBusWrapper.getBus().post(
                    UpdateStatusEvent(
                        taskId = taskHolder.id,
                        message = "Tugas sudah dikirim. Harap cek di MIS",
                        sentStatus = SentStatus.NOT_SENT,
                        taskStatus = taskHolder.status,
                    ),
                )
            }

            // Any value other than FINISHED, null included, means the task's work is not done yet.
            currentTaskStatus != TaskStatus.FINISHED -> {
                taskSubmissionStatusEventTracker.trackTaskStatus(
                    taskType = TaskType.DISBURSEMENT,
                    success = false,
                    task = taskId,
                    sourceData = if (usesFirestore) DataSource.FIRESTORE_READ else DataSource.SQLITE_READ,
                    reason = "Tugas ini belum dikerjakan. Kerjakan tugas sebelum dikirim",
                )
                nyBusWrapper.getBus().post(
                    UpdateStatusEvent(
                        taskId = taskHolder.id,
                        message = "Tugas ini belum dikerjakan. Kerjakan tugas sebelum dikirim",
                        sentStatus = SentStatus.NOT_SENT,
                        taskStatus = taskHolder.status,
                    ),
                )
            }

            else -> getUrlAndSend(taskHolder, disbursement)
        }

        // Posted after every branch, including the rejecting ones; the name falls back to an empty
        // string when the disbursement is null.
        nyBusWrapper.getBus().post(
            ProgressWithTextEvent(
                message = "Mengirim Graduation Loan Disbursement ${disbursement?.fullName.orEmpty()}...",
            ),
        )
        // Right(null) is returned whatever happened; callers learn the outcome only from the bus
        // events and trackers.
        return Either.Right(null)
    }

    /**
     * Assembles a disbursement from the cached task document, the loan named by the task's
     * targetId, that loan's customer (looked up by customer number with 0L), and the first
     * participant. isLoaUploaded is set to false here regardless of what the document holds, so
     * needsLoaUpload decides only on status, contract path and the quote flag.
     */
    private suspend fun getDisbursementFromFirestore(): GraduationLoanDisbursement {
        val firestoreTask = disbRepositoryV2.getTaskById(taskId.toString(), Source.CACHE)
        val loanId = firestoreTask?.targetId.toIntOrZero()

        val loanDomain = loanRepository.getLoanById(loanId, Source.DEFAULT)
        val customerDomain = customerRepository.getByIdentifier(
            customerIdentifier = CustomerIdentifier(customerNumber = loanDomain?.customerNumber.orEmpty(), 0L),
            source = Source.DEFAULT,
        )
        val participant = disbRepositoryV2.getFirstParticipant(taskId, Source.DEFAULT)
        val agreement = firestoreTask?.payload?.agreement

        return GraduationLoanDisbursement(
            taskId = taskId,
            loanId = loanId,
            participantId = participant?.id,
            fullName = customerDomain?.name,
            loaDocumentUrl = loanDomain?.originLoaDoc,
            disbLivePhotoUrl = agreement?.disbLivePhotoUrl,
            disbursementStatus = agreement?.status?.let { statusRaw ->
                runCatching {
                    // enumValueOf matches the exact constant name, so "SUCCESS" maps to SUCCESS,
                    // while "success", an unknown name or a null status all give EMPTY.
                    enumValueOf<DisbursementStatus>(statusRaw)
                }.getOrDefault(DisbursementStatus.EMPTY)
            } ?: DisbursementStatus.EMPTY,
            taskStatus = firestoreTask?.finalStatus,
            reason = agreement?.reason,
            contractPath = firestoreTask?.payload?.contract?.finalPath,
            actualLocation = firestoreTask?.payload?.actualLocation,
            scheduledLocation = LocationData(
                latitude = firestoreTask?.scheduledLat.toDoubleOrZero(),
                longitude = firestoreTask?.scheduledLong.toDoubleOrZero(),
            ),
            actualDateTime = firestoreTask?.payload?.actualDateTime,
            isLocationMatched = firestoreTask?.payload?.isLocationMatched,
            isLoaUploaded = false,
            radius = firestoreTask?.payload?.radius,
        )
    }

    /**
     * Runs the LOA upload, then the live photo upload, then the submit gate. A failed LOA upload
     * reports NOT_SENT but does not return, so the photo step still runs; the gate then stops a
     * SUCCESS disbursement because isLoaUploaded is false. A failed photo upload returns at once.
     */
    private suspend fun getUrlAndSend(
        taskHolder: TaskHolder,
        disbursement: GraduationLoanDisbursement,
    ) {
        // Tells the UI that sending has started before any upload; taskStatus is null in this
        // event.
        nyBusWrapper.getBus().post(
            UpdateStatusEvent(
                taskId = taskHolder.id,
                sentStatus = SentStatus.SENDING,
                taskStatus = null,
            ),
        )

        if (disbursement.needsLoaUpload(configManager.isQuoteFeatureEnabled)) {
            // The contract path is wrapped as a File to get its path and name; the LOA goes under
            // loan/<loanId>, for example loan/42.
            val file = fileHelper.toFile(disbursement.contractPath.orEmpty())
            val (resultUrlLoa: String, errorLoa: String?) = uploadAndTrack(
                filePath = file.path,
                fileName = fileHelper.getFileName(file),
                folder = "loan/${disbursement.loanId}",
                contentType = ContentType.FILE,
                imageTypeParam = CommonUploadStatusImageTypeParam.LOA_DOCUMENT,
                label = "loa",
            )

            // An empty URL is how uploadAndTrack signals failure.
            if (resultUrlLoa.isEmpty()) {
                // clearLoaUploaded runs before the failure is tracked, so the in-memory flag is
                // false when the gate below checks it.
                reportFailure(
                    errorMessage = errorLoa,
                    taskHolder = taskHolder,
                    failedMessage = "Gagal unggah form akad",
                    beforeReport = { disbursement.clearLoaUploaded() },
                )
            } else {
                // Stores the URL and the uploaded flag in the active store. Firestore gets dotted
                // field paths so only these nested fields change; a null loan id goes to the local
                // store as 0.
                if (usesFirestore) {
                    disbRepositoryV2.update(
                        documentId = disbursement.taskId.toString(),
                        data = mapOf(
                            "payload.agreement.loaDocumentUrl" to resultUrlLoa,
                            "payload.agreement.isLoaUploaded" to true,
                        ),
                    )
                } else {
                    gradLoanDisbRepository.updateContractSigned(
                        disbursement.loanId ?: 0,
                        resultUrlLoa,
                        true,
                    )
                }

                // The in-memory copy is updated too, because the submit gate and the request read
                // it, not the store.
                disbursement.loaDocumentUrl = resultUrlLoa
                disbursement.isLoaUploaded = true
            }
        } else if (configManager.isQuoteFeatureEnabled) {
            // Reached when the quote feature is on but no LOA upload is needed: the status is not
            // SUCCESS, the contract path is empty, or the LOA is already uploaded. Each case is
            // tracked as a failed LOA upload, but the NOT_SENT event is posted only for an empty
            // contract path, and the method goes on in every case.
            taskSubmissionStatusEventTracker.trackTaskStatus(
                taskType = TaskType.DISBURSEMENT,
                success = false,
                task = taskId,
                sourceData = if (usesFirestore) DataSource.FIRESTORE_READ else DataSource.SQLITE_READ,
                reason = "Gagal unggah form akad",
            )

            if (disbursement.contractPath.isNullOrEmpty()) {
                nyBusWrapper.getBus().post(
                    UpdateStatusEvent(
                        taskId = taskHolder.id,
                        sentStatus = SentStatus.NOT_SENT,
                        message = "Gagal unggah form akad",
                        taskStatus = taskHolder.status,
                    ),
                )
            }
        }

        // Only a SUCCESS disbursement with a non-empty photo path is considered here.
        if (disbursement.needsLivePhotoUpload()) {
            val dateFormat = dateHelperWrapper.formatTimestamp()
            // Example: for loan 42 this gives
            // <timestamp>_Live-Photo-GradLoan-Disbursement_42.jpeg, with the timestamp format set
            // by dateHelperWrapper.
            val newImageFileName =
                "${dateFormat}_Live-Photo-GradLoan-Disbursement_${disbursement.loanId}.jpeg"

            // Blur and blackout are checked on the local file only to feed the photo tracker; the
            // results never block the upload. A blackout check that itself fails counts as not
            // black.
            val isBlur = !blurDetectionEngine.isSharp(disbursement.disbLivePhotoUrl.orEmpty())
            val isBlackout =
                when (val blackoutResult = blackoutDetectionEngine.isBlackout(disbursement.disbLivePhotoUrl.orEmpty())) {
                    is BlackoutResult.Success -> blackoutResult.isBlackout
                    is BlackoutResult.Failure -> false
                }
            photoStatusEventTracker.onPhotoStatusEvent(
                flow = CommonPhotoStatusFlowParam.SEND_DISBURSEMENT_TASK,
                blur = isBlur,
                black = isBlackout,
                imageType = CommonPhotoStatusImageTypeParam.LIVE_PHOTO,
                contentType = ContentType.IMAGE,
                reason = "",
            )

            // The photo goes under the folder loanId/<loanId>, a different prefix from the LOA's
            // loan/<loanId>.
            val (resultUrlLivePhoto: String, errorLivePhoto: String?) = uploadAndTrack(
                filePath = disbursement.disbLivePhotoUrl.orEmpty(),
                fileName = newImageFileName,
                folder = "loanId/${disbursement.loanId}",
                contentType = ContentType.IMAGE,
                imageTypeParam = CommonUploadStatusImageTypeParam.LIVE_PHOTO,
                label = "live photo",
            )

            if (resultUrlLivePhoto.isEmpty()) {
                reportFailure(
                    errorMessage = errorLivePhoto,
                    taskHolder = taskHolder,
                    failedMessage = "Gagal unggah live photo mitra ${disbursement.loanId}",
                )
                // Returning here skips submitDisbursement, so the task is not sent with a local
                // photo path.
                return
            } else {
                // Persists the remote URL in the active store and then in memory, so the request
                // carries the uploaded URL and not the local path.
                if (usesFirestore) {
                    disbRepositoryV2.update(
                        documentId = disbursement.taskId.toString(),
                        data = mapOf("payload.agreement.disbLivePhotoUrl" to resultUrlLivePhoto),
                    )
                } else {
                    disbRepository.updateReference(
                        resultUrlLivePhoto,
                        disbursement.loanId ?: 0,
                    )
                }

                disbursement.disbLivePhotoUrl = resultUrlLivePhoto
            }
        }

        // With the quote feature off no LOA is required, so this is true; with it on, a null flag
        // counts as not uploaded.
        val isLoaUploadedDone =
            !configManager.isQuoteFeatureEnabled || disbursement.isLoaUploaded == true
        val canSubmitDisbursement =
            disbursement.disbursementStatus == DisbursementStatus.SUCCESS && isLoaUploadedDone
        // Any status other than SUCCESS (for example FAILED or EMPTY) is submitted without LOA
        // checks.
        val canSubmitFailedDisbursement = disbursement.disbursementStatus != DisbursementStatus.SUCCESS
        // Example: quote on, status SUCCESS, isLoaUploaded false: both flags are false, so the
        // method returns without submitting.
        if (!canSubmitFailedDisbursement && !canSubmitDisbursement) return

        submitDisbursement(
            taskHolder = taskHolder,
            disbursement = disbursement,
        )
    }

    /**
     * Passed as beforeReport after a failed LOA upload.
     */
    private fun GraduationLoanDisbursement.clearLoaUploaded() {
        isLoaUploaded = false
    }

    /**
     * Carries the id and status from whichever task source is active; status events echo this
     * status back to the UI.
     */
    data class TaskHolder(
        val id: Int,
        val status: TaskStatus,
    )

    /**
     * Builds the user message from the upload error, runs beforeReport, tracks the failure, and
     * posts NOT_SENT. For a missing-file or permission error in Firestore mode, it also deletes
     * the task's payload and sets workingStatus back to PENDING, so the task must be worked again.
     */
    private fun reportFailure(
        errorMessage: String?,
        taskHolder: TaskHolder,
        failedMessage: String,
        beforeReport: () -> Unit = {},
    ) {
        // Matches only the exact error strings: a message with extra text, such as "Permission
        // denied: x", falls through to failedMessage.
        val isFileMissing = errorMessage == "File tidak ditemukan"
        val isPermissionDenied = errorMessage == "Permission denied"
        val resolvedMessage = when {
            isFileMissing -> "File tidak ditemukan, terdeteksi kamu clear data atau ganti device, silahkan kerjakan kembali tugas ini"
            isPermissionDenied -> "Akses foto selfie ditolak (permission denied). Silakan ambil ulang foto selfie dan kerjakan kembali tugas ini."
            else -> failedMessage
        }

        beforeReport()
        taskSubmissionStatusEventTracker.trackTaskStatus(
            taskType = TaskType.DISBURSEMENT,
            success = false,
            task = taskId,
            sourceData = if (usesFirestore) DataSource.FIRESTORE_READ else DataSource.SQLITE_READ,
            reason = resolvedMessage,
        )
        // Only the Firestore document is reset; in local mode these errors leave stored data
        // unchanged.
        if ((isFileMissing || isPermissionDenied) && usesFirestore) {
            disbRepositoryV2.update(
                documentId = taskId.toString(),
                data = mapOf(
                    "payload" to FieldValue.delete(),
                    "workingStatus" to TaskStatus.PENDING,
                ),
            )
        }
        nyBusWrapper.getBus().post(
            UpdateStatusEvent(
                taskId = taskHolder.id,
                sentStatus = SentStatus.NOT_SENT,
                message = resolvedMessage,
                taskStatus = taskHolder.status,
            ),
        )
    }

    /**
     * Evaluated on every access rather than cached.
     */
    private val usesFirestore: Boolean
        get() = configManager.isRewardFeatureEnabled

    /**
     * Maps FINISHED to COMPLETED and passes other values, null included, through. Since execute
     * reaches the submit only for a FINISHED disbursement, the request carries COMPLETED.
     */
    private fun toCompletedStatus(status: TaskStatus?): TaskStatus? {
        return if (status == TaskStatus.FINISHED) TaskStatus.COMPLETED else status
    }

    // Skipped when the photo already points to an https URL
    private fun GraduationLoanDisbursement.needsLivePhotoUpload(): Boolean {
        // A null or empty photo path returns false, so a SUCCESS disbursement without a photo goes
        // straight to the submit gate.
        return disbursementStatus == DisbursementStatus.SUCCESS &&
            !disbLivePhotoUrl.isNullOrEmpty() &&
            disbLivePhotoUrl?.startsWith("https") != true
    }

    private fun GraduationLoanDisbursement.needsLoaUpload(isQuoteFeatureEnabled: Boolean): Boolean {
        // All four conditions must hold; a null isLoaUploaded counts as not uploaded.
        return disbursementStatus == DisbursementStatus.SUCCESS &&
            !contractPath.isNullOrEmpty() &&
            isLoaUploaded != true &&
            isQuoteFeatureEnabled
    }

    /**
     * Builds the request with fallbacks for missing fields: locations default to 0.0/0.0, strings
     * to empty, the match flag to false and the ids to 0. radius is converted with toString, so a
     * null radius becomes the text "null".
     */
    private suspend fun submitDisbursement(
        taskHolder: TaskHolder,
        disbursement: GraduationLoanDisbursement,
    ) {
        val sendDisbursement = GraduationLoanDisbursementRequest(
            taskId = disbursement.taskId,
            status = toCompletedStatus(disbursement.taskStatus),
            actualLocation = disbursement.actualLocation ?: LocationData(0.0, 0.0),
            scheduledLocation = disbursement.scheduledLocation ?: LocationData(0.0, 0.0),
            actualDateTime = disbursement.actualDateTime.orEmpty(),
            isLocationMatched = disbursement.isLocationMatched ?: false,
            radius = disbursement.radius.toString(),
            agreement = GraduationLoanAgreement(
                participantId = disbursement.participantId ?: 0,
                loanId = disbursement.loanId ?: 0,
                status = disbursement.disbursementStatus,
                loaDocumentUrl = disbursement.loaDocumentUrl.orEmpty(),
                reason = disbursement.reason.orEmpty(),
                disbLivePhotoUrl = disbursement.disbLivePhotoUrl.orEmpty(),
            ),
        )

        // A null result skips both branches of the fold, so no tracking or status event follows.
        val result = gradLoanDisbRepository.submitDisbursement(sendDisbursement)

        result?.fold(
            ifLeft = {
                taskSubmissionStatusEventTracker.trackTaskStatus(
                    taskType = TaskType.DISBURSEMENT,
                    success = false,
                    task = taskId,
                    sourceData = if (usesFirestore) DataSource.FIRESTORE_READ else DataSource.SQLITE_READ,
                    reason = it.message,
                )
                nyBusWrapper.getBus().post(
                    UpdateStatusEvent(
                        taskId = taskHolder.id,
                        sentStatus = SentStatus.NOT_SENT,
                        message = it.message,
                        taskStatus = taskHolder.status,
                    ),
                )
            },
            ifRight = {
                if (usesFirestore) {
                    // In Firestore mode, a successful send of a FAILED disbursement clears the
                    // payload and returns the task to PENDING so it can be worked again; any other
                    // status is marked SENT.
                    val isResubmit = disbursement.disbursementStatus == DisbursementStatus.FAILED
                    if (isResubmit) {
                        disbRepositoryV2.update(
                            documentId = taskId.toString(),
                            data = mapOf(
                                "payload" to FieldValue.delete(),
                                "workingStatus" to TaskStatus.PENDING,
                            ),
                        )
                    } else {
                        disbRepositoryV2.update(
                            documentId = taskId.toString(),
                            data = mapOf("workingStatus" to TaskStatus.SENT),
                        )
                    }
                } else {
                    // Local mode marks the task SENT in both the grad-loan and the generic
                    // disbursement stores.
                    gradLoanDisbRepository.updateTaskStatus(taskHolder.id, TaskStatus.SENT)
                    disbRepository.updateTaskStatus(taskHolder.id, TaskStatus.SENT)
                }
                taskSubmissionStatusEventTracker.trackTaskStatus(
                    taskType = TaskType.DISBURSEMENT,
                    success = true,
                    task = taskId,
                    sourceData = if (usesFirestore) DataSource.FIRESTORE_READ else DataSource.SQLITE_READ,
                )
                nyBusWrapper.getBus().post(
                    UpdateStatusEvent(
                        taskId = taskHolder.id,
                        sentStatus = SentStatus.SENT,
                        message = it.message,
                        taskStatus = taskHolder.status,
                    ),
                )
            },
        )
    }

    /**
     * Uploads the file keyed by its local path and returns (url, null) on success or ("", message)
     * on failure, reporting either outcome to the upload tracker with the given image type.
     */
    private suspend fun uploadAndTrack(
        filePath: String,
        fileName: String,
        folder: String,
        contentType: ContentType,
        imageTypeParam: CommonUploadStatusImageTypeParam,
        label: String,
    ): Pair<String, String?> {
        val result = uploadRepository.uploadFile(
            key = filePath,
            fileName = fileName,
            contentType = contentType,
            folder = folder,
        )

        return if (result is Either.Right) {
            uploadStatusEventTracker.onUploadStatusEvent(
                flowParam = CommonUploadStatusFlowParam.SEND_DISBURSEMENT_TASK,
                imageTypeParam = imageTypeParam,
                contentType = contentType,
                success = true,
            )
            // A Right with a null value or URL is tracked as a success but returns an empty URL,
            // which callers then treat as a failed upload.
            result.value?.url.orEmpty() to null
        } else {
            // A null error message becomes an empty string, so reportFailure falls back to its
            // default message.
            val errorMessage = (result as? Either.Left)?.value?.message.orEmpty()
            uploadStatusEventTracker.onUploadStatusEvent(
                flowParam = CommonUploadStatusFlowParam.SEND_DISBURSEMENT_TASK,
                imageTypeParam = imageTypeParam,
                contentType = contentType,
                success = false,
                note = errorMessage,
            )
            // label is used only in this log line.
            Timber.e("Upload $label disbursement cashless error : $errorMessage")
            "" to errorMessage
        }
    }
}
