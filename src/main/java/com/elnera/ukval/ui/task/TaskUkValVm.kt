/*
 * Loads tasks when OnStarted arrives and turns the use case's flow into a ResultState kept in
 * ViewState. Collection starts by setting the state to loading. After that, a Right value becomes
 * Success and a Left becomes Failure carrying the error's message. TaskUkValFragment observes this
 * state.
 */
package com.elnera.ukval.ui.task

import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.elnera.common.base.BaseStateViewModel
import com.elnera.common.base.BaseViewState
import com.elnera.common.utils.ResultState
import com.elnera.superapppublic.domain.model.TaskView
import com.elnera.ukval.domain.usecase.GetUkValTaskTodayUseCase
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

@Instrumented
internal class TaskUkValVm(
    private val getUkValTaskTodayUseCase: GetUkValTaskTodayUseCase,
) : BaseStateViewModel<TaskUkValVm.ViewState>(
        initialState = TaskUkValVm.ViewState(),
    ) {
    // region event
    fun onEvent(event: ViewEvent) {
        // ViewEvent is sealed, so the compiler requires a branch here for any new event.
        when (event) {
            ViewEvent.OnStarted -> {
                fetchTodayTasks()
            }
        }
    }

    // endregion

    // region data
    data class ViewState(
        val data: ResultState<List<TaskView>> = ResultState.initial(),
    ) : BaseViewState

    // endregion

    // region network
    private fun fetchTodayTasks() {
        // Each call starts its own collection in viewModelScope, which is cancelled when the view
        // model is cleared; overlapping calls each write state, and the last write wins.
        viewModelScope.launch {
            getUkValTaskTodayUseCase()
                .onStart {
                    // onStart runs before the upstream emits, so loading is always set before any
                    // result.
                    setState {
                        copy(
                            data =
                                ResultState.loading(),
                        )
                    }
                }.collect { result ->

                    when (result) {
                        is Either.Right ->
                            setState {
                                // Every Right emission replaces the whole list, so a flow that
                                // emits several times refreshes the screen each time.
                                copy(
                                    data =
                                        ResultState.success(
                                            result.value,
                                        ),
                                )
                            }

                        is Either.Left ->
                            setState {
                                // Only the error's message is kept; the rest of the Left value is
                                // discarded.
                                copy(data = ResultState.failure(result.value.message),)
                            }
                    }
                }
        }
    }
    // endregion

    // region action
    sealed interface ViewEvent {
        data object OnStarted : ViewEvent
    }
    // endregion
}
