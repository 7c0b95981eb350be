/*
 * Loads a majelis visit participant's attendance detail, keeps the meeting place and per-loan cash
 * amounts the user edits, and submits the presence result. Every change goes through handleEvent,
 * which calls setState with builder lambdas of type ViewState.() -> ViewState made by the private
 * extension helpers. OnInit reads config, loads the user and loads the attendance detail. The
 * detail comes from Firestore or Room, chosen by configManager.isNavigationEnabled. The customer
 * number in the loaded detail then drives the DPD and active-loan queries. OnSave sends the place,
 * entrust-cash choice and optional loan amounts to the same backend choice, then emits a finish
 * effect.
 */
package com.elnera.majelisVisitPublic.ui.detail

import androidx.lifecycle.viewModelScope
import com.elnera.borrowerGroup.domain.usecase.GetModalLoanByCustomerNumberUseCase
import com.elnera.borrowerGroup.domain.usecase.GetModalLoanByCustomerNumberUseCaseParam
import com.elnera.common.base.BaseStateEffectViewModel
import com.elnera.common.base.BaseViewEffect
import com.elnera.common.base.BaseViewState
import com.elnera.majelisVisitPublic.domain.model.LoanAmountDomain
import com.elnera.majelisVisitPublic.domain.model.MvAttendanceDetailDomain
import com.elnera.majelisVisitPublic.domain.usecase.GetMvAttendanceDetailFirestoreUseCase
import com.elnera.majelisVisitPublic.domain.usecase.GetMvAttendanceDetailFirestoreUseCaseParam
import com.elnera.majelisVisitPublic.domain.usecase.GetMvAttendanceDetailUseCase
import com.elnera.majelisVisitPublic.domain.usecase.UpdatePresenceMvFirestoreUseCase
import com.elnera.majelisVisitPublic.domain.usecase.UpdatePresenceMvFirestoreUseCaseParam
import com.elnera.majelisVisitPublic.domain.usecase.UpdatePresenceMvUseCase
import com.elnera.majelisVisitPublic.helper.totalBills
import com.elnera.repaymentPublic.data.analytics.ModalRepaymentTracker
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.local.entity.User
import com.elnera.superapppublic.data.local.enums.LoanStage
import com.elnera.superapppublic.domain.model.LoanDomain
import com.elnera.superapppublic.domain.usecase.GetCurrentUserLoginUseCase
import com.elnera.superapppublic.domain.usecase.GetLoanDpdByCustomerNumberUseCase
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Starts from the default ViewState: loading on, refresh flag on, submit disabled by cash amount,
 * and every config value null until OnInit applies them.
 */
internal class MajelisVisitDetailMitraViewModel(
    private val modalTracker: ModalRepaymentTracker,
    private val getMvAttendanceDetailUseCase: GetMvAttendanceDetailUseCase,
    private val getMvAttendanceDetailFirestoreUseCase: GetMvAttendanceDetailFirestoreUseCase,
    private val updatePresenceMvUseCase: UpdatePresenceMvUseCase,
    private val updatePresenceMvFirestoreUseCase: UpdatePresenceMvFirestoreUseCase,
    private val getCurrentUserLoginUseCase: GetCurrentUserLoginUseCase,
    private val getLoanModalLoanByCustomerNumberUseCase: GetModalLoanByCustomerNumberUseCase,
    private val getLoanDpdByCustomerNumberUseCase: GetLoanDpdByCustomerNumberUseCase,
    private val configManager: ConfigManager
) : BaseStateEffectViewModel<MajelisVisitDetailMitraViewModel.ViewState, MajelisVisitDetailMitraViewModel.ViewEffect>(
    MajelisVisitDetailMitraViewModel.ViewState()
) {

    /**
     * State for the majelis visit detail screen.
     *
     * @property meetingPlace Selected meeting location [MeetingPlace].
     * @property listLoanAmount Original loan list before user modifications.
     * @property updatedListLoanAmount Working copy of loan list with updated amounts.
     * @property disableButtonByLoanCashAmount Whether to disable submit based on cash input.
     * @property maxDpd Maximum DPD across active loans.
     * @property isLoading Loading indicator for the screen.
     * @property taskId Majelis visit task id.
     * @property participantId Majelis visit participant id.
     * @property data Attendance detail domain model.
     * @property user Currently logged-in user.
     * @property loans List of active loans for this customer.
     * @property minimumDPD DPD threshold (from config).
     * @property minimumLoanDPD Loan DPD threshold (from config).
     * @property enableCashHandling Whether cash handling is enabled for MajelisVisit feature (from config).
     * @property shouldRefreshUI Flag to control when UI should refresh.
     */
    data class ViewState(
        val meetingPlace: MeetingPlace = MeetingPlace.EMPTY,
        val listLoanAmount: List<LoanAmountDomain>? = null,
        val updatedListLoanAmount: List<LoanAmountDomain>? = null,
        val disableButtonByLoanCashAmount: Boolean = true,
        val maxDpd: Int? = null,
        val isLoading: Boolean = true,
        val taskId: Int = 0,
        val participantId: Int = 0,
        val data: MvAttendanceDetailDomain? = null,
        val user: User? = null,
        val loans: List<LoanDomain> = listOf(),
        // Config values (initialized as null, set to actual config values in OnInit event)
        val minimumDPD: Int? = null,
        val minimumLoanDPD: Int? = null,
        val enableCashHandling: Boolean? = null,
        // UI refresh control flag
        val shouldRefreshUI: Boolean = true
    ) : BaseViewState

    /**
     * One-time effects for the majelis visit detail screen.
     *
     * - [ShowMessage] for messages.
     * - [FinishWithResult] to finish with the participant id and presence.
     * - [Finish] for a simple close action.
     */
    sealed interface ViewEffect : BaseViewEffect {
        /**
         * A null message is what every failure path in this class emits, so the view decides the
         * fallback text.
         */
        data class ShowMessage(val message: String? = null) : ViewEffect
        /**
         * Presence is true only for MEETING_GROUP or MITRA_HOUSE.
         */
        data class FinishWithResult(val participantId: Int, val presence: Boolean) : ViewEffect
        object Finish : ViewEffect
    }

    /**
     * User events for the majelis visit detail screen.
     *
     * - [OnInit] initialize data for the task/participant.
     * - [ShowMessage] trigger message effect.
     * - [OnParticipationChanged] update meeting place and tracking.
     * - [OnModalCashChanged] update loan modal-cash amount.
     * - [OnEntrustCash] toggle entrust-cash selection.
     * - [OnSave] submit participation + entrust cash values.
     */
    sealed interface ViewEvent {
        /**
         * taskId and participantId are written into state before any load starts.
         */
        data class OnInit(val taskId: Int, val participantId: Int, val isNetworkAvailable: Boolean) : ViewEvent
        data class ShowMessage(val message: String? = null) : ViewEvent
        data class OnParticipationChanged(val meetingPlace: MeetingPlace) : ViewEvent

        /**
         * [loan] carries the loan id and the new cash amount for that loan.
         */
        data class OnModalCashChanged(
            val loan: LoanAmountDomain
        ) : ViewEvent

        /**
         * The nullable value is copied as-is into data.entrustCash. Only a value of true later
         * causes loan amounts to be sent.
         */
        data class OnEntrustCash(val isEntrustCash: Boolean?) : ViewEvent
        data class OnSave(val cashAmountValue: Double?) : ViewEvent
    }

    /**
     * Selectable meeting places for MajelisVisit.
     *
     * @property content UI-friendly label.
     */
    enum class MeetingPlace(val content: String) {
        /**
         * Each content label is sent as the reason on save. On load it is matched back against the
         * stored reason to restore the selection.
         */
        MEETING_GROUP("Kumpulan Majelis"),
        MITRA_HOUSE("Rumah Mitra"),
        NOT_MEET("Tidak Bertemu Mitra"),
        /**
         * EMPTY is the fallback when a loaded reason matches no label. It counts as not met on
         * save.
         */
        EMPTY("")
    }

    /**
     * Sets the shouldRefreshUI flag in the state.
     */
    fun setShouldRefreshUi(shouldRefreshUi: Boolean) {
        // Uses the infix helper, which returns a ViewState directly instead of a builder lambda.
        setState { withRefreshUi(shouldRefreshUi) }
    }

    /**
     * UI Event handler for the majelis visit flow.
     * @param event Contains data from View
     */
    fun handleEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.OnInit -> {
                // Config flags are applied first. loadUser and loadData each launch their own
                // coroutine, so the user may arrive before or after the attendance data.
                applyConfigFlags()
                loadUser()
                loadData(eventTaskId = event.taskId, eventParticipantId = event.participantId)
            }

            is ViewEvent.OnModalCashChanged -> {
                // Rebuilds the amount list from state.loans, so it holds exactly one entry per
                // active loan, in loan order. Amounts for ids not in state.loans are dropped. If
                // no loans have loaded yet, the list is empty and submit stays disabled.
                val updatedList: List<LoanAmountDomain> = state.loans.map { loanDomain ->
                    val bill = loanDomain.bills?.let { totalBills(it) } ?: 0.0
                    // Example: loan A with bills totalling 200 and an event for A with cash 250
                    // gives isBiggerThanInstallment = true. Cash 200 gives false, since the test
                    // is strictly greater.
                    if (loanDomain.id == event.loan.loanId) LoanAmountDomain(
                        loanId = loanDomain.id,
                        cashAmount = event.loan.cashAmount,
                        isBiggerThanInstallment = (event.loan.cashAmount ?: 0.0) > bill
                    )
                    else state.updatedListLoanAmount?.find { it.loanId == loanDomain.id }?.let { initAmount ->
                        LoanAmountDomain(
                            loanId = loanDomain.id,
                            cashAmount = initAmount.cashAmount,
                            isBiggerThanInstallment = initAmount.isBiggerThanInstallment
                        )
                    } ?: LoanAmountDomain(
                        loanId = loanDomain.id,
                        cashAmount = null,
                        isBiggerThanInstallment = null
                    )
                }
                // Replaces the working copy and recomputes the submit-disable flag from the same
                // list in one state update.
                setState(updatedList.withUpdatedLoanAmounts())
            }

            is ViewEvent.OnParticipationChanged -> {
                // The place is stored before tracking, so any later read of the state sees the new
                // selection.
                setState(event.withMeetingPlace())
                when (event.meetingPlace) {
                    // Exactly one tracking call is made per real place. EMPTY is not tracked.
                    MeetingPlace.NOT_MEET -> modalTracker.trackVisitNotMet(state.user, taskId = state.taskId)
                    MeetingPlace.MITRA_HOUSE -> modalTracker.trackVisitHome(state.user, taskId = state.taskId)
                    MeetingPlace.MEETING_GROUP -> modalTracker.trackVisitGroup(state.user, taskId = state.taskId)
                    else -> {}
                }
                // Re-evaluates the cash-based disable flag on the current working copy. A null
                // list is treated as empty, which disables submit.
                val currentList = state.updatedListLoanAmount ?: listOf()
                setState(currentList.withCashHandling())
            }

            is ViewEvent.ShowMessage -> setEffect { event.showMessageEffect() }
            is ViewEvent.OnEntrustCash -> setState(event.withEntrustCash())

            is ViewEvent.OnSave -> {
                updateParticipation()
            }
        }
    }

    private fun loadData(
        eventTaskId: Int,
        eventParticipantId: Int
    ) {
        // Ids must be in state before the launch, because loadAttendanceFromRoom reads
        // state.participantId rather than taking it as a parameter.
        setState(startLoading(taskId = eventTaskId, participantId = eventParticipantId))
        viewModelScope.launch {
            if (configManager.isNavigationEnabled) {
                // Both loaders suspend inside this coroutine, so the customer number below is read
                // only after the detail has been stored or has failed.
                loadAttendanceFromFirestore(eventTaskId = eventTaskId, eventParticipantId = eventParticipantId)
            } else {
                loadAttendanceFromRoom()
            }
            // If the detail failed or has no customer number, an empty string is still passed to
            // the loan queries.
            val customerNumber = state.data?.customerNumber.orEmpty()
            loadLoanDetail(customerNumber = customerNumber)
            // Clears the loading flag once the attendance step and the loan-detail launch have
            // run.
            setState(this@MajelisVisitDetailMitraViewModel.withoutLoading())
        }
    }

    private fun loadUser() {
        viewModelScope.launch {
            // A failed lookup stores a null user, and the analytics calls then receive null.
            val user = getCurrentUserLoginUseCase().orNull()
            setState(user.withUser())
        }
    }

    /**
     * Runs the two queries one after the other in a separate coroutine. A failure in one is only
     * logged, leaves its state field unchanged, and does not stop the other.
     */
    private fun loadLoanDetail(customerNumber: String) {
        viewModelScope.launch {
            // Fetch only ACTIVE loans for MajelisVisit feature
            // Maximum DPD value only
            val maxDpdResult = getLoanDpdByCustomerNumberUseCase(
                param = GetLoanDpdByCustomerNumberUseCase.Param(
                    customerNumber = customerNumber,
                    states = LoanStage.ACTIVE.values
                )
            )
            // On success the result replaces maxDpd, including with null.
            maxDpdResult.fold(
                ifLeft = { error ->
                    Timber.e("Got Error at get Loan by Customer Number: ${error.message}")
                },
                ifRight = { data ->
                    setState(data.withLoanDpd())
                }
            )

            // Full list of all ACTIVE loans
            val modalResult = getLoanModalLoanByCustomerNumberUseCase(
                param = GetModalLoanByCustomerNumberUseCaseParam(
                    customerNumber = customerNumber,
                    states = LoanStage.ACTIVE.values
                )
            )
            // On success the active loan list replaces state.loans, which OnModalCashChanged
            // iterates.
            modalResult.fold(
                ifLeft = { error ->
                    Timber.e("Got Error at get Loan by Customer Number: ${error.message}")
                },
                ifRight = { data ->
                    setState(data.withLoanList())
                }
            )
        }
    }

    private fun applyConfigFlags() {
        // Config values are read when the builder runs, so each OnInit picks up the current
        // configuration.
        setState(this@MajelisVisitDetailMitraViewModel.withConfigFlags())
    }

    /**
     * On failure only a message effect is emitted. The state keeps whatever it held before.
     */
    private suspend fun loadAttendanceFromFirestore(eventTaskId: Int, eventParticipantId: Int) {
        getMvAttendanceDetailFirestoreUseCase(
            GetMvAttendanceDetailFirestoreUseCaseParam(eventTaskId, eventParticipantId)
        ).fold(
            ifLeft = { error ->
                Timber.e("Got Error at get Mv Attendance Detail ${error.message}")
                setEffect { errorMessageEffect() }
            },
            ifRight = { data ->
                val place = MeetingPlace.entries.find {
                    // A null detail or an unknown reason leaves no match, so the place falls back
                    // to EMPTY.
                    it.content == data?.reason
                } ?: MeetingPlace.EMPTY

                setState(data.withAttendanceDetail(place))
            }
        )
    }

    private suspend fun loadAttendanceFromRoom() {
        // Unlike the Firestore path, only the participant id is passed, taken from state.
        getMvAttendanceDetailUseCase(state.participantId).fold(
            ifLeft = { error ->
                Timber.e("Got Error at get Mv Attendance Detail ${error.message}")
                setEffect { errorMessageEffect() }
            },
            ifRight = { data ->
                val place = MeetingPlace.entries.find {
                    it.content == data?.reason
                } ?: MeetingPlace.EMPTY

                setState(data.withRoomAttendanceDetail(place))
            }
        )
    }

    /**
     * Captures the list so the returned lambda can be applied by setState to the current state.
     */
    private fun List<LoanAmountDomain>.withUpdatedLoanAmounts(): ViewState.() -> ViewState {
        val list = this
        return {
            copy(
                updatedListLoanAmount = list,
                disableButtonByLoanCashAmount = isCashHandlingDisabled(list)
            )
        }
    }

    private fun User?.withUser(): ViewState.() -> ViewState {
        val user = this
        return {
            copy(
                user = user
            )
        }
    }

    private fun startLoading(taskId: Int, participantId: Int): ViewState.() -> ViewState {
        return {
            copy(
                taskId = taskId,
                participantId = participantId,
                isLoading = true
            )
        }
    }

    private fun withConfigFlags(): ViewState.() -> ViewState {
        return {
            copy(
                minimumDPD = configManager.getDpdCashMinimumConfig().majelisVisit,
                minimumLoanDPD = configManager.homeRefreshInterval,
                enableCashHandling = configManager.enableCashHandlingConfig.majelisVisit
            )
        }
    }

    private fun errorMessageEffect(): ViewEffect = ViewEffect.ShowMessage()

    /**
     * The original and working loan lists start as the same list, so edits begin from the stored
     * amounts.
     */
    private fun MvAttendanceDetailDomain?.withAttendanceDetail(place: MeetingPlace): ViewState.() -> ViewState {
        val domain = this
        return {
            copy(
                meetingPlace = place,
                listLoanAmount = domain?.listLoanAmount,
                updatedListLoanAmount = domain?.listLoanAmount,
                data = domain
            )
        }
    }

    /**
     * Builds the same state change as the Firestore path, kept as a separate builder for the Room
     * source.
     */
    private fun MvAttendanceDetailDomain?.withRoomAttendanceDetail(place: MeetingPlace): ViewState.() -> ViewState {
        val domain = this
        return {
            copy(
                meetingPlace = place,
                listLoanAmount = domain?.listLoanAmount,
                updatedListLoanAmount = domain?.listLoanAmount,
                data = domain
            )
        }
    }

    private fun ViewEvent.ShowMessage.showMessageEffect(): ViewEffect {
        return ViewEffect.ShowMessage(message)
    }

    private fun ViewEvent.OnParticipationChanged.withMeetingPlace(): ViewState.() -> ViewState {
        val place = meetingPlace
        return {
            copy(
                meetingPlace = place
            )
        }
    }

    // Submit stays disabled unless some cash is entered, none is between 0 and 100 and none exceeds its installment
    private fun isCashHandlingDisabled(currentList: List<LoanAmountDomain>): Boolean {
        // An empty list always disables submit.
        if (currentList.isEmpty()) return true
        // flags
        val hasNonZeroCash = currentList.any { (it.cashAmount ?: 0.0) != 0.0 }
        val hasAnyLessThanMinInput = currentList.any { (it.cashAmount ?: 0.0).let { cash -> cash > 0.0 && cash < 100.0 } }
        val hasBiggerThanInstallment = currentList.any { it.isBiggerThanInstallment == true }

        // Examples: amounts [0, 150] with no overage give false, so submit is enabled. [50] gives
        // true because 50 is under 100. [null, 0] gives true because nothing is non-zero.
        return !(hasNonZeroCash && !hasAnyLessThanMinInput && !hasBiggerThanInstallment)
    }

    /**
     * Leaves the stored list untouched and refreshes only the disable flag.
     */
    private fun List<LoanAmountDomain>.withCashHandling(): ViewState.() -> ViewState {
        val list = this
        return {
            copy(
                disableButtonByLoanCashAmount = isCashHandlingDisabled(list)
            )
        }
    }

    /**
     * Returns a new state directly instead of a builder lambda, for use inside setState's block.
     */
    private infix fun ViewState.withRefreshUi(shouldRefreshUi: Boolean): ViewState {
        return this.copy(
            shouldRefreshUI = shouldRefreshUi
        )
    }

    private fun withoutLoading(): ViewState.() -> ViewState {
        return {
            copy(
                isLoading = false
            )
        }
    }

    private fun Int?.withLoanDpd(): ViewState.() -> ViewState {
        val dpd = this
        // A null DPD from the query clears any earlier maxDpd.
        return { copy(maxDpd = dpd) }
    }

    private fun List<LoanDomain>.withLoanList(): ViewState.() -> ViewState {
        val list = this
        return { copy(loans = list) }
    }

    private fun ViewEvent.OnEntrustCash.withEntrustCash(): ViewState.() -> ViewState {
        val isEntrustCash = this.isEntrustCash
        return {
            // Reads data from the view model's state property rather than the lambda receiver. If
            // data is null it stays null and the choice is not kept.
            val domain = this@MajelisVisitDetailMitraViewModel.state.data
            copy(
                data = domain?.copy(entrustCash = isEntrustCash)
            )
        }
    }

    private fun updateParticipation() {
        // Presence is false for EMPTY and NOT_MEET, and true for MEETING_GROUP and MITRA_HOUSE.
        val isMeet = listOf(MeetingPlace.EMPTY, MeetingPlace.NOT_MEET).contains(
            state.meetingPlace
        )
            .not()
        viewModelScope.launch {
            // The backend choice uses the same flag as loading. A Left result from either use case
            // counts as failure.
            val isFailed = if (configManager.isNavigationEnabled) {
                val domain = state.data
                updatePresenceMvFirestoreUseCase(
                    UpdatePresenceMvFirestoreUseCaseParam(
                        taskId = state.taskId,
                        participantId = state.participantId,
                        presence = isMeet,
                        reason = state.meetingPlace.content,
                        entrustCash = domain?.entrustCash,
                        listLoanAmount = if (domain?.entrustCash == true) {
                            // The working loan list is sent only when entrustCash is exactly true.
                            // Null or false sends no amounts. The disable flag is not re-checked
                            // here.
                            state.updatedListLoanAmount
                        } else {
                            null
                        }
                    )
                ).isLeft()
            } else {
                val domain = state.data
                updatePresenceMvUseCase(
                    UpdatePresenceMvUseCase.Param(
                        taskId = state.taskId,
                        participantId = state.participantId,
                        isAttend = isMeet,
                        reason = state.meetingPlace.content,
                        entrustCash = domain?.entrustCash,
                        listLoanAmount = if (domain?.entrustCash == true) {
                            state.updatedListLoanAmount
                        } else {
                            null
                        }
                    )
                ).isLeft()
            }
            // On failure the screen stays open with a null-message effect, and no finish effect is
            // sent.
            if (isFailed) {
                Timber.e("Got Error at update Mv presence")
                setEffect { ViewEffect.ShowMessage() }
                return@launch
            }
            // The finish effect is emitted only after the update call succeeds. It
            // carries the same isMeet value that was sent.
            setEffect {
                ViewEffect.FinishWithResult(
                    state.participantId,
                    isMeet
                )
            }
        }
    }
}
