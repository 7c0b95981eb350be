/*
 * Submits a locally stored repayment task through the Firestore submission use case and reports
 * each outcome on the event bus and to the analytics trackers. execute loads the task, its
 * participants and its group name, and lets only a task whose effective status is FINISHED go
 * further. submitParticipants checks every participant and maps each one to a request, stopping
 * the whole send at the first one that fails a check. submitRepaymentToFirestore wraps those
 * requests with task, user and app metadata and collects the submission flow. The local status
 * becomes SENT only after a successful result, so a later call on the same task takes the
 * already-sent branch.
 */
package com.elnera.repayment.domain.usecase

import arrow.core.Either
import arrow.core.Either.Left
import arrow.core.Either.Right
import com.elnera.analytics.tracker.status.TaskSubmissionStatusEventTracker
import com.elnera.common.base.BaseUseCase
import com.elnera.common.data.local.enums.DataSource
import com.elnera.common.data.local.enums.SentStatus
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.extensions.isFalse
import com.elnera.common.extensions.isNotNullOrEmpty
import com.elnera.common.extensions.isTrue
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.userdata.UserManagerPreferences
import com.elnera.common.utils.PerformanceTracer
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.toSuperAppFailure
import com.elnera.repayment.data.local.entity.RepaymentWithTask
import com.elnera.repayment.data.remote.model.request.RepaymentFirestoreRequest
import com.elnera.repayment.domain.model.RepaymentParticipantRequest
import com.elnera.repayment.domain.repositories.RepaymentRepository
import com.elnera.repayment.helper.RepaymentEventTracker
import com.elnera.repaymentPublic.data.local.enums.PaymentMethod
import com.elnera.superapppublic.bus.NYBusWrapper
import com.elnera.superapppublic.bus.ProgressWithTextEvent
import com.elnera.superapppublic.bus.UpdateStatusEvent
import com.elnera.superapppublic.domain.model.RepaymentParticipants
import com.elnera.superapppublic.domain.repository.GroupRepositoryV2
import com.elnera.superapppublic.domain.repository.UserRepositoryPublic
import com.elnera.superapppublic.domain.usecase.GetVersionNumberApp
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Callers learn the outcome mostly from UpdateStatusEvent posts, not from the return value.
 * execute returns Left only when no working task is stored.
 */
class SendRepaymentTaskUseCase(
    private val userRepository: UserRepositoryPublic,
    private val repaymentRepository: RepaymentRepository,
    private val submitRepaymentFirestoreRequest: SubmitRepaymentFirestoreRequestUseCase,
    private val nyBusWrapper: NYBusWrapper,
    private val groupRepository: GroupRepositoryV2,
    private val userManagerPreferences: UserManagerPreferences,
    private val repaymentEventTracker: RepaymentEventTracker,
    private val dateHelperWrapper: DateHelperWrapper,
    private val getVersionNumberApp: GetVersionNumberApp,
    private val performanceTracer: PerformanceTracer,
    private val taskSubmissionStatusEventTracker: TaskSubmissionStatusEventTracker,
    dispatcher: CoroutineDispatcher,
) : BaseUseCase<SendRepaymentTaskUseCaseParam, Void?>(dispatcher) {
    /**
     * The group lookup and the participant read both happen before the working-task check, so they
     * also run for tasks that are then rejected. The effective status is the working status, or
     * the incoming task's status when the working status is null.
     */
    override suspend fun execute(param: SendRepaymentTaskUseCaseParam): Either<SuperAppFailure, Void?> {
        val repaymentId = param.taskId
        var groupName = ""
        val taskWithDetails = repaymentRepository.getRepaymentWithTask(repaymentId)
        val participants = repaymentRepository.getParticipants(repaymentId)
        // The group is used only for the progress text; if no group is found, groupName stays
        // empty and the text still posts.
        groupRepository.getGroupById(taskWithDetails?.incomingTask?.targetId.toIntOrZero())
            ?.let { group ->
                groupName = group.name.orEmpty()
            }
        // A missing repayment record and a record without a working task both end here, and no bus
        // event is posted.
        val workingTask = taskWithDetails?.workingTask
            ?: return Left(Exception("Terjadi kesalahan").toSuperAppFailure())
        val status = workingTask.workingStatus ?: taskWithDetails.incomingTask.status
        // In effect, every status other than FINISHED is blocked. SENT gets its own message, and
        // every other value, including a null status, gets the not-yet-worked message. Both
        // branches post NOT_SENT with the unchanged status.
        if (status == TaskStatus.SENT || status != TaskStatus.FINISHED) {
            if (status == TaskStatus.SENT) {
                taskSubmissionStatusEventTracker.trackTaskStatus(
                    TaskType.REPAYMENT,
                    success = false,
                    repaymentId,
                    DataSource.SQLITE_READ,
                    "Tugas sudah dikirim. Harap cek di MIS"
                )
                nyBusWrapper.getBus().post(
                    UpdateStatusEvent(
                        taskId = repaymentId,
                        message = "Tugas sudah dikirim. Harap cek di MIS",
                        sentStatus = SentStatus.NOT_SENT,
                        taskStatus = status
                    )
                )
            } else {
                taskSubmissionStatusEventTracker.trackTaskStatus(
                    TaskType.REPAYMENT,
                    success = false,
                    repaymentId,
                    DataSource.SQLITE_READ,
                    "Tugas ini belum dikerjakan. Kerjakan tugas sebelum dikirim"
                )
                nyBusWrapper.getBus().post(
                    UpdateStatusEvent(
                        taskId = repaymentId,
                        message = "Tugas ini belum dikerjakan. Kerjakan tugas sebelum dikirim",
                        sentStatus = SentStatus.NOT_SENT,
                        taskStatus = status
                    )
                )
            }
        } else {
            // Suspends until the whole submission flow has been collected, so the progress event
            // below is posted only after the send has ended.
            submitParticipants(
                repaymentId = repaymentId,
                taskWithDetails = taskWithDetails,
                participants = participants
            )
        }
        // Posted on every path that gets past the working-task check, including blocked tasks and
        // failed sends.
        nyBusWrapper.getBus().post(
            ProgressWithTextEvent("Mengirim Pelayanan $groupName...")
        )

        return Right(null)
    }

    /**
     * A null participant list skips the loop, so an empty request list is still submitted.
     */
    private suspend fun submitParticipants(
        repaymentId: Int,
        taskWithDetails: RepaymentWithTask,
        participants: List<RepaymentParticipants>?
    ) {
        val participantRequestList = mutableListOf<RepaymentParticipantRequest>()
        // SENDING is posted before any check, so a rejected participant later replaces it with a
        // NOT_SENT event.
        nyBusWrapper.getBus().post(UpdateStatusEvent(repaymentId, sentStatus = SentStatus.SENDING, taskStatus = null))
        participants?.forEach { participant ->
            val paymentMode =
                if (participant.neobankDate.isNotNullOrEmpty()) "AmarthaOne" else (participant.paymentChannel
                    ?: "")
            // The type is sent as the channel only when paymentChannel is null or empty. For
            // example, paymentChannel null and type "X" gives "X", while paymentChannel "Y" gives
            // "".
            val channel = if (participant.paymentChannel.isNullOrEmpty() && participant.type != null) {
                participant.type
            } else ""
            // An absent participant with a paid installment needs a delegate
            val isDelegationValid =
                if (participant.presence.isFalse() && participant.paidInstallment.toIntOrZero() > 0) {
                    // For example, a participant marked absent with paidInstallment 2 and no
                    // delegation number fails here. With paidInstallment 0, the same participant
                    // passes.
                    participant.delegationCustomerNumber.isNotNullOrEmpty()
                } else true
            // Every representative must carry a customer number
            val paymentMethodFilled = participant.representativeDetail.isNullOrEmpty() || (participant.representativeDetail?.firstOrNull { detail ->
                detail.customerNumberTr.isEmpty()
            }) == null
            // Both checks must pass. One failing participant rejects the whole task, even if
            // earlier participants were valid.
            if (isDelegationValid && paymentMethodFilled) {
                // Several fields are shaped here. frequency is forced to 0 whenever paymentMode is
                // non-empty. dropOutForm is kept only when the type contains the DROP_OUT value,
                // ignoring case. payLaterAmount is kept only when isPayLater is exactly true.
                // representativeDetail is passed as a new mutable list.
                val participantRequest = RepaymentParticipantRequest(
                    id = participant.id,
                    loanId = participant.loanId,
                    presence = participant.presence,
                    causeOfAbsence = participant.causeOfAbsence,
                    type = channel,
                    presenceLoan = participant.presenceLoan,
                    paidInstallment = participant.paidInstallment,
                    partialRepayment = participant.partialRepayment,
                    frequency = if (paymentMode.length > 0) 0 else participant.frequency,
                    reason = participant.reason,
                    customerNumber = participant.customerNumber,
                    delegationCustomerNumber = participant.delegationCustomerNumber,
                    representativeDetail = participant.representativeDetail?.toMutableList(),
                    isFaceMatched = participant.isFaceMatched,
                    deathDate = participant.deathDate,
                    dropOutForm = if (participant.type?.contains(PaymentMethod.DROP_OUT.value, true)
                            .isTrue()
                    ) participant.dropOutForm else null,
                    isQrMatched = participant.isQrMatched,
                    payLaterAmount = if (participant.isPayLater == true) participant.paylaterAmount else null,
                    reasonPartnerCondition = participant.reasonPartnerCondition,
                    reasonBusinessCondition = participant.reasonBusinessCondition,
                    reasonPartnersAbilityToPay = participant.reasonPartnersAbilityToPay,
                    paymentLocation = participant.paymentLocation.orEmpty(),
                    installmentPaidCount = participant.installmentPaidCount.toIntOrZero(),
                    paymentChannel = paymentMode
                )
                participantRequestList.add(participantRequest)
            } else {
                // The event carries REJECT as its task status, but the stored status is not
                // changed here.
                nyBusWrapper.getBus().post(
                    UpdateStatusEvent(
                        taskId = repaymentId,
                        message = "Ada update sistem. Silahkan kerjakan ulang dan kirim tugas lagi.",
                        sentStatus = SentStatus.NOT_SENT,
                        taskStatus = TaskStatus.REJECT
                    )
                )
                // Returns before the Firestore call, so requests built for earlier participants
                // are thrown away.
                return
            }
        }

        // Reached only when every participant passed both checks.
        submitRepaymentToFirestore(repaymentId, taskWithDetails, participantRequestList)
    }

    private suspend fun submitRepaymentToFirestore(
        repaymentId: Int,
        taskWithDetails: RepaymentWithTask,
        participantRequestList: List<RepaymentParticipantRequest>
    ) {
        val userId = userManagerPreferences.getUserId()
        val incomingTask = taskWithDetails.incomingTask
        val workingTask = taskWithDetails.workingTask
        // sendAt and appVersion are taken once, so every emission of the flow below reports the
        // same request.
        val currentDateTime = dateHelperWrapper.formatEpoch()
        // If the version use case returns Left, orNull gives null and the version is sent as an
        // empty string.
        val currentVersion = getVersionNumberApp(null).orNull().orEmpty()
        // The request always goes out with status PENDING and no photo. Location and time fields
        // come from the working task and may be null.
        val requestData = RepaymentFirestoreRequest(
            branchId = userRepository.getUnreadCount(),
            taskType = TaskType.REPAYMENT.toString(),
            taskId = repaymentId,
            targetType = incomingTask.targetType?.name,
            targetId = incomingTask.targetId,
            actualDateTime = workingTask?.actualDateTime,
            actualLocation = workingTask?.actualLocation,
            scheduledLocation = incomingTask.scheduledLocation,
            isLocationMatched = workingTask?.isLocationMatched,
            participants = participantRequestList,
            assigneeId = userId,
            status = TaskStatus.PENDING,
            sendAt = currentDateTime,
            appVersion = currentVersion,
            photoUrl = null
        )
        // it is the trace handle. Its status attribute is set once for each emission, so with
        // several emissions the last one decides.
        performanceTracer.withTracer("repayment_submit_firestore") {
            submitRepaymentFirestoreRequest(requestData).collect { resultEither ->
                val taskStatus = workingTask?.workingStatus ?: incomingTask.status
                when (resultEither) {
                    is Left -> {
                        // On failure, no local state is changed. The failure's message goes to the
                        // tracker and to the event, so the task stays sendable.
                        it.addAttribute("status", "failed")
                        taskSubmissionStatusEventTracker.trackTaskStatus(
                            TaskType.REPAYMENT,
                            success = false,
                            repaymentId,
                            DataSource.SQLITE_READ,
                            resultEither.value.message
                        )
                        nyBusWrapper.getBus().post(
                            UpdateStatusEvent(
                                taskId = repaymentId,
                                message = resultEither.value.message,
                                sentStatus = SentStatus.NOT_SENT,
                                taskStatus = taskStatus
                            )
                        )
                    }

                    is Right -> {
                        it.addAttribute("status", "success")
                        repaymentEventTracker.trackParticipantPayments(participantRequestList)
                        // Marking the task SENT locally is what makes a later execute take the
                        // already-sent branch instead of submitting again.
                        repaymentRepository.updateTaskStatus(
                            repaymentId,
                            TaskStatus.SENT
                        )
                        taskSubmissionStatusEventTracker.trackTaskStatus(
                            TaskType.REPAYMENT,
                            success = true,
                            repaymentId,
                            DataSource.SQLITE_READ
                        )
                        // SENT as the sentStatus marks delivery, while taskStatus still holds the
                        // earlier task status.
                        nyBusWrapper.getBus().post(
                            UpdateStatusEvent(
                                taskId = repaymentId,
                                message = "Success",
                                sentStatus = SentStatus.SENT,
                                taskStatus = taskStatus
                            )
                        )
                    }
                }
            }
        }
    }

    companion object
}
