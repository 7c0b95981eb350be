/*
 * Drives a home-visit payment screen: a fragment sends ViewEvents to onEvent, and the view model
 * answers with one-shot ViewEffects on viewEffect and with ViewState changes through setState.
 * Init must come first, because it stores the task id and loads the visit detail (state.data) that
 * every later amount calculation and save reads. Choosing a payment method fills state.payment
 * with derived amounts, and amount, count and reason events then adjust it. enableButton
 * re-derives from each new state whether the form is complete. Save branches on whether
 * state.payment.paymentMethod is null: null means not paid, anything else means paid.
 */
package com.elnera.homevisit.presentation.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.elnera.common.base.BaseStateViewModel
import com.elnera.common.base.BaseViewState
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.extensions.containsDigit
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.SingleEvent
import com.elnera.homevisit.domain.model.HomeVisitPayment
import com.elnera.homevisit.domain.model.MitraHomeVisit
import com.elnera.homevisit.domain.usecase.GetHomeVisitDetailUseCase
import com.elnera.homevisit.domain.usecase.GetPropertyTrackEventUseCase
import com.elnera.homevisit.domain.usecase.SavePaymentMethodUseCase
import com.elnera.homevisit.domain.usecase.SavePaymentMethodUseCaseParam
import com.elnera.homevisit.domain.usecase.UpdateHvActualDateTimeUseCase
import com.elnera.homevisit.domain.usecase.UpdateHvActualDateTimeUseCaseParam
import com.elnera.homevisit.domain.usecase.UpdateStatusTaskHomeVisitUseCase
import com.elnera.homevisit.domain.usecase.UpdateStatusTaskHomeVisitUseCaseParam
import com.elnera.homevisit.helper.HomeVisitEventTracker
import com.elnera.repaymentPublic.data.local.enums.PaymentMethod
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.local.entity.User
import com.elnera.superapppublic.data.local.enums.LoanType
import com.elnera.superapppublic.domain.model.DropOutQuestion
import com.elnera.superapppublic.domain.repository.LoanRepository
import com.elnera.superapppublic.domain.usecase.GetCurrentUserLoginUseCase
import kotlinx.coroutines.launch

class HomeVisitPaymentViewModel(
    private val savePaymentMethodUseCase: SavePaymentMethodUseCase,
    private val getHomeVisitDetailUseCase: GetHomeVisitDetailUseCase,
    private val updateHvActualDateTimeUseCase: UpdateHvActualDateTimeUseCase,
    private val updateStatusUseCase: UpdateStatusTaskHomeVisitUseCase,
    private val getPropertyTrackEventUseCase: GetPropertyTrackEventUseCase,
    private val homeVisitEventTracker: HomeVisitEventTracker,
    private val getCurrentUserLoginUseCase: GetCurrentUserLoginUseCase,
    private val loanRepositoryV2: LoanRepository,
    private val configManager: ConfigManager
) : BaseStateViewModel<HomeVisitPaymentViewModel.ViewState>(ViewState()) {

    /**
     * Stays 0 until Init runs; both saves, status updates and event tracking send this id.
     */
    private var homeVisitId: Int = 0

    private val _viewEffect = MutableLiveData<SingleEvent<ViewEffect>>()
    val viewEffect: LiveData<SingleEvent<ViewEffect>> = _viewEffect

    /**
     * switchMap starts a fresh liveData block for each state that stateLiveData emits, so the
     * button flag follows every setState.
     */
    val enableButton = stateLiveData.switchMap { state ->
        createEnableButtonLiveData(state)
    }

    private fun createEnableButtonLiveData(state: ViewState) = liveData {
        val payType = state.payment.paymentMethod
        val isModal = state.data.loanType == "MODAL_LOAN"
        // Read from the view model's current state, not from the state snapshot passed to this
        // block.
        val isEligibleCash = this@HomeVisitPaymentViewModel.state.isEligibleCash
        val isAmountFilled = state.payment.paidInstallment != 0
        val isReasonFilled = state.payment.parReason.isNotEmpty()
        val isPaymentTypeFilled = state.paymentMethod.isNotEmpty()
        val isEverythingFilled =
            isAmountFilled && isReasonFilled && isPaymentTypeFilled

        val isComplete =
            when (payType) {
                PaymentMethod.PARTIAL -> {
                    // A non-modal partial payment also needs isMoreThanReceived to be false, which
                    // updatePartialAmount sets, but it never needs the payment option string; a
                    // modal one needs that string only when cash handling is eligible.
                    if (!isModal) state.payment.paidInstallment != 0 && !state.isMoreThanReceived && state.payment.parReason.isNotEmpty()
                    else if (isEligibleCash) isEverythingFilled
                    else isAmountFilled && isReasonFilled
                }
                PaymentMethod.PAR_PAYMENT -> {
                    // Only a modal loan that is eligible for cash also needs a payment option
                    // chosen through OnSelectPaymentMethod.
                    if (!isModal || !isEligibleCash) isAmountFilled && isReasonFilled
                    else isEverythingFilled
                }
                PaymentMethod.DROP_OUT, PaymentMethod.DROP_OUT_SELF,
                PaymentMethod.DROP_OUT_AMARTHA -> {
                    // Every drop-out variant needs saved form answers, a reason and a last-PAR
                    // reason, and ignores the amount.
                    state.dropOutForm.isNotEmpty() && state.payment.reason.isNotEmpty() && state.payment.parReason.isNotEmpty()
                }
                else -> {
                    // Covers the not-paid path, where handleNotPaid has set paymentMethod to null;
                    // any other non-null method lands here and yields false. A reason of "Pilih"
                    // is treated as no choice.
                    payType == null && state.payment.reason != "Pilih" && state.payment.reason.isNotEmpty()
                }
            }
        emit(isComplete)
    }

    fun onEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.Init -> {
                handleInit(event)
            }
            // The two effects are set back to back, so the paid layout appears before the method
            // spinner is set up for the loan type.
            ViewEvent.OnRepaymentPaidClicked -> {
                _viewEffect.value = SingleEvent(ViewEffect.ShowPaidLayout(state.data.loanType))
                _viewEffect.value = SingleEvent(ViewEffect.InitMethodSpinnerByLoanType(state.data.loanType))
            }
            ViewEvent.OnRepaymentNotPaidClicked -> handleNotPaid()
            is ViewEvent.OnSelectMethod -> handleSelectMethod(event.method)
            is ViewEvent.OnChangePartialAmount -> updatePartialAmount(event.amount)
            is ViewEvent.OnChangeParCount -> updateParCount(event.count)
            is ViewEvent.OnSelectReason -> handleReasonSelected(event.reason)
            is ViewEvent.OnDropOutFormSaved -> setState { copy(dropOutForm = event.dropOutQuestion) }
            ViewEvent.OnSaveClicked -> handleSave()
            is ViewEvent.OnSelectLastParReason -> handleLastParReason(event.reason)
            ViewEvent.OnClickImageMitra -> showImageMitra()
            is ViewEvent.OnSelectPaymentMethod -> updatePaymentMethod(event.paymentMethod)
            // The fragment opens the drop-out form itself; the answers come back as
            // OnDropOutFormSaved.
            ViewEvent.OnDropOutFormClicked -> Unit
        }
    }

    private fun updatePaymentMethod(paymentMethod: String) {
        setState { copy(paymentMethod = paymentMethod) }
    }

    private fun showImageMitra() {
        _viewEffect.value = SingleEvent(ViewEffect.GoToImageMitra(state.data.borrowerPic))
    }

    /**
     * If the detail call fails, state.data keeps its empty default and the partial-only check runs
     * against it. A loan that cannot be found counts as 0 days past due. The finally block clears
     * the loading flag even when a call throws; the user lookup comes after it, so the flag does
     * not cover it and a thrown error skips it.
     */
    private fun handleInit(event: ViewEvent.Init) {
        homeVisitId = event.taskId
        viewModelScope.launch {
            try {
                setState { copy(isLoading = true) }
                getHomeVisitDetailUseCase(homeVisitId).orNull()?.let {
                    setState { copy(data = it) }
                    it.loanId?.toInt()?.let { loanId ->
                        updateEligibleCash(loanRepositoryV2.getLoanById(loanId)?.dpd ?: 0)
                    }
                }
                showOnlyPartialPaymentIfNeeded()
            } finally {
                setState { copy(isLoading = false) }
            }
            getCurrentUserLoginUseCase().orNull()?.let { user ->
                setState { copy(user = user) }
            }
        }
    }

    /**
     * Setting paymentMethod to null sends a later save to saveNotPaid and sends enableButton to
     * its else branch.
     */
    private fun handleNotPaid() {
        homeVisitEventTracker.trackReasonNotPaidFilled()
        _viewEffect.value = SingleEvent(ViewEffect.ShowNotPaidLayout)
        setState { copy(payment = payment.copy(paymentMethod = null)) }
    }

    private fun handleReasonSelected(reason: String) {
        // The placeholder "Pilih" leaves the previously chosen reason in place.
        if (reason == "Pilih") return
        setState { copy(payment = payment.copy(reason = reason)) }
    }

    /**
     * Tracking runs in its own coroutine next to the save, and it reads paymentMethod when it
     * runs, using the same null check as the branch below.
     */
    private fun handleSave() {
        trackClickPayOrNotPayEvent()

        if (state.payment.paymentMethod != null) {
            savePaid()
        } else saveNotPaid()
    }

    private fun handleLastParReason(reason: String) {
        homeVisitEventTracker.trackLastParReasonFilled()
        // The tracker fires before the placeholder check, so choosing "Pilih" is still tracked.
        if (reason == "Pilih") return
        setState { copy(payment = payment.copy(parReason = reason)) }
    }

    /**
     * Always saves as PAR with no amount, no frequency and no drop-out answers. The save result is
     * not checked: the actual time is stamped, the task is marked FINISHED and the screen
     * finishes, in that order.
     */
    private fun saveNotPaid() {
        viewModelScope.launch {
            savePaymentMethodUseCase(
                param = SavePaymentMethodUseCaseParam(
                    dropOutForm = emptyList(),
                    paymentMethod = PaymentMethod.PAR,
                    paidInstallment = 0,
                    frequency = 0,
                    reason = state.payment.reason,
                    parReason = state.payment.parReason,
                    taskId = homeVisitId,
                    paymentMethodOption = state.paymentMethod
                )
            )

            updateHvActualDateTimeUseCase(UpdateHvActualDateTimeUseCaseParam(homeVisitId))
            updateTaskStatus(TaskStatus.FINISHED)
            _viewEffect.value = SingleEvent(ViewEffect.Finish)
        }
    }

    /**
     * handleSave calls this only when paymentMethod is non-null, and state is read again inside
     * the coroutine. Success moves on to stock-taking for this task without changing the task
     * status here; failure shows the error's message, or an empty string when there is none.
     */
    private fun savePaid() {
        viewModelScope.launch {
            savePaymentMethodUseCase(
                param = SavePaymentMethodUseCaseParam(
                    dropOutForm = state.dropOutForm,
                    paymentMethod = state.payment.paymentMethod!!,
                    paidInstallment = state.payment.paidInstallment,
                    frequency = state.payment.frequency,
                    reason = state.payment.reason,
                    parReason = state.payment.parReason,
                    taskId = homeVisitId,
                    paymentMethodOption = state.paymentMethod
                )
            ).let { result ->
                if (result.isRight()) {
                    _viewEffect.value = SingleEvent(ViewEffect.GoToOpname(homeVisitId))
                } else {
                    _viewEffect.value = SingleEvent(
                        ViewEffect.ShowErrorMessage(
                            result.swap().orNull()?.message ?: ""
                        )
                    )
                }
            }
        }
    }

    private fun trackClickPayOrNotPayEvent() {
        viewModelScope.launch {
            getPropertyTrackEventUseCase(homeVisitId).orNull()?.let { properties ->
                if (state.payment.paymentMethod != null) {
                    homeVisitEventTracker.trackSuccessCollectMoney(properties)
                } else {
                    homeVisitEventTracker.trackFailedCollectMoney(properties)
                }
            }
        }
    }

    private suspend fun updateTaskStatus(taskStatus: TaskStatus) {
        updateStatusUseCase(
            UpdateStatusTaskHomeVisitUseCaseParam(homeVisitId, taskStatus)
        )
    }

    /**
     * Cash is eligible only when the home-visit cash flag is on and days past due reach the
     * configured minimum; for example, with a minimum of 30, a dpd of 45 is eligible and 20 is
     * not.
     */
    private fun updateEligibleCash(dpd: Int) {
        setState { copy(isEligibleCash = configManager.enableCashHandlingConfig.homeVisit && dpd >= configManager.getDpdCashMinimumConfig().homeVisit) }
    }

    /**
     * Remaining tenor takes away both paid and unpaid-PAR instalments: tenor 50, 30 paid and 5
     * unpaid give 15 left. With an instalment of 100000, the left amount is 1500000 and the unpaid
     * PAR is 500000.
     */
    private fun handleDropOutMethod(method: PaymentMethod) {
        val tenorLeft =
            state.data.tenor.toIntOrZero() - state.data.installmentPaidCount.toIntOrZero() - state.data.unpaidPARCount.toIntOrZero()
        val tenorLeftAmount =
            state.data.installment.toIntOrZero() * tenorLeft
        val numberParUnpaid =
            state.data.installment.toIntOrZero() * state.data.unpaidPARCount.toIntOrZero()
        // A zero tenor yields 0 instead of dividing by zero.
        val earlyEndFullMargin =
            if (state.data.tenor.toIntOrZero() != 0) state.data.plafond.toIntOrZero() / state.data.tenor.toIntOrZero() else 0
        val earlyEndPartialMargin = if (tenorLeft != 0) state.data.installment.toIntOrZero()
        else earlyEndFullMargin * tenorLeft

        _viewEffect.value =
            SingleEvent(
                ViewEffect.ShowDropoutLayout(
                    tenorLeft,
                    state.data.unpaidPARCount.toIntOrZero(),
                    tenorLeftAmount,
                    numberParUnpaid,
                    fullMarginAmount = null
                )
            )

        // The amount becomes the early-end amount, and the frequency becomes tenor minus paid
        // count, which is 20 in the example above.
        setState {
            copy(
                payment = payment.copy(
                    paymentMethod = method,
                    paidInstallment = state.data.earlyEndAmount.toIntOrZero(),
                    frequency = state.data.tenor.toIntOrZero() - state.data.installmentPaidCount.toIntOrZero()
                )
            )
        }
    }

    /**
     * For a modal loan the shown outstanding is the loan's outstanding amount; otherwise it is
     * instalment times unpaid PAR count, for example 100000 × 3 = 300000.
     */
    private fun handleParPaymentMethod(method: PaymentMethod) {
        val outstanding =
            if (state.data.loanType == LoanType.MODAL.value)
                state.data.outstandingAmount
            else state.data.installment.toIntOrZero() * state.data.unpaidPARCount.toIntOrZero()

        _viewEffect.value =
            SingleEvent(
                ViewEffect.ShowParPaymentLayout(
                    outstanding = outstanding.toIntOrZero(),
                    parCount = state.data.unpaidPARCount.toIntOrZero(),
                    loanType = state.data.loanType
                )
            )

        // Remaining is outstanding minus one instalment, whatever the PAR count.
        val installmentLeft =
            state.data.outstandingAmount.toIntOrZero() - state.data.installment.toIntOrZero()

        setState {
            copy(
                payment =
                payment.copy(
                    paymentMethod = method,
                ),
                remaining = installmentLeft
            )
        }

        // Builds a "3x"-style label so updateParCount strips the trailing "x" and prefills the
        // full unpaid count.
        if (state.data.loanType == "MODAL_LOAN") {
            updateParCount(frequency = "${state.data.unpaidPARCount}x")
        }
    }

    /**
     * Resetting paidInstallment to 0 keeps the button disabled until an amount is typed.
     */
    private fun handlePartialMethod(method: PaymentMethod) {
        val outstanding =
            if (state.data.loanType == LoanType.MODAL.value) state.data.outstandingAmount
            else state.data.arrears.toIntOrZero()

        _viewEffect.value =
            SingleEvent(
                ViewEffect.ShowPartialLayout(
                    arrears = outstanding.toIntOrZero(),
                    installmentSaving = state.data.installmentSaving.toIntOrZero()
                )
            )

        // Savings already held are taken off first: arrears 500000 with savings 100000 leave
        // 400000.
        val amountLeft =
            outstanding.toIntOrZero() - state.data.installmentSaving.toIntOrZero()

        setState {
            copy(
                payment = payment.copy(
                    paymentMethod = method,
                    paidInstallment = 0
                ),
                remaining = amountLeft
            )
        }
    }

    /**
     * Runs once after the detail loads; any positive savings balance limits the choice to partial
     * payment.
     */
    private fun showOnlyPartialPaymentIfNeeded() {
        if (state.data.installmentSaving.toIntOrZero() > 0) {
            _viewEffect.value = SingleEvent(ViewEffect.ShowOnlyPartialPayment)
        }
    }

    /**
     * Expects labels such as "3x" or "12x": the last character is dropped and the rest parsed,
     * giving 3 or 12. A label with no digit falls back to the full unpaid PAR count.
     */
    private fun updateParCount(frequency: String) {
        val count = if (frequency.containsDigit()) {
            frequency.dropLast(1).toIntOrNull().toIntOrZero()
        } else {
            state.data.unpaidPARCount.toIntOrZero()
        }

        val paidPar: Int
        val amountRemaining: Int

        // A modal loan always pays the full outstanding with nothing remaining, whatever the
        // count.
        if (state.data.loanType == LoanType.MODAL.value) {
            paidPar = state.data.outstandingAmount.toIntOrZero()
            amountRemaining = 0
        } else {
            // Outstanding 1000000, instalment 100000 and count 3 give 700000 remaining, so paidPar
            // works out to instalment × count, which is 300000.
            amountRemaining =
                state.data.outstandingAmount.toIntOrZero() - (state.data.installment.toIntOrZero() * count)
            paidPar = state.data.outstandingAmount.toIntOrZero() - amountRemaining
        }

        setState {
            copy(
                payment = payment.copy(
                    paidInstallment = paidPar,
                    frequency = count
                ),
                remaining = amountRemaining
            )
        }
    }

    /**
     * Non-numeric input counts as 0. Against a total of 400000, typing 450000 leaves -50000
     * remaining and sets isMoreThanReceived, which blocks a non-modal partial save.
     */
    private fun updatePartialAmount(amount: String) {
        val paidAmount = amount.toIntOrNull().toIntOrZero()
        val outstanding =
            if (state.data.loanType == LoanType.MODAL.value) state.data.outstandingAmount
            else state.data.arrears
        val amountTotal = outstanding.toIntOrZero() - state.data.installmentSaving.toIntOrZero()

        setState {
            copy(
                payment = payment.copy(
                    paidInstallment = paidAmount,
                ),
                remaining = amountTotal - paidAmount,
                isMoreThanReceived = paidAmount > amountTotal
            )
        }
    }

    /**
     * The layout-change effect is sent before the method handler's own effect. Methods not matched
     * below only switch the layout and leave state.payment as it was.
     */
    private fun handleSelectMethod(method: PaymentMethod) {
        homeVisitEventTracker.trackPaymentTypeFilled()
        _viewEffect.value = SingleEvent(ViewEffect.ChangePaymentMethodLayout(method))
        when (method) {
            PaymentMethod.PAR_PAYMENT -> handleParPaymentMethod(method)
            PaymentMethod.PARTIAL -> handlePartialMethod(method)
            PaymentMethod.DROP_OUT, PaymentMethod.DROP_OUT_SELF, PaymentMethod.DROP_OUT_AMARTHA -> handleDropOutMethod(
                method
            )
            else -> {
                //do nothing
            }
        }
    }

    /**
     * payment.paymentMethod holds the chosen PaymentMethod, where null means not paid. The
     * paymentMethod string is a separate option that is sent as paymentMethodOption. remaining can
     * go negative when more than the total is entered.
     */
    data class ViewState(
        val data: MitraHomeVisit = MitraHomeVisit.empty(),
        val payment: HomeVisitPayment = HomeVisitPayment(),
        val paymentMethod: String = "",
        val remaining: Int = 0,
        val parCount: Int = 0,
        val isMoreThanReceived: Boolean = false,
        val dropOutForm: List<DropOutQuestion> = emptyList(),
        val isLoading: Boolean = false,
        val user: User? = null,
        val isEligibleCash: Boolean = false
    ) : BaseViewState
}
