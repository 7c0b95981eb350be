/*
 * Drives a screen of unscheduled pending tasks. UI events enter through onEvent, which updates an
 * immutable ViewState through copy-based extension helpers and reloads tasks from
 * GetAllFilteredTaskUseCase. Each reload cancels the previous collection, sets loading when the
 * flow starts, then handleResult clears loading and either stores the task list or emits a
 * ShowMessage effect. Init also fetches the current user's role into state. Filter changes and
 * resets write to state before calling getTasks, which reads state.filter, so that order matters.
 */
package com.elnera.superapp.ui.fragmenttask.withoutschedule

import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.elnera.common.base.BaseStateEffectViewModel
import com.elnera.common.base.BaseViewEffect
import com.elnera.common.base.BaseViewState
import com.elnera.common.data.local.enums.TaskSchedule
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.domain.model.TaskFilter
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapp.domain.usecase.DeleteOldTasksByTypeUseCase
import com.elnera.superapp.domain.usecase.DeleteOldTasksByTypeUseCaseParam
import com.elnera.superapp.domain.usecase.GetAllFilteredTaskUseCase
import com.elnera.superapp.domain.usecase.GetAllFilteredTaskUseCaseParam
import com.elnera.superapppublic.data.local.entity.User
import com.elnera.superapppublic.data.local.entity.UserRoleType
import com.elnera.superapppublic.data.local.entity.roleType
import com.elnera.superapppublic.domain.model.TaskView
import com.elnera.superapppublic.domain.usecase.GetCurrentUserLoginUseCase
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import timber.log.Timber

@Instrumented
class TaskPendingVm(
    private val getTasksUseCase: GetAllFilteredTaskUseCase,
    private val deleteOldTasksByTypeUseCase: DeleteOldTasksByTypeUseCase,
    private val getCurrentUserLoginUseCase: GetCurrentUserLoginUseCase,
) : BaseStateEffectViewModel<TaskPendingVm.ViewState, TaskPendingVm.ViewEffect>(ViewState()) {

    /**
     * isLoading is true from the moment a task flow starts until its first emission. search is
     * written only by OnSearch, which does not start a reload.
     */
    data class ViewState(
        val tasks: List<TaskView> = emptyList(),
        val search: String = "",
        val filter: TaskFilter = TaskFilter(),
        val isLoading: Boolean = false,
        val userRole: UserRoleType? = null,

        ) : BaseViewState

    sealed interface ViewEvent {
        data object Init : ViewEvent
        data class OnFilterTaskApply(val filter: TaskFilter) : ViewEvent
        data class OnSearch(val search: String) : ViewEvent
        data object OnResetFilterButtonClicked : ViewEvent
        /**
         * This event only starts a deletion and does not call getTasks itself.
         */
        data object OnTaskRescheduled : ViewEvent
    }

    sealed interface ViewEffect : BaseViewEffect {
        data class ShowMessage(val message: String) : ViewEffect

        /**
         * Emitted each time a filter is applied, but not when the filter is reset.
         */
        data object ActivatedButtonFilter : ViewEffect

    }

    /**
     * Runs as a separate coroutine in viewModelScope, and the use case result is discarded.
     */
    private fun deleteOldTasks() {
        viewModelScope.launch {
            deleteOldTasksByTypeUseCase(
                DeleteOldTasksByTypeUseCaseParam(
                    type = TaskType.UK
                )
            )
        }
    }

    /**
     * Holds the single active task collection. Cancelling it before relaunching stops an older
     * flow from writing results for a previous filter into state.
     */
    private var loadJob: Job? = null
    private fun getTasks() {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            setState { withCurrentFilter() }

            // Sent and completed tasks are never shown as pending
            val statuses = listOf(TaskStatus.SENT, TaskStatus.COMPLETED)

            val types = state.filter.type
            // For example, if the filter holds [SENT, X], only [X] reaches the query. An empty
            // filter status list is passed on unchanged.
            val filteredStatuses = state.filter.status.filterNot { statuses.contains(it) }

            getTasksUseCase(
                GetAllFilteredTaskUseCaseParam(
                    TaskSchedule.WITHOUT_SCHEDULE,
                    listType = types,
                    listStatus = filteredStatuses
                )
            ).onStart {
                // onStart runs before the upstream flow produces anything, so loading is visible
                // before the first result arrives.
                setState { showLoading() }
            }.collect { result ->
                handleResult(result)
            }

        }
    }

    /**
     * Copies the filter back unchanged, so the resulting state equals the current one.
     */
    private fun ViewState.withCurrentFilter() = copy(filter = filter)

    private fun ViewState.showLoading() = copy(isLoading = true)
    private fun ViewState.hideLoading() = copy(isLoading = false)

    private fun ViewState.withTasks(tasks: List<TaskView>): ViewState {
        return copy(tasks = tasks)
    }

    private fun SuperAppFailure.toErrorMessage(): ViewEffect {
        return ViewEffect.ShowMessage(this.message)
    }

    private fun handleResult(result: Either<SuperAppFailure, List<TaskView>>) {

        // Loading is cleared on every emission, success or failure, so later emissions leave it
        // false.
        setState { hideLoading() }

        result.fold(
            ifLeft = { failure ->
                Timber.e("TaskPendingVm getTasks error: ${failure.message}")
                setEffect { failure.toErrorMessage() }
            },
            ifRight = { tasks ->
                setState { withTasks(tasks) }
            }
        )
    }

    private fun setUser() {
        viewModelScope.launch {

            // getOrNull turns a failure into null. In that case userRole stays null and no message
            // is shown.
            val user = getCurrentUserLoginUseCase().getOrNull()

            if (user != null) {
                setState { withUserRole(user) }
            }
        }
    }

    private fun ViewState.withUserRole(user: User): ViewState {
        return copy(userRole = user.roleType)
    }

    private fun onInit() {
        // Each call launches its own coroutine, so the role and the tasks can arrive in either
        // order.
        setUser()
        getTasks()
    }

    private fun ViewState.resetFilterState(): ViewState {
        return copy(
            filter = TaskFilter()
        )
    }

    private fun resetFilter() {
        // The reset must reach state before getTasks, because the launched coroutine reads
        // state.filter to build the query.
        setState { resetFilterState() }
        getTasks()
    }

    fun onEvent(event: ViewEvent) {
        when (event) {
            ViewEvent.Init -> onInit()
            is ViewEvent.OnFilterTaskApply -> {
                applyFilter(filter = event.filter)
            }
            is ViewEvent.OnSearch -> updateSearch(event.search)
            ViewEvent.OnResetFilterButtonClicked -> resetFilter()
            ViewEvent.OnTaskRescheduled -> {
                deleteOldTasks()
            }
        }
    }

    private fun updateSearch(search: String) {
        setState { withSearch(search) }
    }

    private fun ViewState.withSearch(search: String) = copy(search = search)

    private fun ViewState.withFilter(filter: TaskFilter): ViewState {
        return copy(filter = filter)
    }

    private fun activatedButtonFilterEffect(): ViewEffect {
        return ViewEffect.ActivatedButtonFilter
    }

    private fun applyFilter(filter: TaskFilter) {
        // Same ordering as resetFilter: the new filter is stored first so that getTasks queries
        // with it. The effect is sent before the reload begins.
        setState { withFilter(filter) }
        setEffect { activatedButtonFilterEffect() }
        getTasks()
    }
}
