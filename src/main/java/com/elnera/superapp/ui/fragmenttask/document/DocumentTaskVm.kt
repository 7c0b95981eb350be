/*
 * Loads today's document tasks for a screen and keeps a search string alongside them in one view
 * state. The view sends ViewEvents to handleEvent. A load request cancels any running load, marks
 * the data as loading, fetches from one of two sources chosen by a config flag, and maps each
 * Either result to a success or failure state. A search event only rewrites the search field, and
 * every state change goes through setState with a copy-based helper that touches one field.
 */
package com.elnera.superapp.ui.fragmenttask.document

import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.elnera.common.base.BaseStateViewModel
import com.elnera.common.base.BaseViewState
import com.elnera.common.data.local.enums.TaskSchedule
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.utils.ResultState
import com.elnera.common.utils.SuperAppFailure
import com.elnera.document.domain.usecase.GetDocumentTasksUseCase
import com.elnera.superapp.domain.usecase.GetAllFilteredTaskFirestoreUseCase
import com.elnera.superapp.domain.usecase.GetAllFilteredTaskFirestoreUseCaseParam
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.domain.model.TaskView
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DocumentTaskVm(
    private val getDocumentTasksUseCase: GetDocumentTasksUseCase,
    private val configManager: ConfigManager,
    private val getAllFilteredTaskFirestoreUseCase: GetAllFilteredTaskFirestoreUseCase,
) : BaseStateViewModel<DocumentTaskVm.ViewState>(ViewState()) {

    /**
     * Each helper copies only its own field, so a new search keeps the loaded tasks and a reload
     * keeps the search text.
     */
    data class ViewState(
        val data: ResultState<List<TaskView>> = ResultState.initial(),
        val search: String = ""
    ) : BaseViewState

    fun handleEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.GetTodayDocumentTask -> getTodayDocumentTask()
            is ViewEvent.OnSearch -> updateSearch(event.searchText)
        }
    }

    /**
     * Holds the current load so a repeated request can stop it, including a Firestore flow that
     * would otherwise keep emitting into state.
     */
    private var todayTaskJob: Job? = null

    private fun getTodayDocumentTask() {
        // Cancelling first means two loads never write results at once; the older one stops before
        // the new one sets loading.
        todayTaskJob?.cancel()
        todayTaskJob = viewModelScope.launch {
            // Loading is set before either branch runs, so the view shows it until the first
            // result arrives.
            setState { withLoading() }

            // Tasks come either from the Firestore-backed filter or from the document use case
            if (configManager.isZeroBalanceFeatureEnabled) {
                // The flow is collected until it completes, the next event restarts it or
                // viewModelScope is cancelled, and
                // each emission replaces the data, so later task updates reach the view without
                // another event.
                getAllFilteredTaskFirestoreUseCase(
                    GetAllFilteredTaskFirestoreUseCaseParam(
                        TaskSchedule.TODAY,
                        listOf(TaskType.DOCUMENT_INSURANCE),
                        TaskStatus.defaultStatuses()
                    )
                ).collect { tasks->
                    handleResult(tasks)
                }
            } else {
                // The one-shot path sets data once; a later refresh needs another
                // GetTodayDocumentTask event.
                val tasks = getDocumentTasksUseCase()
                handleResult(tasks)
            }

        }
    }

    /**
     * Right becomes a success with the list, and Left becomes a failure that keeps only the
     * failure's message.
     */
    private fun handleResult(tasks: Either<SuperAppFailure, List<TaskView>>) {
        when (tasks) {
            is Either.Right -> setState { withData(tasks.value) }
            is Either.Left -> setState { withFailure(tasks.value) }
        }
    }

    private fun updateSearch(search: String) {
        setState {
            withSearch(search)
        }
    }

    private fun ViewState.withLoading(): ViewState {
        return with(this) {
            copy(
                data = ResultState.loading()
            )
        }
    }

    private fun ViewState.withFailure(failure: SuperAppFailure): ViewState {
        return with(this) {
            copy(
                data = ResultState.failure(failure.message)
            )
        }
    }

    private fun ViewState.withData(list: List<TaskView>): ViewState {
        return with(this) {
            copy(
                data = ResultState.success(list)
            )
        }
    }

    private fun ViewState.withSearch(search: String): ViewState {
        return copy(search = search)
    }

    /**
     * GetTodayDocumentTask carries no data because the schedule, types and statuses are fixed
     * inside the load.
     */
    sealed interface ViewEvent {
        data object GetTodayDocumentTask : ViewEvent
        data class OnSearch(val searchText: String) : ViewEvent
    }
}
