/*
 * The view model runs a screen that lists today's tasks. The screen sends ViewEvents to onEvent,
 * and each handler either changes the lasting ViewState through setState or emits a one-off
 * ViewEffect through setEffect. Starting the activity launches three coroutines in viewModelScope:
 * one formats today's date, one collects today's tasks into state, and one checks whether to hide
 * the creation entry. The code does not wait for one of these to finish before starting the next.
 * A click records a tracker event before it emits a navigation or bottom-sheet effect.
 */
package com.elnera.uk.ui.todaytask

import androidx.lifecycle.viewModelScope
import com.elnera.common.base.BaseStateEffectViewModel
import com.elnera.common.base.BaseViewEffect
import com.elnera.common.base.BaseViewState
import com.elnera.common.extensions.toBooleanOrFalse
import com.elnera.common.helper.DisplayHelper
import com.elnera.superapppublic.domain.model.TaskView
import com.elnera.uk.domain.usecase.GetUkTaskTodayUseCase
import com.elnera.ukpublic.domain.usecase.DetermineUKCreationUseCase
import com.elnera.ukpublic.helper.UkEventTracker
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import org.threeten.bp.LocalDate

@Instrumented
class TodayTaskUkViewModel(
    private val getUkTaskTodayUseCase: GetUkTaskTodayUseCase,
    private val ukEventTracker: UkEventTracker,
    private val determineUKCreationUseCase: DetermineUKCreationUseCase
) : BaseStateEffectViewModel<TodayTaskUkViewModel.ViewState, TodayTaskUkViewModel.ViewEffect>(ViewState()) {

    fun onEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.OnActivityStarted -> onActivityStarted()
            is ViewEvent.OnCreateTaskClicked -> onCreateTaskClicked()
            is ViewEvent.OnTaskClicked -> onTaskClicked(event)
        }
    }

    /**
     * This runs on every OnActivityStarted, so each start reloads the tasks and emits the date
     * effect again.
     */
    private fun onActivityStarted() {
        showCurrentDate()
        getUk()
        determineUKCreation()
    }

    private fun onTaskClicked(clicked: ViewEvent.OnTaskClicked) {
        with(ukEventTracker) {
            trackFeatureClicked()
        }
        // The bottom-sheet effect carries only the clicked task's id.
        setEffect { showTaskBottomSheetEffect(clicked) }
    }

    private fun showTaskBottomSheetEffect(clicked: ViewEvent.OnTaskClicked) =
        ViewEffect.ShowTaskBottomSheet(clicked.taskId)

    private fun showCurrentDate() {
        viewModelScope.launch {
            // The current date is read when the coroutine runs, not when the event arrives.
            val today = DisplayHelper.formatLongDate(LocalDate.now())
            setEffect { ViewEffect.ShowCurrentDate(today) }
        }
    }

    private fun onCreateTaskClicked() {
        ukEventTracker.trackTaskScheduleCreated()
        setEffect { navigateToCreateUkEffect() }
    }

    private fun navigateToCreateUkEffect() = ViewEffect.NavigateToCreateUk

    private fun getUk() {
        viewModelScope.launch {
            // onStart turns loading on before the first emission. catch turns loading off, stores
            // the thrown message and ends collection. Each emitted result goes through fold: the
            // first branch stores model.message, and the second replaces uk. Both branches turn
            // loading off. An error keeps the earlier uk list, and a later success keeps the
            // earlier message.
            getUkTaskTodayUseCase()
                .onStart { setState { copy(isLoading = true) } }
                .catch { setState { copy(isLoading = false, message = it.message) } }
                .collect { result ->
                    result.fold(
                        { model -> setState { copy(isLoading = false, message = model.message) } },
                        { tasks -> setState { copy(isLoading = false, uk = tasks) } }
                    )
                }
        }
    }

    // Hides the creation entry only when the use case succeeds with true.
    private fun determineUKCreation() {
        viewModelScope.launch {
            determineUKCreationUseCase().let {
                if (it.getOrNull()?.toBooleanOrFalse() == true) {
                    setEffect {
                        ViewEffect.HideUkCreation
                    }
                }
            }
        }
    }

    @Instrumented
    sealed interface ViewEvent {
        @Instrumented
        data object OnActivityStarted : ViewEvent

        @Instrumented
        data class OnTaskClicked(val taskId: Int) : ViewEvent

        @Instrumented
        data object OnCreateTaskClicked : ViewEvent
    }

    @Instrumented
    sealed interface ViewEffect : BaseViewEffect {
        @Instrumented
        data object NavigateToCreateUk : ViewEffect

        @Instrumented
        data object HideUkCreation : ViewEffect

        @Instrumented
        data class ShowCurrentDate(val todayDate: String) : ViewEffect

        @Instrumented
        data class ShowTaskBottomSheet(val taskId: Int) : ViewEffect
    }

    /**
     * A null uk means no task list has arrived yet, which differs from an empty list.
     */
    @Instrumented
    data class ViewState(
        val isLoading: Boolean = false,
        val message: String? = null,
        val uk: List<TaskView>? = null
    ) : BaseViewState
}
