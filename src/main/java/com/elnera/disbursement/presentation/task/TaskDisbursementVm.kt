/*
 * Holds the state for the task list screen. An OnStarted event runs
 * GetDisbursementTaskTodayUseCase and turns its Flow of Either results into a ResultState inside
 * ViewState. The state starts as ResultState.initial() and becomes loading when collection starts.
 * For each emitted result it then becomes success with the task list or failure with the error's
 * message.
 */
package com.elnera.disbursement.presentation.task

import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.elnera.common.base.BaseStateViewModel
import com.elnera.common.base.BaseViewState
import com.elnera.common.utils.ResultState
import com.elnera.disbursement.domain.usecase.GetDisbursementTaskTodayUseCase
import com.elnera.disbursement.domain.usecase.GetDisbursementTaskTodayUseCaseParam
import com.elnera.superapppublic.domain.model.TaskView
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.onStart

class TaskDisbursementVm(
    private val getDisbursementTaskTodayUseCase: GetDisbursementTaskTodayUseCase
) : BaseStateViewModel<TaskDisbursementVm.ViewState>(
    initialState = ViewState()
) {

    /**
     * Each call launches another collection in viewModelScope, which is cancelled when the
     * ViewModel is cleared.
     */
    private fun getDisbursements() {
        viewModelScope.launch {
            val params = GetDisbursementTaskTodayUseCaseParam()

            // onStart sets loading before the first result arrives; every emission replaces the
            // whole data field, so a later emission overrides an earlier success or failure.
            getDisbursementTaskTodayUseCase.invoke(params)
                .onStart { setState { copy(data = ResultState.loading()) } }
                .collect { result ->
                    when (result) {
                        is Either.Right ->
                            setState { copy(data = ResultState.success(result.value)) }

                        is Either.Left ->
                            setState { copy(data = ResultState.failure(result.value.message)) }
                    }
                }
        }
    }

    fun onEvent(event: ViewEvent) {
        when (event) {
            ViewEvent.OnStarted -> getDisbursements()
        }
    }

    sealed interface ViewEvent {
        data object OnStarted : ViewEvent
    }

    /**
     * data is private, so readers reach it only through getData.
     */
    data class ViewState(
        private val data: ResultState<List<TaskView>> = ResultState.initial()
    ) : BaseViewState {

        fun getData() = data
    }
}
