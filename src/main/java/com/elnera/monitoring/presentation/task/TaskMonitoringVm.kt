/*
 * Loads today's monus tasks into the single ResultState held in ViewState. onEvent routes the only
 * event to fetchTodayMonusTask. That method collects the use case's flow in viewModelScope, sets
 * loading before the first emission, and then turns each emitted Either into a failure or success
 * state. Every update replaces the whole state through copy.
 */
package com.elnera.monitoring.presentation.task

import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.elnera.common.base.BaseStateViewModel
import com.elnera.common.base.BaseViewState
import com.elnera.common.utils.ResultState
import com.elnera.common.utils.SuperAppFailure
import com.elnera.monitoring.domain.usecase.GetMonusTasksTodayUseCase
import com.elnera.superapppublic.domain.model.TaskView
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

@Instrumented
internal class TaskMonitoringVm(
    private val getMonusTasksTodayUseCase: GetMonusTasksTodayUseCase,
) : BaseStateViewModel<TaskMonitoringVm.ViewState>(initialState = ViewState()) {

    fun onEvent(event: ViewEvent) = when (event) {
        is ViewEvent.GetTodayMonusTask -> fetchTodayMonusTask()
    }

    private fun fetchTodayMonusTask() {
        // Each call launches a new collector. Repeated events therefore run collectors that write
        // the same state.
        viewModelScope.launch {
            getMonusTasksTodayUseCase()
                .onStart { setState { withLoading() } }
                .collect { handleResult(it) }
        }
    }

    private fun ViewState.withLoading() = copy(
        data = ResultState.loading()
    )

    private fun ViewState.withSuccess(data: List<TaskView>) = copy(
        data = ResultState.success(data)
    )

    private fun ViewState.withFailure(
        cause: SuperAppFailure,
    ) = copy(data = ResultState.failure(message = cause.message))

    /**
     * Left becomes a failure and Right becomes a success. Each emission overwrites the previous
     * state.
     */
    private suspend fun handleResult(result: Either<SuperAppFailure, List<TaskView>>) {
        when (result) {
            is Either.Left -> setState { withFailure(result.value) }
            is Either.Right -> setState { withSuccess(result.value) }
        }
    }
    sealed interface ViewEvent {
        data object GetTodayMonusTask : ViewEvent
    }

    data class ViewState(
        val data: ResultState<List<TaskView>> = ResultState.initial(),
    ) : BaseViewState
}
