/*
 * View model for a repayment summary screen that turns view events into updates of an immutable
 * ViewState through setState. Init stores the task id with the agent and branch names, then starts
 * collecting the failed-installment total. GetTotalPaidInstallment collects the paid total, and
 * OnRefresh restarts both collectors. UpdateTask marks the task finished. Init must come first,
 * since the other paths read state.taskId, which is 0 until then.
 */
package com.elnera.repayment.ui.summary.vm

import androidx.lifecycle.viewModelScope
import com.elnera.common.base.BaseStateViewModel
import com.elnera.common.base.BaseViewState
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.utils.ResultState
import com.elnera.repayment.domain.usecase.UpdateWorkingStatusRepaymentUseCaseParam
import com.elnera.repayment.ui.main.RepaymentMainCoordinator
import com.elnera.superapppublic.domain.usecase.GetAgentNameUseCase
import com.elnera.superapppublic.domain.usecase.GetUserBranchNameUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal class RepaymentSummaryVm(private val getUserBranchNameUseCase: GetUserBranchNameUseCase, private val getAgentNameUseCase: GetAgentNameUseCase, private val repaymentMainCoordinator: RepaymentMainCoordinator) : BaseStateViewModel<RepaymentSummaryVm.ViewState>(initialState = RepaymentSummaryVm.ViewState()) {

    /**
     * Keeping the job lets a repeated Init cancel the earlier collector, so only one flow writes
     * totalFailedInstallment.
     */
    private var failedInstallmentJob: Job? = null
    private var paidInstallmentJob: Job? = null

    sealed interface ViewEvent {
        data class Init(val taskId: Int) : ViewEvent

        data object UpdateTask : ViewEvent

        data object GetTotalPaidInstallment : ViewEvent

        data object OnRefresh : ViewEvent
    }

    data class ViewState(val taskId: Int = 0, val userFullName: String = "", val totalFailedInstallment: Int = 0, val branchName: String = "", val amountTotalPaid: Int = 0, val directSubmitResult: ResultState<Boolean> = ResultState.initial(), val isLoading: Boolean = false) : BaseViewState

    fun onEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.Init -> initTask(event.taskId)
            is ViewEvent.UpdateTask -> finishTask()
            is ViewEvent.GetTotalPaidInstallment -> loadTotalPaidInstallment()
            ViewEvent.OnRefresh -> refresh()
        }
    }

    /**
     * Reads the id from state, so this observes task 0 if no Init came first; the loading flag
     * stays set until the first emitted value clears it.
     */
    private fun loadTotalPaidInstallment() {
        setState { withLoading(this) }
        paidInstallmentJob?.cancel()
        paidInstallmentJob = viewModelScope.launch {
            repaymentMainCoordinator.observeTotalPaidInstallment(state.taskId).collectLatest {
                setState { copy(amountTotalPaid = it, isLoading = false) }
            }
        }
    }

    private fun withLoading(state: ViewState): ViewState {
        return state.copy(isLoading = true)
    }

    private fun initTask(taskId: Int) {
        setState { withUserAndBranch(taskId, this) }
        failedInstallmentJob?.cancel()
        failedInstallmentJob = viewModelScope.launch {
            repaymentMainCoordinator.observeTotalFailedInstallment(taskId).collect {
                setState { copy(totalFailedInstallment = it, isLoading = false) }
            }
        }
    }

    /**
     * Runs inside the setState reducer; a failed name lookup becomes an empty string instead of
     * aborting the update.
     */
    private fun withUserAndBranch(taskId: Int, state: ViewState): ViewState {
        val agentName = getAgentNameUseCase(null).getOrNull() ?: ""
        val userBranch = getUserBranchNameUseCase(null).getOrNull() ?: ""
        return state.copy(taskId = taskId, userFullName = agentName, branchName = userBranch, isLoading = true)
    }

    private fun refresh() {
        // Reuses the id stored by the last Init and replaces the collectors for both totals.
        initTask(state.taskId)
        loadTotalPaidInstallment()
    }

    /**
     * The success result is set only after both coordinator calls return; if either throws,
     * directSubmitResult keeps its previous value.
     */
    private fun finishTask() {
        viewModelScope.launch {
            updateTaskStatus(TaskStatus.FINISHED)
            setState { copy(directSubmitResult = ResultState.Success(true)) }
        }
    }

    private suspend fun updateTaskStatus(status: TaskStatus) {
        // The status is written before the actual date time, and both use the id stored by the
        // last Init.
        repaymentMainCoordinator.updateWorkingStatusRepayment(UpdateWorkingStatusRepaymentUseCaseParam(state.taskId.toIntOrZero(), status))
        repaymentMainCoordinator.updateRepaymentActualDateTime(state.taskId.toIntOrZero())
    }
}
