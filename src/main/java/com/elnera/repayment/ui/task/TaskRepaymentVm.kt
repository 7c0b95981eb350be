/*
 * Builds the state for a task screen that merges today's tasks from two use cases and also holds
 * the logged-in user. The OnStarted event starts two separate coroutines in viewModelScope: one
 * combines the two task flows into a single ResultState, starting with loading, and the other
 * loads the current user once. Each coroutine writes only its own field of ViewState through
 * setState with copy.
 */
package com.elnera.repayment.ui.task

import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.elnera.common.base.BaseStateViewModel
import com.elnera.common.base.BaseViewState
import com.elnera.common.utils.ResultState
import com.elnera.majelisVisitPublic.domain.usecase.GetMvTaskViewUseCase
import com.elnera.repayment.domain.usecase.GetRepaymentTaskTodayUseCase
import com.elnera.superapppublic.data.local.entity.User
import com.elnera.superapppublic.domain.model.TaskView
import com.elnera.superapppublic.domain.usecase.GetCurrentUserLoginUseCase
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class TaskRepaymentVm(
    private val getRepaymentTaskTodayUseCase: GetRepaymentTaskTodayUseCase,
    private val getMvTaskViewUseCase: GetMvTaskViewUseCase,
    private val getCurrentUserLoginUseCase: GetCurrentUserLoginUseCase,
) : BaseStateViewModel<TaskRepaymentVm.ViewState>(ViewState()) {

    data class ViewState(
        val data: ResultState<List<TaskView>> = ResultState.initial(),
        val user: User? = null,
    ) : BaseViewState

    sealed interface ViewEvent {
        data object OnStarted : ViewEvent
    }

    fun onEvent(event: ViewEvent) {
        when (event) {
            ViewEvent.OnStarted -> {
                getTasks()
                getUser()
            }
        }
    }

    private fun getTasks() {
        viewModelScope.launch {
            // Combine produces nothing until both flows have emitted at least once, so the state
            // stays loading until then. After that, a new emission from either flow recomputes the
            // result. For example, repayment [a, b] and the other source [c] give success [a, b,
            // c].
            combine(
                getRepaymentTaskTodayUseCase(),
                getMvTaskViewUseCase(),
            ) { repayment, mv ->
                // The repayment failure wins when both sources fail.
                when (repayment) {
                    is Either.Right -> when (mv) {
                        is Either.Right -> ResultState.success(repayment.value + mv.value)
                        is Either.Left -> ResultState.failure(mv.value.message)
                    }

                    is Either.Left -> ResultState.failure(repayment.value.message)
                }
            }
                .onStart { emit(ResultState.loading()) }
                .collect { resultState -> setState { copy(data = resultState) } }
        }
    }

    private fun getUser() {
        viewModelScope.launch {
            // orNull turns a failed lookup into null, which matches the initial state's user.
            val user = getCurrentUserLoginUseCase().orNull()
            setState { copy(user = user) }
        }
    }
}
