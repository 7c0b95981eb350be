/*
 * Submits a repayment task. It reads the task and its participants from Firestore, checks each
 * participant and, when the config flags are on, the check-in photo and location. It then writes a
 * repayment request document and marks the task SENT. Control runs from execute to sendRepayment,
 * which branches on finalStatus; only FINISHED goes on to constructRequestAndSend, which builds
 * the participant requests and passes them to submitRepaymentToFirestore. Each outcome is posted
 * to the bus as an UpdateStatusEvent and recorded by the task-status tracker, and the check-in
 * photo step waits on the local upload records for up to 60 seconds.
 */
package com.elnera.repayment.domain.usecase

import android.content.Context
import arrow.core.Either
import com.elnera.analytics.tracker.status.TaskSubmissionStatusEventTracker
import com.elnera.common.base.BaseUseCase
import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.DataSource
import com.elnera.common.data.local.enums.SentStatus
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.extensions.isFalse
import com.elnera.common.extensions.isNetworkAvailable
import com.elnera.common.extensions.isNotNullOrEmpty
import com.elnera.common.extensions.isTrue
import com.elnera.common.extensions.toDoubleOrZero
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.extensions.valueOrDefault
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.userdata.UserManagerPreferences
import com.elnera.common.utils.SuperAppFailure
import com.elnera.repayment.data.remote.model.firestore.RepaymentFirestoreParticipant
import com.elnera.repayment.data.remote.model.firestore.RepaymentFirestorePayload
import com.elnera.repayment.data.remote.model.request.RepaymentFirestoreRequest
import com.elnera.repayment.domain.model.RepaymentParticipantRequest
import com.elnera.repayment.domain.repositories.RepaymentRepositoryV2
import com.elnera.repaymentPublic.data.local.enums.NewPaymentMethod
import com.elnera.superapppublic.bus.NYBusWrapper
import com.elnera.superapppublic.bus.ProgressWithTextEvent
import com.elnera.superapppublic.bus.UpdateStatusEvent
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.model.TaskFirestore
import com.elnera.superapppublic.domain.repository.LoanRepository
import com.elnera.superapppublic.domain.repository.UploadRepository
import com.elnera.superapppublic.domain.repository.UserRepositoryPublic
import com.elnera.superapppublic.domain.usecase.GetVersionNumberApp
import com.elnera.superapppublic.utils.UploadManager
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.Source
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber

/**
 * Takes a task id and returns Right(null) whenever sendRepayment's try block completes. That
 * includes rejections found inside the nested methods, because they return normally after posting
 * NOT_SENT. Left comes only from an exception caught in sendRepayment. The repaymentFirestore
 * property is the collection that receives the request documents, while task and participant reads
 * go through repositoryV2.
 */
class SendRepaymentFirestoreUseCase(
    private val context: Context,
    private val repositoryV2: RepaymentRepositoryV2,
    private val repaymentFirestore: CollectionReference,
    private val loanRepositoryV2: LoanRepository,
    private val nyBusWrapper: NYBusWrapper,
    private val dateHelperWrapper: DateHelperWrapper,
    private val getVersionNumberApp: GetVersionNumberApp,
    private val userManagerPreferences: UserManagerPreferences,
    private val userRepository: UserRepositoryPublic,
    private val taskSubmissionStatusEventTracker: TaskSubmissionStatusEventTracker,
    private val configManager: ConfigManager,
    private val uploadRepository: UploadRepository,
    private val uploadManager: UploadManager,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<Int, Unit?>(dispatcher) {

    /**
     * Resolves the check-in photo URL. Uses the Firestore URL when no upload record exists,
     * otherwise waits for the upload (re-triggering a failed one) to finish.
     */
    private suspend fun resolvePhotoUrl(
        normalizedTaskId: String,
        type: String,
        firestoreUrl: String?
    ): Either<SuperAppFailure, String> {
        // Builds the key of the upload record, shared with pollUntilDone and retryFailedUpload.
        // For example, task 42 and type "checkIn" give "42_checkIn".
        val uniqueId = "${normalizedTaskId}_$type"
        val uploadFile = uploadRepository.getUploadFileByName(uniqueId)

        return when {
            // No upload record — use the Firestore URL, or tell the user to take a photo
            uploadFile == null -> {
                // With no local upload record, the photo counts as already uploaded only if
                // Firestore holds a non-blank URL; a null or blank URL asks the user to take the
                // photo.
                if (!firestoreUrl.isNullOrBlank()) Either.Right(firestoreUrl)
                else Either.Left(SuperAppFailure(message = "Harap ambil foto terlebih dahulu"))
            }
            // Upload failed — re-trigger it and wait for the result
            !uploadFile.errorMessage.isNullOrBlank() -> {
                // Network is checked before retrying, so an offline device gets an immediate Left
                // and the failed record is left untouched.
                if (!context.isNetworkAvailable())
                    Either.Left(SuperAppFailure(message = "Tidak ada koneksi internet, pastikan perangkat terhubung dan coba lagi"))
                else {
                    // Re-queues the failed upload under the same key, then blocks in pollUntilDone
                    // until that record resolves or 60 seconds pass.
                    uploadManager.retryFailedUpload(uniqueId)
                    pollUntilDone(normalizedTaskId, type)
                }
            }
            // Upload in progress — poll until it finishes
            else -> {
                // A record with no error message is treated as still uploading, so it is polled
                // rather than re-triggered, again only when online.
                if (!context.isNetworkAvailable())
                    Either.Left(SuperAppFailure(message = "Tidak ada koneksi internet, pastikan perangkat terhubung dan coba lagi"))
                else
                    pollUntilDone(normalizedTaskId, type)
            }
        }
    }

    /**
     * Single-emission wait: observes the upload files and resumes once
     * the record disappears or its errorMessage becomes non-blank.
     * Three outcomes:
     *   - 60s timeout       → Left (user should retry manually)
     *   - Record deleted    → read Firestore; URL found → Right, not found → Left (retry)
     *   - errorMessage set  → Left
     */
    private suspend fun pollUntilDone(normalizedTaskId: String, type: String): Either<SuperAppFailure, String> {
        val uniqueId = "${normalizedTaskId}_$type"
        // withTimeoutOrNull yields null when 60,000 ms pass without a matching emission, which the
        // when below reports as a failed upload.
        val record = withTimeoutOrNull(60_000L) {
            // Observes all upload files of the task and keeps only this key's entry; first stops
            // collecting at the first list where that entry is gone or carries an error.
            uploadRepository.observeUploadFiles(normalizedTaskId)
                .first { files ->
                    val entry = files.find { it.uniqueId == uniqueId }
                    // Stop when: entry is gone (success) OR errorMessage is set (failure)
                    entry == null || !entry.errorMessage.isNullOrBlank()
                }
        }
        // record is the whole file list from the matching emission, not the entry itself, so the
        // entry is looked up again to tell a failure from a finished upload.
        return when {
            // Timeout
            record == null -> Either.Left(SuperAppFailure(message = "Upload foto gagal, silakan coba ulang"))
            // Upload failed
            !record.find { it.uniqueId == uniqueId }?.errorMessage.isNullOrBlank() -> Either.Left(SuperAppFailure(message = "Upload foto gagal, silakan coba ulang"))
            // Upload done — read the URL written to Firestore
            else -> {
                // normalizedTaskId is always produced from an Int task id in this class, so toInt
                // parses. A finished upload still needs a non-blank check-in URL in the task
                // document, or it is reported as failed.
                val firestoreUrl = repositoryV2.getTaskById(normalizedTaskId.toInt(), Source.DEFAULT)
                    ?.payload?.checkIn?.url
                if (!firestoreUrl.isNullOrBlank()) Either.Right(firestoreUrl)
                else Either.Left(SuperAppFailure(message = "Upload foto gagal, silakan coba ulang"))
            }
        }
    }

    /**
     * Reads the task and its participants, then routes on the task's finalStatus. Every branch,
     * and the catch block, posts ProgressWithTextEvent(progress = 1) before returning.
     */
    private suspend fun sendRepayment(taskId: Int): Either<SuperAppFailure, Unit?> {
        val repaymentFirestore: TaskFirestore<RepaymentFirestorePayload, JsonObject>? =
            repositoryV2.getTaskById(taskId, Source.DEFAULT)
        val repaymentFirestoreParticipant =
            repositoryV2.getParticipantsByTaskId(taskId, Source.DEFAULT)
        return try {
            // A missing task document makes finalStatus null, which falls into the else branch
            // together with any other status.
            when (repaymentFirestore?.finalStatus) {
                TaskStatus.FINISHED -> {
                    constructRequestAndSend(taskId, repaymentFirestore, repaymentFirestoreParticipant)
                }

                // An IN_PROGRESS task is not sent. The user gets a NOT_SENT status with the
                // reason, and the task status is passed through unchanged.
                TaskStatus.IN_PROGRESS -> {
                    val message = "Tugas ini belum dikerjakan. Kerjakan tugas sebelum dikirim"
                    taskSubmissionStatusEventTracker.trackTaskStatus(
                        TaskType.REPAYMENT,
                        false,
                        taskId,
                        DataSource.FIRESTORE_READ,
                        message
                    )
                    nyBusWrapper.getBus().post(
                        UpdateStatusEvent(
                            taskId = taskId,
                            sentStatus = SentStatus.NOT_SENT,
                            message = message,
                            taskStatus = repaymentFirestore?.finalStatus
                        ))
                }

                // A task already SENT is refused and the user is pointed to check it elsewhere, so
                // the repayment document is not written a second time.
                TaskStatus.SENT -> {
                    val message = "Tugas sudah dikirim. Harap cek di MIS"
                    taskSubmissionStatusEventTracker.trackTaskStatus(
                        TaskType.REPAYMENT,
                        false,
                        taskId,
                        DataSource.FIRESTORE_READ,
                        message
                    )
                    nyBusWrapper.getBus().post(
                        UpdateStatusEvent(
                            taskId = taskId,
                            sentStatus = SentStatus.NOT_SENT,
                            message = message,
                            taskStatus = repaymentFirestore?.finalStatus
                        ))
                }

                else -> {
                    // Any status other than the three handled above gets the same not-yet-done
                    // message as IN_PROGRESS.
                    val message = "Tugas ini belum dikerjakan. Kerjakan tugas sebelum dikirim"
                    taskSubmissionStatusEventTracker.trackTaskStatus(
                        TaskType.REPAYMENT,
                        false,
                        taskId,
                        DataSource.FIRESTORE_READ,
                        message
                    )
                    nyBusWrapper.getBus().post(
                        UpdateStatusEvent(
                            taskId = taskId,
                            sentStatus = SentStatus.NOT_SENT,
                            message = message,
                            taskStatus = repaymentFirestore?.finalStatus
                        ))
                }
            }
            // Posted after each branch, success or rejection, so the progress indicator ends in
            // every case.
            nyBusWrapper.getBus().post(ProgressWithTextEvent(progress = 1))
            Either.Right(null) // Success
        } catch (e: Exception) {
            // An exception without a message is reported with the not-yet-done text.
            val errorMessage = e.message.valueOrDefault("Tugas ini belum dikerjakan. Kerjakan tugas sebelum dikirim")
            Timber.e(e, "Error sending Repayment Firestore: $errorMessage")
            taskSubmissionStatusEventTracker.trackTaskStatus(
                TaskType.REPAYMENT,
                false,
                taskId,
                DataSource.FIRESTORE_READ,
                errorMessage
            )
            // taskStatus is null here because the failure may come before any status is known.
            nyBusWrapper.getBus().post(
                UpdateStatusEvent(
                    taskId = taskId,
                    sentStatus = SentStatus.NOT_SENT,
                    message = errorMessage,
                    taskStatus = null
                )
            )
            nyBusWrapper.getBus().post(ProgressWithTextEvent(progress = 1))
            // This is the only path on which execute returns Left.
            Either.Left(SuperAppFailure(message = errorMessage))
        }
    }

    /**
     * Turns each Firestore participant into a RepaymentParticipantRequest, stops at the first
     * participant that fails validation, and submits only when all of them pass.
     */
    private suspend fun constructRequestAndSend(
        taskId: Int,
        repaymentFirestore: TaskFirestore<RepaymentFirestorePayload, JsonObject>?,
        repaymentFirestoreParticipant: List<RepaymentFirestoreParticipant>?
    ) {
        val participantsRequest = mutableListOf<RepaymentParticipantRequest>()
        // SENDING is posted before validation, so a later rejection overrides it with NOT_SENT.
        nyBusWrapper.getBus().post(
            UpdateStatusEvent(
                taskId = taskId,
                taskStatus = null,
                sentStatus = SentStatus.SENDING,
             ))
        repaymentFirestoreParticipant?.forEach { it ->
            val paymentChannel = if (it.neobankDate.isNotNullOrEmpty()) "NeoWallet"  else it.paymentChannel ?: ""
            // Looks up each participant's loan for the customer number and paid-installment count.
            // A participantId that is not a number is looked up as 0.
            val loan = loanRepositoryV2.getLoanById(it.participantId.toIntOrZero(), Source.DEFAULT)
            // type is sent empty whenever a payment channel is set, so paymentType is used only
            // when the channel is null or empty.
            val paymentType = when {
                !it.paymentChannel.isNullOrEmpty() -> ""
                else -> it.paymentType ?: ""
            }
            // Absent partners with a paid installment must have a delegation customer number
            val isValidDelegation = if (it.presence.isFalse() && it.paidInstallment.toIntOrZero() > 0)
                // For example, presence false with paidInstallment "50000" requires a non-empty
                // delegationCustomerNumber, while a present partner or a zero installment always
                // passes.
                it.delegationCustomerNumber.isNotNullOrEmpty() else true
            // One representative detail with an empty customerNumberTr makes the participant
            // invalid; a null list passes.
            val invalidRepresentativeDetail =
                it.representativeDetail?.find { detail -> detail.customerNumberTr.isEmpty() }
                val isRepresentativeDetailValid = invalidRepresentativeDetail == null
            // A single invalid participant rejects the whole task. Requests already built are
            // dropped and nothing is written to Firestore.
            if (!isValidDelegation || !isRepresentativeDetailValid) {
                val message = "Loan ID ${it.participantId} terdeteksi belum memilih mitra yang dititipkan uang. Silakan pilih mitra yang dititipkan terlebih dahulu"
                taskSubmissionStatusEventTracker.trackTaskStatus(
                    TaskType.REPAYMENT,
                    false,
                    taskId,
                    DataSource.FIRESTORE_READ,
                    message
                )
                nyBusWrapper.getBus().post(
                    UpdateStatusEvent(
                        taskId = taskId,
                        sentStatus = SentStatus.NOT_SENT,
                        message = message,
                        taskStatus = TaskStatus.REJECT
                    ))
                // forEach is inline, so this return leaves constructRequestAndSend entirely, not
                // just the current participant.
                return
            }
            // Firestore and Gson read the stored code back as Long or Double; anything not a number is sent as 0.
            val reason = (it.reason as? Number)?.toInt() ?: 0
            val faceUrl = it.faceUrl ?: ""
            val deathCertificate = it.deathCertificate ?: ""
            val customerNumber = loan?.customerNumber
            // if loanType not drop out, make formDropOut null
            val dropOutForm = if(it.loanType?.contains(NewPaymentMethod.DROP_OUT.value, true).isTrue()) it.dropOutForm else null
            // A pay-later participant is sent with amount 0; others send null.
            val payLater = if(it.isPayLater == true) 0 else null
            val partnerAlternatePaymentLocation = it.paymentLocation ?: ""
            // Taken from the loan record rather than the participant, and null when the loan was
            // not found.
            val latestInstallmentPaidCount = loan?.installmentPaidCount
            participantsRequest.add(
                element = RepaymentParticipantRequest(
                    id = it.id,
                    loanId = it.participantId,
                    presence = it.presence,
                    causeOfAbsence = it.causeOfAbsence,
                    type = paymentType,
                    presenceLoan = it.presenceLoan,
                    paidInstallment = it.paidInstallment,
                    partialRepayment = it.partialRepayment,
                    frequency = it.frequency,
                    reason = reason,
                    customerNumber = customerNumber,
                    delegationCustomerNumber = it.delegationCustomerNumber,
                    representativeDetail = it.representativeDetail?.toMutableList(),
                    isFaceMatched = it.isFaceMatched,
                    faceUrl = faceUrl,
                    deathCertificate = deathCertificate,
                    deathDate = it.deathDate,
                    dropOutForm = dropOutForm,
                    isQrMatched = it.isQrMatched,
                    payLaterAmount = payLater,
                    reasonPartnerCondition = it.reasonPartnerCondition,
                    reasonBusinessCondition = it.reasonBusinessCondition,
                    reasonPartnersAbilityToPay = it.reasonPartnersAbilityToPay,
                    paymentLocation = partnerAlternatePaymentLocation,
                    installmentPaidCount = latestInstallmentPaidCount,
                    paymentChannel = paymentChannel,
                )
            )
        }
        // Reached only when every participant passed validation. An empty or null participant list
        // reaches it with no requests.
        submitRepaymentToFirestore(taskId, repaymentFirestore, participantsRequest)
    }

    /**
     * Applies the photo and location checks, writes the repayment request document, then sets the
     * task fields that mark it SENT. Each rejection returns before any write.
     */
    private suspend fun submitRepaymentToFirestore(
        taskId: Int,
        repaymentFirestore: TaskFirestore<RepaymentFirestorePayload, JsonObject>?,
        participantsRequest: List<RepaymentParticipantRequest>
    ) {
        // Photo: resolve the check-in photo URL from the upload state when enabled
        var photoUrl: String? = repaymentFirestore?.payload?.checkIn?.url
        // With this flag off, the check-in URL from the task document is used as is and may be
        // null.
        if (configManager.isOfferFeatureEnabled) {
            val normalizedTaskId = taskId.toString()
            // Returns Left when no photo exists or the upload fails
            val photoResult = resolvePhotoUrl(
                normalizedTaskId,
                "checkIn",
                repaymentFirestore?.payload?.checkIn?.url
            )
            when (photoResult) {
                is Either.Left -> {
                    // The failure text from resolvePhotoUrl is passed to the user unchanged.
                    val failureMsg = photoResult.value.message
                    taskSubmissionStatusEventTracker.trackTaskStatus(
                        TaskType.REPAYMENT,
                        false,
                        taskId,
                        DataSource.FIRESTORE_READ,
                        failureMsg
                    )
                    nyBusWrapper.getBus().post(
                        UpdateStatusEvent(
                            taskId = taskId,
                            sentStatus = SentStatus.NOT_SENT,
                            message = failureMsg,
                            taskStatus = TaskStatus.REJECT
                        )
                    )
                    // Rejected before any write, so the task can be submitted again once the photo
                    // is fixed.
                    return
                }
                is Either.Right -> photoUrl = photoResult.value
            }
        }
        // With this flag off, a null actualLocation is allowed and is simply sent as null.
        if (configManager.isHomeEnabled) {
            // Check-in location is required when enabled
            val actualLocation = repaymentFirestore?.payload?.actualLocation
            if (actualLocation == null) {
                val message = "Check In Lokasi tidak ditemukan, harap lakukan checkin terlebih dahulu"
                taskSubmissionStatusEventTracker.trackTaskStatus(
                    TaskType.REPAYMENT,
                    false,
                    taskId,
                    DataSource.FIRESTORE_READ,
                    message
                )
                nyBusWrapper.getBus().post(
                    UpdateStatusEvent(
                        taskId = taskId,
                        sentStatus = SentStatus.NOT_SENT,
                        message = message,
                        taskStatus = TaskStatus.REJECT
                    )
                )
                return
            }
        }

        // A failed version lookup sends an empty app version instead of stopping the submission.
        val version = getVersionNumberApp.invoke(null).orNull() ?: ""
        val nowString = dateHelperWrapper.getNowString()
        val userId = userManagerPreferences.getUserId()
        // The task is marked SENT only after the repayment document is written, so a failed
        // write leaves the task able to be sent again.
        val fields = mapOf(
            "workingStatus" to TaskStatus.SENT,
            "payload.assigneeId" to userId,
            "payload.appVersion" to version,
            "payload.sendAt" to nowString
        )

        // With no task document or payload, no request document is written, yet the fields below
        // are still set and SENT is reported.
        val payload = repaymentFirestore?.payload
        if (repaymentFirestore != null && payload != null) {
            val unreadNotification = userRepository.getUnreadCount()
            val repaymentRequest = RepaymentFirestoreRequest(
                branchId = unreadNotification,
                taskType = TaskType.REPAYMENT.toString(),
                taskId = taskId,
                targetType = repaymentFirestore.targetType?.name,
                targetId = repaymentFirestore.targetId,
                actualDateTime = payload.actualDateTime ?: dateHelperWrapper.getNowString(),
                actualLocation = payload.actualLocation,
                scheduledLocation = LocationData(
                    latitude = repaymentFirestore.scheduledLat.toDoubleOrZero(),
                    longitude = repaymentFirestore.scheduledLong.toDoubleOrZero()
                ),
                isLocationMatched = payload.isLocationMatched,
                participants = participantsRequest,
                assigneeId = userId,
                status = TaskStatus.PENDING,
                sendAt = nowString,
                appVersion = version,
                photoUrl = photoUrl
            )
            // `this.` is required: the parameter repaymentFirestore shadows the collection
            // property. Online, the write is awaited; a failure is logged and thrown, so NOT_SENT
            // is reported instead of SENT. Offline it stays queued, as Firestore only answers once
            // connected.
            val writeTask = this.repaymentFirestore
                .document(taskId.toString())
                .set(repaymentRequest)
                .addOnFailureListener { e -> logFirestoreWriteFailure(e) }
            // Offline, the write is not awaited and this method goes on to mark the task SENT,
            // depending on Firestore to deliver the queued write later.
            if (context.isNetworkAvailable()) writeTask.await()
        }
        // Runs after the awaited write, so a thrown write failure never reaches this line and the
        // task status stays unchanged.
        repositoryV2.setTaskFields(taskId, fields)
        // Success is tracked only after both writes have run without throwing.
        taskSubmissionStatusEventTracker.trackTaskStatus(
            TaskType.REPAYMENT,
            true,
            taskId,
            DataSource.FIRESTORE_READ
        )
        nyBusWrapper.getBus().post(
            UpdateStatusEvent(
                taskId = taskId,
                sentStatus = SentStatus.SENT,
                message = "Success",
                taskStatus = TaskStatus.SENT
            ))
    }

    /**
     * Logs only the message of a failed document write; the exception itself is thrown again by
     * await when online.
     */
    private fun logFirestoreWriteFailure(e: Exception) {
        Timber.e("Failed to write to repayment collection: ${e.message}")
    }

    /**
     * The parameter is the task id; all work happens in sendRepayment.
     */
    override suspend fun execute(params: Int): Either<SuperAppFailure, Unit?> {
        return sendRepayment(params)
    }

    companion object
}
