/*
 * Loads the withdrawal tasks for today from the use case flow and turns each result into the view
 * state. An OnStarted event launches a collection in viewModelScope. The state is set to loading
 * before the first emission, and each emitted Either then replaces data with either a failure or a
 * success.
 */
package com.elnera.tarikdana.ui.task

import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.elnera.common.base.BaseStateViewModel
import com.elnera.common.base.BaseViewState
import com.elnera.common.utils.ResultState
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.domain.model.TaskView
import com.elnera.tarikdana.domain.usecase.GetWithdrawalTaskUseCase
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class TaskWithdrawalVm(
    private val getTaskWithdrawal: GetWithdrawalTaskUseCase,
) : BaseStateViewModel<TaskWithdrawalVm.ViewState>(ViewState()) {

    sealed interface ViewEvent {
        data object OnStarted : ViewEvent
    }

    data class ViewState(
        val data: ResultState<List<TaskView>> = ResultState.initial()
    ) : BaseViewState {
        fun withData(data: ResultState<List<TaskView>>) = copy(data = data)
    }

    /**
     * Each OnStarted call launches its own coroutine and collection, so sending it twice starts
     * two fetches.
     */
    fun onViewEvent(event: ViewEvent) {
        when (event) {
            ViewEvent.OnStarted -> fetchWithdrawalTaskToday()
        }
    }

    private fun fetchWithdrawalTaskToday() {
        viewModelScope.launch {
            // Because onStart runs before the upstream emits, loading always comes before the
            // first result. Each later emission overwrites data again.
            getTaskWithdrawal()
                .onStart { setState { applyLoadingState(this) } }
                .collect { tasks -> handleResult(tasks) }
        }
    }

    /**
     * A Left keeps only the failure's message. A Right is stored as success as it is, so an empty
     * list is a success and not a failure.
     */
    private fun handleResult(result: Either<SuperAppFailure, List<TaskView>>) {
        return result.fold(
            ifLeft = { failure -> setState { applyFailureState(failure, this) } },
            ifRight = { tasks -> setState { applyDataState(tasks, this) } }
        )
    }

    private fun applyLoadingState(state: ViewState): ViewState =
        state.withData(ResultState.loading())

    private fun applyFailureState(failure: SuperAppFailure, state: ViewState): ViewState =
        state.withData(ResultState.failure(message = failure.message))

    private fun applyDataState(tasks: List<TaskView>, state: ViewState): ViewState =
        state.withData(ResultState.success(tasks))

}
