/*
 * Drives a repayment screen that lists a task's borrowers and saves one borrower's payment method
 * and attendance. Every event enters through onEvent. GetRepaymentBorrower stores the task id in
 * state and starts watching the borrower list. Refresh and save then read that stored id, so
 * before the first GetRepaymentBorrower they use the default id of 0. Each state change is a copy
 * made by a ViewState extension function and passed to setState.
 */
package com.elnera.repayment.ui.tanggungrenteng

import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.elnera.common.base.BaseStateViewModel
import com.elnera.common.base.BaseViewState
import com.elnera.common.utils.SuperAppFailure
import com.elnera.repayment.domain.model.RepaymentBorrowerDomain
import com.elnera.repayment.domain.usecase.SaveAttendanceUseCaseV2
import com.elnera.repayment.domain.usecase.SavePaymentMethodUseCaseV2
import com.elnera.repayment.ui.main.RepaymentMainCoordinator
import com.elnera.repaymentPublic.utils.TypeTranslator
import com.elnera.superapppublic.data.local.entity.RepresentativeDetail
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@Instrumented
class RepaymentTrViewModel(
    private val coordinator: RepaymentMainCoordinator,
) : BaseStateViewModel<RepaymentTrViewModel.ViewState>(
    ViewState()
) {

    /**
     * Holds the running borrower collection, so only one observation is active at a time.
     */
    private var borrowerJob: Job? = null

    private fun getRepaymentBorrower(taskId: Int) {
        // The previous collection is cancelled first, so an older task's flow cannot overwrite
        // borrowers after a reload.
        borrowerJob?.cancel()
        borrowerJob = viewModelScope.launch {
            setState { markRefreshing() }

            // The list stays observed until the job is cancelled. Each emission replaces
            // borrowers, and the first emission clears isRefreshing.
            coordinator.observeRepaymentBorrowerModel(taskId)
                .collectLatest { data ->
                    setState { withBorrowers(data) }
                }
        }
    }

    /**
     * The cast throws on any other event type. onEvent calls this only from the
     * GetRepaymentBorrower branch.
     */
    private fun ViewState.withTaskId(event: ViewEvent) = copy(
        taskId = (event as ViewEvent.GetRepaymentBorrower).taskId
    )

    /**
     * Reloads with the task id already stored in state, not with a new one.
     */
    private fun refresh() {
        getRepaymentBorrower(state.taskId)
    }

    private fun savePaymentAndAttendance(
        data: RepaymentBorrowerDomain,
        representativeDetail: List<RepresentativeDetail>,
        sumAmount: Int,
        isAttend: Boolean,
        selectedPaymentLocation: String
    ) {
        // These launches are not tracked, so repeated save events can run at the same time.
        viewModelScope.launch {
            setState { markLoading() }
            try {
                // fold does not stop the method, so attendance is saved whether or not this call
                // fails. The fixed values are partialRepayment 0, gagalAngsur 0 and isPaylater
                // false.
                coordinator.savePaymentMethod(
                    SavePaymentMethodUseCaseV2.Param(
                        taskId = state.taskId,
                        participantId = data.participantId,
                        listRepresentative = representativeDetail,
                        loanType = data.paymentMethod,
                        paidInstallment = sumAmount,
                        partialRepayment = 0,
                        delegationCustomerNumber = data.delegationCustomerNumber,
                        reason = data.reason,
                        frequency = TypeTranslator.getPaymentMethodType(data.paymentMethod),
                        gagalAngsur = 0,
                        presenceLoan = data.presenceLoan,
                        isPaylater = false
                    )
                ).fold(
                    ifRight = { },
                    ifLeft = { failure -> setState { markSaveFailed(failure) } }
                )

                coordinator.saveAttendance(
                    SaveAttendanceUseCaseV2.Param(
                        taskId = state.taskId,
                        participantId = data.participantId,
                        isPresence = isAttend,
                        absenceCause = data.absenceCause,
                        paymentLocation = selectedPaymentLocation
                    )
                ).fold(
                    ifRight = { },
                    ifLeft = { setState { markAttendanceFailed(it) } }
                )
            } finally {
                // Runs on success, failure and cancellation alike
                setState { markSaveFinished() }
            }
        }
    }

    /**
     * Stays true until withBorrowers handles the first emission.
     */
    private fun ViewState.markRefreshing() = copy(isRefreshing = true)

    private fun ViewState.withBorrowers(data: List<RepaymentBorrowerDomain>) = copy(
        borrowers = data,
        isRefreshing = false
    )

    private fun ViewState.markLoading() = copy(isLoading = true, errorMessage = null)

    /**
     * The errorMessage is never reset here. It is cleared by markLoading when the next save
     * starts.
     */
    private fun ViewState.markSaveFailed(failure: SuperAppFailure) = copy(
        errorMessage = failure.message
    )

    /**
     * If both saves fail, this message replaces the payment one. If failure.message is null or
     * empty, errorMessage stays empty, and markSaveFinished then reports isFinishedSaving as true.
     */
    private fun ViewState.markAttendanceFailed(failure: SuperAppFailure) = copy(
        errorMessage = failure.message
    )

    // Saving counts as finished only when no error message was recorded
    private fun ViewState.markSaveFinished() = copy(
        isLoading = false,
        isFinishedSaving = errorMessage.isNullOrEmpty()
    )

    /**
     * Single entry point for the UI. Each ViewEvent subtype maps to one private action.
     */
    fun onEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.GetRepaymentBorrower -> {
                // The id is stored before loading starts, so a later refresh or save reuses it.
                setState { withTaskId(event) }
                getRepaymentBorrower(event.taskId)
            }

            ViewEvent.OnRefresh -> refresh()

            is ViewEvent.OnSavePaymentAndAttendance -> {
                savePaymentAndAttendance(
                    event.data,
                    event.representativeDetail,
                    event.sumAmount,
                    event.isAttend,
                    event.selectedPaymentLocation
                )
            }
        }
    }

    /**
     * isRefreshing covers the borrower load and isLoading covers a save. markLoading leaves
     * isFinishedSaving unchanged, so it keeps its last value until the next save finishes.
     */
    @Instrumented
    data class ViewState(
        val borrowers: List<RepaymentBorrowerDomain> = emptyList(),
        val isRefreshing: Boolean = false,
        val isLoading: Boolean = false,
        val taskId: Int = 0,
        val isFinishedSaving: Boolean = false,
        val errorMessage: String? = null
    ) : BaseViewState

    @Instrumented
    sealed interface ViewEvent {

        @Instrumented
        data class GetRepaymentBorrower(val taskId: Int) : ViewEvent

        @Instrumented
        data object OnRefresh : ViewEvent

        /**
         * Carries the borrower and the screen inputs for one save. sumAmount is sent as
         * paidInstallment and isAttend as isPresence.
         */
        @Instrumented
        data class OnSavePaymentAndAttendance(
            val data: RepaymentBorrowerDomain,
            val representativeDetail: List<RepresentativeDetail>,
            val sumAmount: Int,
            val isAttend: Boolean,
            val selectedPaymentLocation: String
        ) : ViewEvent
    }
}
