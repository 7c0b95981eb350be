/*
 * Drives a screen that lists today's home-visit tasks. Events come in through handleEvent. The
 * start event calls refreshData, which launches two separate coroutines: one collects the task
 * flow into state, and the other loads the last-sync value and sends it as a one-shot effect. A
 * task click sends a bottom-sheet effect carrying that task id.
 */
package com.elnera.homevisit.presentation.task

import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.elnera.common.base.BaseStateEffectViewModel
import com.elnera.common.base.BaseViewEffect
import com.elnera.common.base.BaseViewState
import com.elnera.homevisit.domain.usecase.GetHomeVisitTaskTodayUseCase
import com.elnera.superapppublic.domain.model.TaskView
import com.elnera.superapppublic.domain.usecase.GetLastSyncUseCase
import kotlinx.coroutines.launch
import timber.log.Timber

class TugasHomeVisitViewModel(
    private val getLastSyncUseCase: GetLastSyncUseCase,
    private val getHomeVisitTaskTodayUseCase: GetHomeVisitTaskTodayUseCase,
) : BaseStateEffectViewModel<TugasHomeVisitViewModel.ViewState, TugasHomeVisitViewModel.ViewEffect>(
    ViewState(),
) {
    data class ViewState(
        val data: List<TaskView> = listOf(),
    ) : BaseViewState {
        fun withData(data: List<TaskView>) = copy(data = data)
    }

    sealed interface ViewEffect : BaseViewEffect {
        data class ShowLastSync(val lastSync: String?) : ViewEffect
        data class ShowBottomSheet(val taskId: Int) : ViewEffect
    }

    private fun getHvTask() {
        viewModelScope.launch {
            // Collection runs for every emission. Each Right replaces the whole list, while a Left
            // is only logged and leaves the previous list in place.
            getHomeVisitTaskTodayUseCase().collect { tasks ->
                when (tasks) {
                    is Either.Right -> setState { withData(tasks.value) }
                    is Either.Left -> Timber.e(tasks.value.message)
                }
            }
        }
    }

    private fun showTaskBottomSheet(taskId: Int) {
        setEffect { ViewEffect.ShowBottomSheet(taskId) }
    }

    private fun showLastSync() {
        viewModelScope.launch {
            val lastSync = getLastSyncUseCase(null).getOrNull()
            // A failed or null last-sync result becomes an empty string, so the view gets a
            // non-null value even though the effect type allows null.
            setEffect { ViewEffect.ShowLastSync(lastSync ?: "") }
        }
    }

    fun handleEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.OnActivityStarted -> refreshData()
            is ViewEvent.OnTaskClicked -> showTaskBottomSheet(event.taskId)
        }
    }

    sealed interface ViewEvent {
        data class OnTaskClicked(val taskId: Int) : ViewEvent
        data object OnActivityStarted : ViewEvent
    }

    /**
     * Both calls launch their own coroutines, so the task list and last-sync effect can arrive in
     * either order.
     */
    private fun refreshData() {
        getHvTask()
        showLastSync()
    }
}
