/*
 * Drives the task list screen. UI events enter through onEvent, which updates ViewState and, for
 * schedule, filter and reset actions, restarts a single task-loading coroutine whose results
 * replace the shown list. State goes out through setState and one-shot messages through setEffect.
 * Construction starts separate coroutines that load the user, sync home visit tasks and resolve
 * the UK creation menu flag, but no task list loads until a schedule, filter or reset event
 * arrives. The scheduleClickInProgress flag links onEvent to the loader so that schedule clicks
 * are dropped while one is still being handled.
 */
package com.elnera.superapp.ui.fragmenttask

import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.elnera.common.base.BaseStateEffectViewModel
import com.elnera.common.base.BaseViewEffect
import com.elnera.common.base.BaseViewState
import com.elnera.common.data.local.enums.TaskSchedule
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.domain.model.TaskFilter
import com.elnera.homevisit.domain.usecase.GetHomeVisitFirestoreTaskUseCase
import com.elnera.homevisit.domain.usecase.GetHomeVisitFirestoreTaskUseCaseV2
import com.elnera.superapp.domain.usecase.DeleteOldTasksByTypeUseCase
import com.elnera.superapp.domain.usecase.DeleteOldTasksByTypeUseCaseParam
import com.elnera.superapp.domain.usecase.GetAllFilteredTaskUseCase
import com.elnera.superapp.domain.usecase.GetAllFilteredTaskUseCaseParam
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.local.entity.User
import com.elnera.superapppublic.domain.model.TaskView
import com.elnera.superapppublic.domain.usecase.GetCurrentUserLoginUseCase
import com.elnera.ukpublic.domain.usecase.DetermineUKCreationUseCase
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import timber.log.Timber

@Instrumented
class TaskVm(
    private val getTasksUseCase: GetAllFilteredTaskUseCase,
    private val deleteOldTasksByTypeUseCase: DeleteOldTasksByTypeUseCase,
    private val getCurrentUserLoginUseCase: GetCurrentUserLoginUseCase,
    private val getHomeVisitFirestoreTaskUseCase: GetHomeVisitFirestoreTaskUseCase,
    private val getHomeVisitFirestoreTaskUseCaseV2: GetHomeVisitFirestoreTaskUseCaseV2,
    private val determiningUKCreationUseCase: DetermineUKCreationUseCase,
    private val configManager: ConfigManager
) : BaseStateEffectViewModel<TaskVm.ViewState, TaskVm.ViewEffect>(ViewState()) {

    /**
     * Set by onEvent before a schedule change and cleared on each path that ends it: same
     * schedule, WEEKLY, empty filter result, load error or load success. While it is true, further
     * schedule clicks are ignored.
     */
    private var scheduleClickInProgress = false
    /**
     * Cached result of the UK creation check; stays false if the use case returns a Left.
     */
    private var ukCreationMenuEnabled = false
    /**
     * True from init until the first successful load, which then skips computeNewTaskPosition so
     * nothing in the first list is marked new.
     */
    private var initialized = false
    /**
     * loadTasks cancels this job before starting another, so results from an older query stop
     * being collected once a newer load begins.
     */
    private var loadJob: Job? = null
    private fun loadTasks(
    ) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch{
            // Filter types are read from state when the coroutine starts, so callers must set the
            // filter before calling loadTasks. Example: [REPAYMENT] becomes [REPAYMENT,
            // MAJELIS_VISIT].
            val listTaskType = addMajelisVisitForRepayment(state.filter?.type ?: emptyList())
            // An applied filter with no types yields an empty list without querying. When no
            // filter is applied, the empty type list is passed to the use case as is.
            if (state.isFilterApplied && listTaskType.isEmpty()){
                setState {
                    this.copy(
                        tasks = emptyList(),
                        newTaskPosition = null,
                        isLoading = false,
                        finishedTasks = 0
                    )
                }
                scheduleClickInProgress = false
                return@launch
            }
            getTasksUseCase.invoke(
                param = GetAllFilteredTaskUseCaseParam(
                    schedule = state.taskSchedule,
                    listType = listTaskType,
                    listStatus = state.filter?.status ?: emptyList()
                )
            ).onStart {
                setState {
                    this.copy(isLoading = true)
                }
            }.collect {
                // Every emission ends loading, errors included. The flow may emit more than once,
                // and each later emission replaces the list again.
                setState {
                    this.copy(
                        isLoading = false
                    )
                }
                when(it){
                    is Either.Left -> {
                        // The guard is released on error too; otherwise schedule clicks would stay
                        // blocked after a failed load.
                        scheduleClickInProgress = false
                        Timber.e("TaskVm getTasks error: ${it.value.message}")
                        setEffect {
                            ViewEffect.ShowMessage(it.value.message)
                        }
                    }
                    is Either.Right -> {
                        val result = it.value
                        val finishedTasks = result.filter {
                            it.status == TaskStatus.FINISHED
                        }
                        val finishedTaskCount = finishedTasks.size
                        // The first list after construction sets tasks but leaves newTaskPosition
                        // untouched.
                        if (initialized) {
                            initialized = false
                            scheduleClickInProgress = false
                            setState {
                                this.copy(
                                    tasks = it.value,
                                    finishedTasks = finishedTaskCount
                                )
                            }
                        } else {
                            scheduleClickInProgress = false
                            // Computed against state.tasks before they are replaced below, so the
                            // position marks tasks that appeared since the previously shown list.
                            val newTaskPosition = computeNewTaskPosition(result)
                            setState {
                                this.copy(
                                    tasks = it.value,
                                    newTaskPosition = newTaskPosition,
                                    finishedTasks = finishedTaskCount
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    private fun resetFilters() {
        setState {
            copy(
                isFilterApplied = false
            )
        }
        clearFilter()
        loadTasks()
    }

    private fun updateSearch(search: String) {
        setState {
            copy(search = search)
        }
    }

    private fun applyFilter(filter: TaskFilter) {
        setState {
            copy(
                filter = filter,
                isFilterApplied = true
            )
        }
        setEffect {
            ViewEffect.ActivatedButtonFilter
        }
        loadTasks()
    }

    private fun changeSchedule(schedule: TaskSchedule) {
        // Clicking the current schedule does nothing except release the click guard.
        if (schedule == state.taskSchedule) {
            scheduleClickInProgress = false
            return
        }
        setState {
            copy(
                taskSchedule = schedule
            )
        }
        // WEEKLY only stores the schedule and releases the guard. No load starts, so the list
        // keeps its previous content.
        if (schedule != TaskSchedule.WEEKLY) {
            loadTasks()
        } else {
            scheduleClickInProgress = false
        }
    }

    private fun clearFilter() {
        setState {
            copy(
                filter = TaskFilter()
            )
        }
    }

    private fun loadCurrentUser() {
        viewModelScope.launch {
            // A Left becomes null, leaving user unchanged.
            val result = getCurrentUserLoginUseCase.invoke().orNull()
            if (result != null) {
                setState {
                    copy(user = result)
                }
            }
        }
    }

    private fun syncTasks() {
        viewModelScope.launch {
            // Either config flag selects the V2 sync. The result of both use cases is ignored.
            if (configManager.isReportingOverride || configManager.isPaymentFeatureEnabled) {
                getHomeVisitFirestoreTaskUseCaseV2.invoke()
            } else {
                getHomeVisitFirestoreTaskUseCase.invoke()
            }
        }
    }

    private fun deleteOldTasks() {
        viewModelScope.launch {
            // Only tasks of type UK are targeted. The shown list is not reloaded here.
            deleteOldTasksByTypeUseCase.invoke(
                param = DeleteOldTasksByTypeUseCaseParam(
                    type = TaskType.UK
                )
            )
        }
    }

    private fun determineUkCreationMenu() {
        viewModelScope.launch {
            // A Left leaves ukCreationMenuEnabled at its current value.
            val isEnable = determiningUKCreationUseCase.invoke().orNull()
            if (isEnable != null) {
                setUkCreationMenuEnabled(isEnable)
            }
        }
    }

    private fun addMajelisVisitForRepayment(taskTypes: List<TaskType>): List<TaskType> {
        var temp = taskTypes
        // MAJELIS_VISIT is added at most once. A list already holding both types is returned
        // unchanged, and a list without REPAYMENT, including an empty one, passes through.
        if (taskTypes.contains(TaskType.REPAYMENT) && !taskTypes.contains(TaskType.MAJELIS_VISIT)) {
            temp = temp + TaskType.MAJELIS_VISIT
        }
        return temp
    }

    // Index of the first pending task that was not in the previously shown list.
    private fun computeNewTaskPosition(taskViews: List<TaskView>): Int? {
        // Ids of the currently shown tasks; an id repeated in the list is stored once.
        val previousSet = LinkedHashSet<Int>()
        for (existing in state.tasks) {
            if (!previousSet.contains(existing.taskId)) {
                previousSet.add(existing.taskId)
            }
        }

        val total = taskViews.size
        // Example: previous ids {1, 2} and new list [1 PENDING, 3 FINISHED, 4 PENDING] gives 2,
        // because 3 is new but not pending. Returns null when the list is empty or every pending
        // task was already shown.
        for (currentIndex in 0 until total) {
            if (!previousSet.contains(taskViews[currentIndex].taskId) &&
                taskViews[currentIndex].status == TaskStatus.PENDING
            ) {
                return currentIndex
            }
        }

        return null
    }


    /**
     * taskSchedule starts as UNKNOWN, so the first click on any real schedule counts as a change.
     * search is only stored; loadTasks does not pass it to the query.
     */
    data class ViewState(
        val tasks: List<TaskView> = emptyList(),
        val newTaskPosition: Int? = null,
        val search: String = "",
        val taskSchedule: TaskSchedule = TaskSchedule.UNKNOWN,
        val filter: TaskFilter? = TaskFilter(),
        val isLoading: Boolean = false,
        val finishedTasks: Int = 0,
        val user: User? = null,
        val isFilterApplied: Boolean = false
    ): BaseViewState

    sealed interface ViewEvent {
        data class OnTaskScheduleClick(val taskSchedule: TaskSchedule): ViewEvent
        data object OnTaskRescheduled : ViewEvent
        data object OnResetFilterButtonClicked : ViewEvent
        data class OnSearch(val search: String): ViewEvent
        data class OnFilterTaskApply(val filter: TaskFilter): ViewEvent
    }

    /**
     * Handled once by the view: ShowMessage carries a load error text, and ActivatedButtonFilter
     * follows each applied filter.
     */
    sealed interface ViewEffect: BaseViewEffect {
        data class ShowMessage(val message: String): ViewEffect
        data object ActivatedButtonFilter: ViewEffect
    }

    fun onEvent(event: TaskVm.ViewEvent) {
        when(event) {
            is TaskVm.ViewEvent.OnTaskScheduleClick -> {
                // Drops schedule clicks until the previous one has finished loading or been
                // resolved without a load.
                if (!scheduleClickInProgress) {
                    scheduleClickInProgress = true
                    changeSchedule(event.taskSchedule)
                }
            }
            // Deletes old UK tasks only; the list is not refreshed by this event.
            TaskVm.ViewEvent.OnTaskRescheduled -> {
                deleteOldTasks()
            }
            is TaskVm.ViewEvent.OnSearch -> {
                updateSearch(event.search)
            }
            is TaskVm.ViewEvent.OnFilterTaskApply ->{
                applyFilter(event.filter)
            }
            TaskVm.ViewEvent.OnResetFilterButtonClicked -> {
                resetFilters()
            }
        }
    }

    /**
     * The launched coroutines run independently, so initialized is already true before any of them
     * finishes and before the first load is requested.
     */
    init {
        loadCurrentUser()
        clearFilter()
        syncTasks()
        determineUkCreationMenu()
        initialized = true

    }

    /**
     * Reflects only the last value set, either by the UK creation check or by an outside call to
     * setUkCreationMenuEnabled.
     */
    fun isUkCreationMenuEnabled(): Boolean {
        return ukCreationMenuEnabled
    }

    fun setUkCreationMenuEnabled(enabled: Boolean) {
        ukCreationMenuEnabled = enabled
    }
}
