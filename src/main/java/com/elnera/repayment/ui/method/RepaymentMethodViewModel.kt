/*
 * Holds one borrower's repayment-method screen data and saves its outcome through the coordinator.
 * initialize stores the ids and starts collecting delegations into ViewState, and setters record
 * the date, paylater, delegation and installment values the screen collects.
 * savePaymentAndAttendance then runs the payment save, the attendance save and, for a death, the
 * mortality update in order inside one coroutine. It ends by clearing the loading flag and sending
 * a SaveSuccess or SaveFailed effect. Paylater analytics fire only when shouldRecordPayment holds.
 */
package com.elnera.repayment.ui.method

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.elnera.common.base.BaseStateEffectViewModel
import com.elnera.common.base.BaseViewEffect
import com.elnera.common.base.BaseViewState
import com.elnera.common.extensions.isTrue
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.userdata.UserManagerPreferences
import com.elnera.common.utils.TimeUtils
import com.elnera.repayment.domain.model.Delegations
import com.elnera.repayment.domain.model.PaymentDataView
import com.elnera.repayment.domain.model.RepaymentBorrowerDomain
import com.elnera.repayment.domain.usecase.GetDelegationsUseCaseV2
import com.elnera.repayment.domain.usecase.GetPaymentMethodUseCase
import com.elnera.repayment.domain.usecase.GetPaymentMethodUseCaseParam
import com.elnera.repayment.domain.usecase.SaveAttendanceUseCaseV2
import com.elnera.repayment.domain.usecase.SavePaymentMethodUseCaseV2
import com.elnera.repayment.domain.usecase.UpdateMortalityDataUseCaseV2
import com.elnera.repayment.helper.RepaymentEventTracker
import com.elnera.repayment.ui.main.RepaymentMainCoordinator
import com.elnera.repaymentPublic.data.local.model.PaymentMethodDetail
import com.elnera.superapppublic.domain.model.CustomerIdentifier
import com.elnera.superapppublic.domain.model.DropOutQuestion
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Starts from a default ViewState, which is not loading and has no delegations; state changes go
 * through setState copies and one-shot results go through setEffect.
 */
@Instrumented
internal class RepaymentMethodViewModel(
    private val coordinator: RepaymentMainCoordinator,
    private val getPaymentMethodUseCase: GetPaymentMethodUseCase,
    private val eventTracker: RepaymentEventTracker,
    userManagerPreferences: UserManagerPreferences
) : BaseStateEffectViewModel<RepaymentMethodViewModel.ViewState, RepaymentMethodViewModel.ViewEffect>(ViewState()) {

    // Stored at initialize
    private var bookingId: Int = 0

    /**
     * Filled by initialize; until then its value is null, and getDelegations falls back to 0 as
     * the task id. Its value is sent as taskId to every save, while bookingId is sent as
     * participantId.
     */
    private var participantId = MutableLiveData<Int>()
    private var customerIdentifier = MutableLiveData<CustomerIdentifier>()

    private var selectedDate: String = ""
    var isPaylater = false
        private set

    private var paidInstallment: Int = 0
    private val userId: Int = userManagerPreferences.getUserStatus()
    var isDelegated: Boolean = false
        private set
    /**
     * Starts as an empty list so observers get a list before setDropOutQuestions is called.
     */
    private val dropOutQuestions: MutableLiveData<List<DropOutQuestion>> =
        MutableLiveData(emptyList())
    private var paymentDate: String = ""

    /** The borrower's paylater amount, shown beside the received money when paylater is ticked. */
    var paylaterAmount: Int = 0
        private set

    /** Whether the paylater rows may show at all (a borrower in its next billing gets none). */
    var isPaylaterVisible: Boolean = false
        private set

    // Orchestrates: savePaymentMethod -> saveAttendance -> [updateMortalityData if meninggal]
    fun savePaymentAndAttendance(
        paymentDataView: PaymentDataView,
        borrower: RepaymentBorrowerDomain,
        causeOfNonAttendance: String,
        paymentLocation: String,
        isPresence: Boolean,
        isDeath: Boolean?,
        documentPath: String
    ) {
        // Loading is set before the coroutine starts, so the screen shows it at once, even before
        // the first suspend call.
        setState { withLoading(this) }
        viewModelScope.launch {

            // The stages are awaited one after another, so an exception in any stage skips the
            // later ones and goes to the catch. Stages that already finished stay saved.
            try {
                savePaymentMethod(paymentDataView)
                // presence and isPresence both receive isPresence; when it is true, saveAttendance
                // sends an empty absence cause whatever the caller passed.
                saveAttendance(
                    participantId = borrower.participantId,
                    presence = isPresence,
                    cause = causeOfNonAttendance,
                    isPresence = isPresence,
                    paymentLocation = paymentLocation
                )
                // Only a true isDeath runs the mortality update; otherwise success is reported
                // right after attendance.
                if (isDeath.isTrue()) {
                    updateMortalityData(documentPath)
                }
                setState { copy(isLoading = false) }
                setEffect { ViewEffect.SaveSuccess }
            } catch (e: Exception) {
                Timber.e(e, "Error saving payment and attendance")
                setState { copy(isLoading = false) }
                // A fallback text is used when the exception has no message, so SaveFailed always
                // carries a string.
                setEffect { ViewEffect.SaveFailed(e.message ?: "Gagal menyimpan pembayaran") }
            }
        }
    }

    /**
     * Analytics are sent before the save and do not depend on whether the save succeeds.
     */
    private suspend fun savePaymentMethod(paymentDataView: PaymentDataView) {
        // Track savePayment Analytics
        if (shouldRecordPayment()) {
            // When isDueDateReached returns true, the before-due event is sent; otherwise the
            // late-due event is sent.
            if (isDueDateReached()) eventTracker.trackPaylaterBillingBeforeDue(paymentDataView.loanType)
            else eventTracker.trackPaylaterBillingLateDue(paymentDataView.loanType)

            // The checkbox event follows the flag in paymentDataView, not the isPaylater field of
            // this class.
            if (paymentDataView.isPaylater) eventTracker.trackPaylaterCheckboxYes(paymentDataView.loanType)
            else eventTracker.trackPaylaterCheckboxNo(paymentDataView.loanType)
        }
        // paidInstallment comes from paymentDataView here, while the field set by
        // setPaidInstallment only gates the analytics above.
        coordinator.savePaymentMethod(
            SavePaymentMethodUseCaseV2.Param(
                taskId = participantId.value.toIntOrZero(),
                participantId = bookingId,
                listRepresentative = paymentDataView.listRepresentative,
                loanType = paymentDataView.loanType,
                paidInstallment = paymentDataView.paidInstallment,
                partialRepayment = paymentDataView.partialRepayment,
                delegationCustomerNumber = paymentDataView.delegationCustomerNumber,
                reason = paymentDataView.reason,
                frequency = paymentDataView.frequency,
                gagalAngsur = paymentDataView.gagalAngsur,
                presenceLoan = paymentDataView.presenceLoan,
                isPaylater = paymentDataView.isPaylater,
                reasonPartnerCondition = paymentDataView.reasonPartnerCondition,
                reasonBusinessCondition = paymentDataView.reasonBusinessCondition,
                reasonPartnersAbilityToPay = paymentDataView.reasonPartnersAbilityToPay,
                paymentLocation = paymentDataView.paymentLocation
            )
        )
    }

    // Stage 2: Update attendance
    private suspend fun saveAttendance(
        participantId: Int,
        presence: Boolean,
        cause: String,
        isPresence: Boolean,
        paymentLocation: String
    ) {
        // The qualified this is needed because the parameter participantId shadows the field of
        // the same name; without it, taskId would be the borrower's id.
        coordinator.saveAttendance(
            SaveAttendanceUseCaseV2.Param(
                taskId = this@RepaymentMethodViewModel.participantId.value.toIntOrZero(),
                participantId = participantId,
                isPresence = presence,
                absenceCause = if (isPresence)
                    ""
                else
                    cause,
                paymentLocation = paymentLocation
            )
        )
    }

    // Stage 3: Update mortality (only for meninggal)
    @VisibleForTesting
    suspend fun updateMortalityData(documentPath: String) {
        // If selectedDate or documentPath is empty, nothing is sent and no error is raised, so
        // savePaymentAndAttendance still reports SaveSuccess.
        if (isValidInput(documentPath)) {
            coordinator.updateMortalityData(
                UpdateMortalityDataUseCaseV2.Param(
                    taskId = participantId.value.toIntOrZero(),
                    participantId = bookingId,
                    path = documentPath,
                    deathDate = selectedDate
                )
            )
        }
    }

    fun setPaidInstallment(paidInstallment: Int) {
        this.paidInstallment = paidInstallment
    }

    private fun isValidInput(documentPath: String) =
        selectedDate.isNotEmpty() && documentPath.isNotEmpty()

    /**
     * Collects for as long as viewModelScope lives, and each emission replaces the delegations in
     * the state. Each call starts another collector, so calling initialize twice leaves two
     * running.
     */
    private fun getDelegations() {
        viewModelScope.launch {
            // The ids are read once when the call is built, so later changes to participantId or
            // customerIdentifier do not reach this collection.
            coordinator.observeDelegations(
                GetDelegationsUseCaseV2.Param(
                    taskId = participantId.value ?: 0,
                    customerIdentifier = customerIdentifier.value
                        ?: CustomerIdentifier.empty
                )
            ).collect { delegations ->
                setState { withDelegations(delegations, this) }
            }
        }
    }

    private fun withDelegations(delegations: List<Delegations>, state: ViewState) =
        state.copy(delegations = delegations)

    private fun withLoading(state: ViewState) = state.copy(isLoading = true)

    fun setPaymentDate(date: String) {
        this.paymentDate = date
    }

    fun setPaylaterAmount(amount: Int) {
        this.paylaterAmount = amount
    }

    fun setPaylaterVisibility(isVisible: Boolean) {
        this.isPaylaterVisible = isVisible
    }

    fun getDropOutQuestions(): LiveData<List<DropOutQuestion>> = dropOutQuestions

    fun getPaidInstallment(): Int = paidInstallment

    fun getPaymentDate(): String = paymentDate

    /**
     * Both conditions must hold: with paidInstallment 0, no analytics are sent even for a
     * delegated borrower.
     */
    fun shouldRecordPayment() = paidInstallment > 0 && isDelegated.isTrue()

    /**
     * The first fold branch turns a failed result into an empty list, and the second passes the
     * method list through unchanged.
     */
    fun getPaymentMethods(borrower: RepaymentBorrowerDomain, isPresence: Boolean): List<PaymentMethodDetail> =
        getPaymentMethodUseCase(GetPaymentMethodUseCaseParam(borrower, isPresence)).fold(
            { emptyList() },
            { it }
        )

    /**
     * The ids are stored before getDelegations because it reads them when building its parameters.
     */
    fun initialize(participantId: Int, customerIdentifier: CustomerIdentifier, bookingId: Int) {
        this.customerIdentifier.value = customerIdentifier
        this.participantId.value = participantId
        this.bookingId = bookingId
        getDelegations()
    }

    fun setSelectedDate(date: String) {
        this.selectedDate = date
    }

    fun setDropOutQuestions(dropOutForm: List<DropOutQuestion>) {
        dropOutQuestions.value = dropOutForm
    }

    fun setPaylater(isPaylater: Boolean) {
        this.isPaylater = isPaylater
    }

    fun setDelegated(isDelegated: Boolean) {
        this.isDelegated = isDelegated
    }

    fun getPaylater(): Boolean {
        return isPaylater
    }

    /**
     * The time since paymentDate counts as reached when it is zero or more, so a value of exactly
     * 0 returns true.
     */
    fun isDueDateReached(): Boolean {
        return TimeUtils.getTimeSince(paymentDate).value >= 0L
    }

    // ── Contract ─────────────────────────────────────────────────────────────

    @Instrumented
    data class ViewState(
        val isLoading: Boolean = false,
        val delegations: List<Delegations> = emptyList()
    ) : BaseViewState

    /**
     * Effects are one-shot results of savePaymentAndAttendance, kept apart from ViewState, which
     * persists.
     */
    sealed interface ViewEffect : BaseViewEffect {
        data object SaveSuccess : ViewEffect
        data class SaveFailed(val message: String) : ViewEffect
    }
}
