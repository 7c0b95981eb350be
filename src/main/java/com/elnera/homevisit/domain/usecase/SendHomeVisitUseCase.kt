/*
 * Submits one home visit task and reports the outcome through bus events and the task submission
 * tracker. The visit document comes from the local repository, or, when the Firestore read
 * decision is on, it is built from a task or schedule plan plus its loan and customer. The
 * document is then given a branch id and customer number, and, when onboarding is enabled, a
 * check-in photo URL resolved by waiting on the upload queue. Only a FINISHED document is saved.
 * The Firestore read decision is fetched twice: once to choose where to read, and again after a
 * successful save to choose how to mark the task SENT.
 */
package com.elnera.homevisit.domain.usecase

import android.content.Context

import arrow.core.Either

import com.elnera.analytics.tracker.status.TaskSubmissionStatusEventTracker
import com.elnera.common.base.BaseUseCase
import com.elnera.common.data.local.enums.DataSource
import com.elnera.common.data.local.enums.SentStatus
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.extensions.isNetworkAvailable
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.utils.SuperAppFailure
import com.elnera.homevisit.data.remote.model.HomeVisitFirestoreDoc
import com.elnera.homevisit.data.remote.model.toFirestoreDoc
import com.elnera.homevisit.domain.mapper.fromSchedulePlan
import com.elnera.homevisit.domain.mapper.fromTask
import com.elnera.homevisit.domain.model.HomeVisitSource
import com.elnera.homevisit.domain.repository.HomeVisitRepository
import com.elnera.homevisit.domain.repository.HomeVisitRepositoryV2
import com.elnera.repaymentPublic.data.local.enums.PaymentMethod
import com.elnera.superapppublic.bus.NYBusWrapper
import com.elnera.superapppublic.bus.ProgressWithTextEvent
import com.elnera.superapppublic.bus.UpdateStatusEvent
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.domain.model.CustomerIdentifier
import com.elnera.superapppublic.domain.repository.CustomerRepositoryPublic
import com.elnera.superapppublic.domain.repository.LoanRepository
import com.elnera.superapppublic.domain.repository.UploadRepository
import com.elnera.superapppublic.domain.repository.UserRepositoryPublic
import com.elnera.superapppublic.utils.UploadManager
import com.google.firebase.firestore.Source
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The param is the task id, and because the result type is Nothing?, Right(null) is the only
 * success value. Some failures reach the UI only as UpdateStatusEvent and ProgressWithTextEvent on
 * the bus while the call itself still returns Right.
 */
@Instrumented
class SendHomeVisitUseCase(
    private val shouldReadHomeVisitFirestoreUseCase: ShouldReadHomeVisitFirestoreUseCase,
    private val repository: HomeVisitRepository,
    private val repositoryV2: HomeVisitRepositoryV2,
    private val loanRepository: LoanRepository,
    private val customerRepository: CustomerRepositoryPublic,
    private val nyBusWrapper: NYBusWrapper,
    private val userRepository: UserRepositoryPublic,
    private val dateHelperWrapper: DateHelperWrapper,
    private val taskSubmissionStatusEventTracker: TaskSubmissionStatusEventTracker,
    dispatcher: CoroutineDispatcher,
    private val context: Context,
    private val configManager: ConfigManager,
    private val uploadRepository: UploadRepository,
    private val uploadManager: UploadManager,
) : BaseUseCase<Int, Nothing?>(dispatcher) {

    override suspend fun execute(params: Int): Either<SuperAppFailure, Nothing?> {
        val taskId = params

        // The first value selects the read path. The second value selects whether the record is a
        // task or a schedule plan.
        val (firestoreEnabled, firestoreWritePath) = isReadFirestore(taskId)
        val source = if (firestoreEnabled) DataSource.FIRESTORE_READ else DataSource.SQLITE_READ

        val homeVisitFirestoreDoc =
            if (!firestoreEnabled) {
                repository.getHomeVisitFirestoreDoc(taskId)
            } else {
                // Any write path other than TASK, including NONE, reads the schedule plan.
                val task = if (firestoreWritePath != HomeVisitSource.TASK) {
                    /** need to fetch task and payload first */
                    repositoryV2.getSchedule(taskId.toString())?.fromSchedulePlan()
                } else {
                    repositoryV2.getTaskById(taskId.toString(), Source.DEFAULT)?.fromTask()
                }

                // A null task or null targetId becomes id 0, and a null loan customer number
                // becomes an empty identifier. The lookups therefore still run, and the null check
                // below decides the outcome.
                val loan = loanRepository.getLoanById(task?.targetId.toIntOrZero(), Source.DEFAULT)
                val customer = customerRepository.getByIdentifier(
                    CustomerIdentifier(loan?.customerNumber ?: "", 0L),
                    Source.DEFAULT,
                )

                // A task without a payload counts as not found, just like a missing task, loan or
                // customer.
                if (task == null || task.payload == null || loan == null || customer == null) {
                    null
                } else {
                    task.toFirestoreDoc(customer)
                }
            }

        // Progress 1 is posted after the NOT_SENT status, and this is the only branch that returns
        // Left.
        if (homeVisitFirestoreDoc == null) {
            val message = "Terjadi kesalahan task home visit tidak ditemukan."
            nyBusWrapper.getBus().post(UpdateStatusEvent(taskId, message, SentStatus.NOT_SENT, null))
            nyBusWrapper.getBus().post(ProgressWithTextEvent(progress = 1))
            return Either.Left(SuperAppFailure(message = message))
        }

        // The loan is read again by the document's own loanId to copy its customer number. If no
        // loan is found, customerNumber is set to null.
        val loan = loanRepository.getLoanById(homeVisitFirestoreDoc.loanId.toIntOrZero())

        // The value is stored as branchId through toIntOrZero, so a null or non-numeric value
        // becomes 0.
        val branchId = userRepository.getUnreadCount()

        homeVisitFirestoreDoc.apply {
            this.branchId = branchId.toIntOrZero()
            customerNumber = loan?.customerNumber
        }

        // The fallback order is the document photoUrl, then checkInUrl, then the check-in URL in
        // the stored task payload. The task is fetched only when the first two are both null.
        if (configManager.isOnboardingEnabled) {
            val photoResult = resolvePhotoUrl(
                taskId = taskId.toString(),
                evidenceType = "checkIn",
                legacyPhotoUrl = homeVisitFirestoreDoc.photoUrl ?: homeVisitFirestoreDoc.checkInUrl
                    ?: repositoryV2.getTaskById(taskId.toString(), Source.DEFAULT)?.payload?.checkIn?.url,
            )

            when (photoResult) {
                is Either.Left -> {
                    // A photo failure is posted with TaskStatus.REJECT and the failure message,
                    // and the task is not saved.
                    nyBusWrapper.getBus().post(UpdateStatusEvent(taskId, photoResult.value.message, SentStatus.NOT_SENT, TaskStatus.REJECT))
                    nyBusWrapper.getBus().post(ProgressWithTextEvent(progress = 1))
                    // The rejection is reported only through the bus, and the caller receives
                    // Right(null).
                    return Either.Right(null)
                }

                is Either.Right -> {
                    // photoUrl now available - continue normal flow
                    homeVisitFirestoreDoc.photoUrl = photoResult.value
                }
            }
        }

        // Only FINISHED documents are submitted. A SENT document or any other status only posts an
        // explanatory NOT_SENT event.
        if (homeVisitFirestoreDoc.status != TaskStatus.FINISHED) {
            notifyAlreadySentOrPending(homeVisitFirestoreDoc, taskId, source)
        } else {
            submitHomeVisit(homeVisitFirestoreDoc, source)
        }

        // This message is posted after both branches, including the one that did not submit.
        nyBusWrapper.getBus().post(ProgressWithTextEvent(message = "Mengirim HomeVisit ${homeVisitFirestoreDoc.borrowerName} - ${homeVisitFirestoreDoc.loanId}"))

        // The one-second pause delays the return after the progress message is posted.
        delay(1000L)

        return Either.Right(null)
    }

    /**
     * If the decision use case fails or returns null, the result is (false, NONE), which selects
     * the SQLite read path.
     */
    private suspend fun isReadFirestore(taskId: Int): Pair<Boolean, HomeVisitSource> {
        return shouldReadHomeVisitFirestoreUseCase.invoke(taskId).getOrNull()
            ?: Pair(false, HomeVisitSource.NONE)
    }

    private suspend fun submitHomeVisit(homeVisitDoc: HomeVisitFirestoreDoc, source: DataSource) {
        val loanId = homeVisitDoc.loanId
        val loanType = "LOAN"
        // The saved copy is marked PENDING, targets a loan and is stamped with the current time as
        // sendAt. The SENT status is set only after the save succeeds.
        var updatedDoc = homeVisitDoc.copy(
            status = TaskStatus.PENDING,
            loanId = loanId,
            targetType = loanType,
            sendAt = dateHelperWrapper.formatEpoch(),
        )

        // Under the PAR installment type, the saved copy carries an empty installmentType and a
        // null paymentMethod. The comparison is against the uppercased enum value.
        if (updatedDoc.installmentType == PaymentMethod.PAR.value.uppercase()) {
            updatedDoc = updatedDoc.copy(installmentType = "", paymentMethod = null)
        }

        // The documents carry the task id as targetId, or as schedulePlanId for a schedule plan
        // (scheduleId is the loan), when taskId is not set.
        val taskId = updatedDoc.taskId ?: updatedDoc.targetId ?: updatedDoc.schedulePlanId.toIntOrZero()

        // The original status, FINISHED in this flow, is passed on in both outcomes, not the
        // PENDING status of the saved copy.
        val result = repository.saveFirestoreDoc(updatedDoc)
        when (result) {
            is Either.Left -> reportSubmissionFailure(taskId, result.value.message, homeVisitDoc.status, source)
            is Either.Right -> handleSubmissionSuccess(taskId, homeVisitDoc.status, source)
        }
    }

    private suspend fun handleSubmissionSuccess(
        taskId: Int,
        taskStatus: TaskStatus?,
        source: DataSource
    ) {
        // The read decision is queried again here instead of being passed in from execute, so it
        // is evaluated with the id resolved in submitHomeVisit.
        val (firestoreEnabled, firestoreWritePath) = shouldReadHomeVisitFirestoreUseCase.invoke(taskId).getOrNull()
            ?: Pair(false, HomeVisitSource.NONE)
        if (firestoreEnabled) {
            val fields = mapOf(
                "workingStatus" to TaskStatus.SENT
            )
            // A schedule plan gets its workingStatus written with setDocument, while a task
            // document is patched with update.
            if (firestoreWritePath == HomeVisitSource.SCHEDULE) {
                repositoryV2.setDocument(taskId.toString(), fields)
            } else {
                repositoryV2.update(taskId.toString(), fields)
            }
        } else {
            // Without Firestore, SENT is written through the local repository.
            repository.updateTaskStatus(TaskStatus.SENT, taskId)
        }
        taskSubmissionStatusEventTracker.trackTaskStatus(TaskType.HOME_VISIT, true, taskId, source)
        nyBusWrapper.getBus().post(UpdateStatusEvent(taskId, "Success", SentStatus.SENT, taskStatus))
    }

    /**
     * A null message is recorded and posted as an empty string.
     */
    private fun reportSubmissionFailure(taskId: Int, message: String?, taskStatus: TaskStatus?, source: DataSource) {
        taskSubmissionStatusEventTracker.trackTaskStatus(TaskType.HOME_VISIT, false, taskId, source, message.orEmpty())
        nyBusWrapper.getBus().post(UpdateStatusEvent(taskId, message.orEmpty(), SentStatus.NOT_SENT, taskStatus))
    }

    /**
     * Any status other than SENT here means the task is not yet FINISHED.
     */
    private fun notifyAlreadySentOrPending(doc: HomeVisitFirestoreDoc, taskId: Int, source: DataSource) {
        val message = if (doc.status == TaskStatus.SENT) {
            "Tugas sudah dikirim. Harap cek di MIS"
        } else {
            "Tugas ini belum dikerjakan. Kerjakan tugas sebelum dikirim"
        }
        taskSubmissionStatusEventTracker.trackTaskStatus(TaskType.HOME_VISIT, false, taskId, source, message)
        nyBusWrapper.getBus().post(UpdateStatusEvent(taskId, message, SentStatus.NOT_SENT, doc.status))
    }

    /**
     * @param taskId the home visit task ID (used for both UploadFileEntity lookup and Firestore query).
     * @param evidenceType the evidence type key (e.g. "checkIn").
     * @param legacyPhotoUrl optional stored photo URL of the visit, used when no upload entity is left.
     * @return Either.Right(photoUrl) to continue normal flow
     *         Either.Left(failure) to reject the submission
     */
    private suspend fun resolvePhotoUrl(
        taskId: String,
        evidenceType: String,
        legacyPhotoUrl: String?,
    ): Either<SuperAppFailure, String> {
        // For task 42 and "checkIn", the key is "42_checkIn". pollUntilDone builds the same key
        // and must match it to find the entry.
        val uniqueId = "${taskId}_$evidenceType"
        val existing = uploadRepository.getUploadFileByName(uniqueId)

        // With no upload entity (none started, or finished and removed), the URL already stored
        // for the visit is the only source.
        if (existing == null) {
            // use legacy photoUrl if available, otherwise fail
            return if (!legacyPhotoUrl.isNullOrBlank()) {
                Either.Right(legacyPhotoUrl)
            } else {
                Either.Left(SuperAppFailure(message = "Harap ambil foto terlebih dahulu"))
            }
        }

        // Upload file entity exists
        // Guard: no network - don't touch the queued upload at all
        if (!context.isNetworkAvailable()) {
            return Either.Left(SuperAppFailure(message = "Tidak ada koneksi internet, pastikan perangkat terhubung dan coba lagi"))
        }

        // Has a failed upload - retry it
        if (existing.errorMessage.isNullOrBlank().not()) {
            uploadManager.retryFailedUpload(uniqueId)
        }

        // Poll until finished
        return pollUntilDone(taskId, evidenceType)
    }

    /**
     * Success means the entry left the upload list without an error and the task payload now holds
     * a non-blank check-in URL. A timeout, a reported error or a missing URL all return the same
     * failure message.
     */
    private suspend fun pollUntilDone(taskId: String, evidenceType: String): Either<SuperAppFailure, String> {
        val uniqueId = "${taskId}_$evidenceType"
        val errorMessage = "Upload foto gagal, silakan coba ulang"

        // Wait until the upload entry is no longer listed or reports an error
        val files = withTimeoutOrNull(MAX_FAILURE_TIME_MS) {
            uploadRepository.observeUploadFiles(taskId).first { files ->
                val upload = files.find { it.uniqueId == uniqueId }
                upload == null || upload.errorMessage.isNullOrBlank().not()
            }
        } ?: return Either.Left(SuperAppFailure(message = errorMessage))

        // The entry is searched again to tell an errored entry from one that disappeared. When it
        // is absent, upload is null, the check passes, and the flow continues.
        val upload = files.find { it.uniqueId == uniqueId }
        if (!upload?.errorMessage.isNullOrBlank()) {
            return Either.Left(SuperAppFailure(message = errorMessage))
        }

        // Upload finished without error - read photoUrl from payload.checkIn
        val task = repositoryV2.getTaskById(taskId, Source.DEFAULT)
        val photoUrl = task?.payload?.checkIn?.url
        return if (!photoUrl.isNullOrBlank()) {
            Either.Right(photoUrl)
        } else {
            // Upload should be finished but photoUrl not present - treat as failure
            Either.Left(SuperAppFailure(message = errorMessage))
        }
    }

    companion object {
        /**
         * This caps the upload wait at 60 seconds, measured from the start of observation.
         */
        private const val MAX_FAILURE_TIME_MS = 60_000L
    }

}
