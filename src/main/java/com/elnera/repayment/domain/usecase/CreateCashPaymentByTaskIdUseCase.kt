/*
 * Sends cash-handling payments for the loans of a majelis visit or home visit task, and reports
 * any failure on the event bus. execute picks a handler by task type. Home visits read a Firestore
 * schedule, a Firestore task or the local record, and pay only when the visit's payment option
 * matches TITIP_BAYAR_KE_BP. Majelis visits pay each participant's loans, taking participants from
 * one of two repositories chosen by a config flag. Every payment goes through executeCashPayment;
 * a failure posts a NOT_SENT status and a progress event, then returns the failure, while success
 * always yields Right(null).
 */
package com.elnera.repayment.domain.usecase

import arrow.core.Either
import arrow.core.left

import com.elnera.common.base.BaseUseCase
import com.elnera.common.data.local.enums.SentStatus
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.helper.DateHelper
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.toSuperAppFailure
import com.elnera.homevisit.domain.mapper.fromSchedulePlan
import com.elnera.homevisit.domain.mapper.fromTask
import com.elnera.homevisit.domain.model.HomeVisitSource
import com.elnera.homevisit.domain.model.HomeVisitTask
import com.elnera.homevisit.domain.model.MitraHomeVisit
import com.elnera.homevisit.domain.repository.HomeVisitRepository
import com.elnera.homevisit.domain.repository.HomeVisitRepositoryV2
import com.elnera.homevisit.domain.usecase.ShouldReadHomeVisitFirestoreUseCase
import com.elnera.majelisVisitPublic.data.repository.MvRepository
import com.elnera.repayment.domain.model.CreateCashPaymentRequest
import com.elnera.repayment.domain.model.ItemDetailRequest
import com.elnera.repayment.domain.repositories.RepaymentRepository
import com.elnera.repayment.domain.repositories.RepaymentRepositoryV2
import com.elnera.repayment.helper.ErrorRepaymentCashHandling
import com.elnera.repaymentPublic.data.local.enums.PaymentOption
import com.elnera.superapppublic.bus.NYBusWrapper
import com.elnera.superapppublic.bus.ProgressWithTextEvent
import com.elnera.superapppublic.bus.UpdateStatusEvent
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.domain.model.CustomerIdentifier
import com.elnera.superapppublic.domain.repository.CustomerRepositoryPublic
import com.elnera.superapppublic.domain.repository.LoanRepository
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class CreateCashPaymentByTaskIdUseCase(
    private val repository: RepaymentRepository,
    private val repaymentRepositoryV2: RepaymentRepositoryV2,
    private val homeVisitRepositoryV2: HomeVisitRepositoryV2,
    private val homeVisitRepository: HomeVisitRepository,
    private val loanRepositoryV2: LoanRepository,
    private val configManager: ConfigManager,
    private val mvRepository: MvRepository,
    private val shouldReadHomeVisitFirestoreUseCase: ShouldReadHomeVisitFirestoreUseCase,
    private val customerRepositoryPublic: CustomerRepositoryPublic,
    private val nyBusWrapper: NYBusWrapper,
    private val dispatcher: CoroutineDispatcher,
) : BaseUseCase<CreateCashPaymentParam, Any?>(dispatcher) {
    /**
     * Right(null) means either that every attempted payment succeeded or that nothing needed
     * paying; the result does not tell these apart.
     */
    override suspend fun execute(param: CreateCashPaymentParam): Either<SuperAppFailure, Any?> {
        return try {
            when (param.type) {
                TaskType.MAJELIS_VISIT -> handleMajelisVisit(param.taskId)
                TaskType.HOME_VISIT -> handleHomeVisit(param.taskId)
                else -> Either.Right(null)
            }
        } catch (e: Exception) {
            // Any exception thrown by a repository or mapper inside the handlers becomes a Left
            // here instead of propagating.
            e.toSuperAppFailure().left()
        }
    }

    private suspend fun handleHomeVisit(taskId: Int): Either<SuperAppFailure, Any?> {
        // A Left from the decision use case becomes null, which falls back to the local record: a
        // failed lookup gives shouldReadFirestore false and source NONE.
        val readDecision = shouldReadHomeVisitFirestoreUseCase.invoke(taskId).orNull()
        val shouldReadFirestore = readDecision?.first ?: false
        val homeVisitSource = readDecision?.second ?: HomeVisitSource.NONE

        return if (shouldReadFirestore) {
            handleHomeVisitFirestore(taskId, homeVisitSource)
        } else {
            handleHomeVisitLocal(taskId)
        }
    }

    private suspend fun handleHomeVisitFirestore(
        taskId: Int,
        homeVisitSource: HomeVisitSource,
    ): Either<SuperAppFailure, Any?> {
        // Only SCHEDULE and TASK sources are paid; a Firestore decision whose source is NONE, or
        // any other source, ends with Right(null) and no payment call.
        return when (homeVisitSource) {
            HomeVisitSource.SCHEDULE -> {
                // A schedule pays against its targetId, used as the loan id; a missing schedule, a
                // non-BP option or a null targetId returns Right(null).
                val schedule = homeVisitRepositoryV2.getSchedule(taskId.toString())
                val homeVisitTask = schedule?.let { it.fromSchedulePlan() }
                if (homeVisitTask.hasBpPaymentOption()) {
                    processHomeVisitPayment(
                        taskId,
                        homeVisitTask?.targetId?.toInt() ?: return Either.Right(null),
                        homeVisitTask.payload?.paidInstallment,
                    ) ?: return Either.Right(null)
                } else {
                    Either.Right(null)
                }
            }

            HomeVisitSource.TASK -> {
                // A task pays against payload.loanId instead of targetId; the payload's
                // paidInstallment is sent as the amount and may be null.
                val schedule = homeVisitRepositoryV2.getTaskById(taskId.toString())
                val homeVisitTask = schedule?.let { it.fromTask() }
                if (homeVisitTask.hasBpPaymentOption()) {
                    processHomeVisitPayment(
                        taskId,
                        homeVisitTask?.payload?.loanId?.toInt() ?: return Either.Right(null),
                        homeVisitTask.payload?.paidInstallment,
                    ) ?: return Either.Right(null)
                } else {
                    Either.Right(null)
                }
            }

            else -> Either.Right(null)
        }
    }

    private suspend fun handleHomeVisitLocal(taskId: Int): Either<SuperAppFailure, Any?> {
        // The local path reads the stored MitraHomeVisit, so loanId and paidInstallment come
        // straight from it rather than from a payload.
        val homeVisit = homeVisitRepository.getMitraHomeVisit(taskId)
        return if (homeVisit.hasBpPaymentOption()) {
            processHomeVisitPayment(
                taskId,
                homeVisit?.loanId?.toInt() ?: return Either.Right(null),
                homeVisit?.paidInstallment,
            ) ?: return Either.Right(null)
        } else {
            Either.Right(null)
        }
    }

    private suspend fun handleMajelisVisit(taskId: Int): Either<SuperAppFailure, Any?> {
        // The flag picks the participant source: repaymentRepositoryV2 when set, otherwise the
        // working task from mvRepository; both loops apply the same filters.
        return if (configManager.isNavigationEnabled) {
            val participants = repaymentRepositoryV2.getParticipantsByTaskId(taskId, listType = TaskType.MAJELIS_VISIT)
            for (participant in participants) {
                // Only participants with at least one valid loan are paid
                val loanInfo = participant.listLoanAmount
                    ?.filter { (it.loanId ?: 0) > 0 }
                    .orEmpty()

                if (loanInfo.isNotEmpty()) {
                    // A missing customer number becomes an empty string, so the payment id then
                    // has nothing between "cash-bp-" and the date.
                    val customerNumber = participant.customerNumber.orEmpty()
                    // A participant qualifies through any loan with a positive loanId, but only
                    // items with a positive loanId and cashAmount are sent. toInt() drops the fraction, so
                    // 1500.75 becomes 1500.
                    val cashRequest = participant.listLoanAmount
                        ?.filter { (it.cashAmount ?: 0.0) > 0.0 && (it.loanId ?: 0) > 0 }
                        ?.map {
                            // Example: loans [{loanId 7, cash 200.0}, {loanId 9, cash 0.0}]
                            // produce one item with id "7" and amount 200; the second loan still
                            // counts toward the earlier qualification check.
                            ItemDetailRequest(
                                id = it.loanId.toString(),
                                amount = it.cashAmount?.toInt(),
                            )
                        }
                        .orEmpty()
                    // Stop at the first failed payment
                    if (cashRequest.isNotEmpty()) executeCashPayment(taskId, customerNumber, cashRequest).takeIf { it.isLeft() }?.let {
                        // Returning from inside the loop skips later participants; payments
                        // already made for earlier participants are not undone here.
                        return it
                    }
                }
            }
            Either.Right(null)
        } else {
            // A null task or a null participant list gives no iterations and ends in Right(null).
            mvRepository.getTaskWithParticipantsWorking(taskId)?.participants.orEmpty().let { participants ->
                for (participant in participants) {
                    // toParticipantRequest is called once for this check and again to build the
                    // items; otherwise the loop mirrors the navigation branch.
                    val loanInfo = participant.toParticipantRequest().listLoanAmount
                        ?.filter { (it.loanId ?: 0) > 0 }
                        .orEmpty()

                    if (loanInfo.isNotEmpty()) {
                        val customerNumber = participant.customerNumber.orEmpty()
                        val cashRequest = participant.toParticipantRequest().listLoanAmount
                            ?.filter { (it.cashAmount ?: 0.0) > 0.0 && (it.loanId ?: 0) > 0 }
                            ?.map {
                                ItemDetailRequest(
                                    id = it.loanId.toString(),
                                    amount = it.cashAmount?.toInt(),
                                )
                            }
                            .orEmpty()
                        if (cashRequest.isNotEmpty()) executeCashPayment(taskId, customerNumber, cashRequest).takeIf { it.isLeft() }?.let {
                            return it
                        }
                    }
                }
                Either.Right(null)
            }
        }
    }

    /**
     * Works on any receiver, so the nullable schedule, task and local visit share one check; null,
     * another type or a null option gives false, and the comparison ignores case.
     */
    private fun Any?.hasBpPaymentOption(): Boolean {
        val paymentOption = when (this) {
            is HomeVisitTask -> this.payload?.paymentMethodOption
            is MitraHomeVisit -> this.paymentMethodOption
            else -> null
        }
        return paymentOption?.equals(PaymentOption.TITIP_BAYAR_KE_BP.value, ignoreCase = true) == true
    }

    private suspend fun processHomeVisitPayment(
        taskId: Int,
        targetId: Int,
        partialInstallment: Int?,
    ): Either<SuperAppFailure, Any?> {
        // The loan is looked up only for its customer number; if it is not found, the payment is
        // still sent with an empty customer number.
        val loan = loanRepositoryV2.getLoanById(targetId)
        val customerNumber = loan?.customerNumber.orEmpty()
        // Home visits always send exactly one item: the loan id with the paid installment as the
        // amount.
        val cashRequest = listOf(
            ItemDetailRequest(
                id = targetId.toString(),
                amount = partialInstallment,
            ),
        )
        return executeCashPayment(taskId, customerNumber, cashRequest)
    }

    private suspend fun executeCashPayment(
        taskId: Int,
        customerNumber: String,
        cashRequest: List<ItemDetailRequest>,
    ): Either<SuperAppFailure, Any?> {
        // The id depends only on the customer number and the current day, so calls for the same
        // customer on the same day build the same id.
        val paymentId = buildPaymentId(customerNumber)
        // paymentType is fixed to "cash_handling" for every item list this use case sends.
        val request = CreateCashPaymentRequest(
            paymentType = "cash_handling",
            itemDetails = cashRequest,
        )
        // Success is reduced to Right(null), dropping any response value; a failure passes through
        // handleFailure before it is returned.
        return repository.createCashPayment(paymentId, request).fold(
            ifLeft = { handleFailure(taskId, customerNumber, it) },
            ifRight = { Either.Right(null) },
        )
    }

    private suspend fun handleFailure(
        taskId: Int,
        customerNumber: String?,
        failure: SuperAppFailure,
    ): Either<SuperAppFailure, Any?> {
        // The customer is looked up only to put a name in the error message; a missing customer
        // gives toMessage a null name.
        val customer = customerRepositoryPublic.getByIdentifier(CustomerIdentifier(customerNumber ?: "", 0L))
        // The status event marks the task NOT_SENT with taskStatus left null, and it is posted
        // before the progress event.
        nyBusWrapper.getBus().post(
            UpdateStatusEvent(
                taskId = taskId,
                message = ErrorRepaymentCashHandling.toMessage(failure.message, customer?.name),
                sentStatus = SentStatus.NOT_SENT,
                taskStatus = null,
            ),
        )
        // A progress event with progress = 1 is posted after every failed payment.
        nyBusWrapper.getBus().post(ProgressWithTextEvent(progress = 1))
        // The failure is returned unchanged, so the caller of execute sees the repository's own
        // error.
        return failure.left()
    }

    // Payment id: "cash-bp-<customer number>-<ddMMyy>"
    private fun buildPaymentId(customerNumber: String): String {
        return "cash-bp-$customerNumber-${DateHelper.formatDateTimeOffset("ddMMyy")}"
    }
}
