/*
 * Drives the draft task screen. The view sends ViewEvents to handleEvent, which either reloads the
 * draft list into ViewState or emits one-shot ViewEffects for navigation and snackbar messages.
 * Every reload first removes old tasks of type TaskType.UK, then publishes a loading state and
 * then the fetched list. Clicking a draft builds the arguments for the change-schedule screen from
 * the task and the current user id.
 */
package com.elnera.superapp.ui.draft.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elnera.common.base.BaseStateViewModel
import com.elnera.common.base.BaseViewState
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.DisplayHelperWrapper
import com.elnera.common.helper.SingleEvent
import com.elnera.common.utils.ResultState
import com.elnera.superapp.domain.usecase.DeleteOldTasksByTypeUseCase
import com.elnera.superapp.domain.usecase.DeleteOldTasksByTypeUseCaseParam
import com.elnera.superapp.domain.usecase.GetFilteredDraftTasksUseCase
import com.elnera.superapppublic.domain.model.TaskView
import com.elnera.superapppublic.domain.usecase.GetUserCurrentIdUseCase
import kotlinx.coroutines.launch

class DraftVm(
    private val getFilteredDraftTasksUseCase: GetFilteredDraftTasksUseCase,
    private val getUserCurrentIdUseCase: GetUserCurrentIdUseCase,
    private val displayHelperWrapper: DisplayHelperWrapper,
    private val deleteOldTasksByTypeUseCase: DeleteOldTasksByTypeUseCase,
) : BaseStateViewModel<DraftVm.ViewState>(ViewState()) {

    /**
     * Effects are posted with setValue, so handleEvent must be called on the main thread.
     */
    private val viewEffectEvents = MutableLiveData<SingleEvent<ViewEffect>>()
    val viewEffect: LiveData<SingleEvent<ViewEffect>> = viewEffectEvents

    /**
     * Runs in viewModelScope, so it is cancelled with the ViewModel. A failed fetch is stored as
     * Success with an empty list, so observers never get an error state from here and see an empty
     * list instead.
     */
    private fun loadDraftTasks() {
        viewModelScope.launch {
            deleteOldTasksByTypeUseCase(
                DeleteOldTasksByTypeUseCaseParam(
                    TaskType.UK,
                ),
            )
            // The delete call comes first, so both the loading state and the fetch follow the
            // removal of old tasks.
            setState(state.withDraftTasksResult(ResultState.loading()))
            val result = getFilteredDraftTasksUseCase()
            setState(state.withDraftTasksResult(ResultState.Success(result.getOrNull() ?: emptyList())))
        }
    }

    private fun navigateToSchedule(task: TaskView) {
        // A task without a type produces no navigation effect, since the target screen needs a
        // TaskType.
        val taskType = task.type ?: return

        val startTime = displayHelperWrapper.formatTime(task.startDateTime)
        val endTime = displayHelperWrapper.formatTime(task.endDateTime)

        // Example: if formatTime gives 08:00 and 10:00, the result is the formatted start
        // date-time followed by " (08:00 - 10:00)".
        val taskDateTime = displayHelperWrapper.formatDateTime(task.startDateTime) +
            " ($startTime - $endTime)"

        // A failed id lookup yields null, which goes through toIntOrZero instead of stopping
        // navigation.
        val currentUserId = getUserCurrentIdUseCase(null).getOrNull().toIntOrZero()

        val taskTypeViewEffect = ViewEffect.NavigateToChangeTaskScheduleScreen(
            userId = currentUserId,
            taskId = task.taskId,
            taskName = task.title,
            taskType = taskType,
            taskDateTime = taskDateTime,
            taskNIK = task.nik.orEmpty(),
        )
        viewEffectEvents.setValue(SingleEvent(taskTypeViewEffect))
    }

    fun handleEvent(viewEvent: ViewEvent) {
        when (viewEvent) {
            is ViewEvent.OnDraftItemClicked -> navigateToSchedule(viewEvent.taskView)
            ViewEvent.OnRefreshed,
            ViewEvent.OnSetupViewStarted,
            -> loadDraftTasks()

            // The reload is launched, not awaited, so the success message is emitted while the
            // list may still be loading.
            ViewEvent.OnTaskScheduleChanged -> {
                loadDraftTasks()
                viewEffectEvents.setValue(
                    SingleEvent(
                        ViewEffect.ShowMessageBySnackbar(
                            ViewEffect.ShowMessageBySnackbar.Companion.MessageType.TASK_SUCCESSFULLY_SCHEDULED,
                        ),
                    ),
                )
            }

            // Same order as after a schedule change: reload first, then the deleted-task message
            // without waiting for the reload.
            ViewEvent.OnTaskDeleted -> {
                loadDraftTasks()
                viewEffectEvents.setValue(
                    SingleEvent(
                        ViewEffect.ShowMessageBySnackbar(
                            ViewEffect.ShowMessageBySnackbar.Companion.MessageType.TASK_SUCCESSFULLY_DELETED,
                        ),
                    ),
                )
            }
        }
    }

    data class ViewState(
        val getDraftTasksResult: ResultState<List<TaskView>> = ResultState.initial(),
    ) : BaseViewState {
        /**
         * Returns a new state through copy and leaves the current state object unchanged for
         * observers.
         */
        fun withDraftTasksResult(getDraftTasksResult: ResultState<List<TaskView>>) = copy(
            getDraftTasksResult = getDraftTasksResult,
        )
    }

    sealed interface ViewEvent {
        object OnSetupViewStarted : ViewEvent
        object OnRefreshed : ViewEvent

        data class OnDraftItemClicked(val taskView: TaskView) : ViewEvent

        object OnTaskScheduleChanged : ViewEvent
        object OnTaskDeleted : ViewEvent
    }

    sealed interface ViewEffect {
        data class ShowMessageBySnackbar(
            val messageType: MessageType,
        ) : ViewEffect {
            companion object {
                enum class MessageType {
                    TASK_SUCCESSFULLY_SCHEDULED,
                    TASK_SUCCESSFULLY_DELETED,
                }
            }
        }

        data class NavigateToChangeTaskScheduleScreen(
            val userId: Int,
            val taskId: Int,
            val taskName: String,
            val taskType: TaskType,
            val taskDateTime: String,
            val taskNIK: String,
        ) : ViewEffect
    }
}
