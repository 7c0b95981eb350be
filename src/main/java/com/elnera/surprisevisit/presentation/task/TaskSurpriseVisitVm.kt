package com.elnera.surprisevisit.presentation.task

import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.elnera.common.base.BaseStateViewModel
import com.elnera.common.base.BaseViewState
import com.elnera.common.utils.ResultState
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.domain.model.TaskView
import com.elnera.superapppublic.domain.usecase.GetLastSyncUseCase
import com.elnera.surprisevisit.domain.usecase.GetSurpriseVisitTasksTodayUseCase
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Keeps one ViewState that two independent coroutines update, one for the last-sync text and one
 * for today's surprise visit task list.
 */
class TaskSurpriseVisitVm(
    private val surpriseVisitTasksUseCase : GetSurpriseVisitTasksTodayUseCase,
    private val lastSyncUseCase: GetLastSyncUseCase,
) : BaseStateViewModel<TaskSurpriseVisitVm.ViewState>(ViewState()){

    private fun fetchLastSync() {
        viewModelScope.launch {
            // A failed lookup yields null, so lastSynced keeps its previous value, which is the
            // empty string at first.
            lastSyncUseCase(null).orNull()?.let { lastSync ->
                setState { withLastSynced(lastSync) }
            }
        }
    }

    private fun fetchTodaySvTasks(){
        viewModelScope.launch {
            // onStart marks data as loading before the first emission. Each later emission
            // replaces data with either a failure or a success, so the flow may refresh the list
            // several times.
            surpriseVisitTasksUseCase.invoke().onStart {
                setState { withLoading() }
            }.collect { result ->
                when(result) {
                    is Either.Left -> setState { withFailure(result.value) }
                    is Either.Right -> setState { withData(result.value) }
                }
            }
        }
    }

    private fun ViewState.withLastSynced(last:String) :ViewState = copy(lastSynced = last)
    private fun ViewState.withLoading():ViewState = copy(data = ResultState.loading())
    /**
     * Only the failure's message reaches the view state.
     */
    private fun ViewState.withFailure(failure: SuperAppFailure):ViewState = copy(data = ResultState.failure(failure.message))
    private fun ViewState.withData(data:List<TaskView>):ViewState = copy(data = ResultState.success(data))


    fun handleEvent(event:ViewEvent){
        when(event) {
            // Both fetches run concurrently, so either one may update state first; sending Init
            // again launches another pair.
            ViewEvent.Init -> {
                fetchLastSync()
                fetchTodaySvTasks()
            }
        }
    }

    data class ViewState(
        val lastSynced : String = "",
        val data :ResultState<List<TaskView>> = ResultState.initial()
    ) : BaseViewState

    sealed interface ViewEvent {
        data object Init: ViewEvent
    }
}
