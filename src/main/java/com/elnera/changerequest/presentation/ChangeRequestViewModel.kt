/*
 * Loads a paged list of change-request tasks for the user's assignee ids, filtered by status,
 * along with a count of pending tasks. A GetTasksCR event stores the status filter, or reuses the
 * last one when none is given, and then fetches the assignee ids. On success it starts the paged
 * load and the pending count; on failure it cancels any running load, clears the list and records
 * the error. Results reach ViewState through setState, and each outcome is reported to the status
 * event tracker. At most one paging collection runs at a time, held in tasksJob.
 */
package com.elnera.changerequest.presentation

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import arrow.core.Either

import com.elnera.analytics.tracker.status.ChangeRequestStatusEventTracker
import com.elnera.changerequest.data.remote.model.response.TaskCRResponse
import com.elnera.changerequest.domain.param.GetTasksCRCountUseCaseParam
import com.elnera.changerequest.domain.param.GetTasksCRUseCaseParam
import com.elnera.changerequest.domain.usecase.GetAssigneeIdsForChangeRequestUseCase
import com.elnera.changerequest.domain.usecase.GetTasksCRCountUseCase
import com.elnera.changerequest.domain.usecase.GetTasksCRPagingUseCase
import com.elnera.changerequest.helper.ChangeRequestStatus
import com.elnera.common.base.BaseStateViewModel
import com.elnera.common.base.BaseViewState
import com.elnera.superapppublic.config.ConfigManager
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Instrumented
class ChangeRequestViewModel(
    private val getAssigneeIdsForChangeRequestUseCase: GetAssigneeIdsForChangeRequestUseCase,
    private val getTasksCRPagingUseCase: GetTasksCRPagingUseCase,
    private val getTasksCRCountUseCase: GetTasksCRCountUseCase,
    private val configManager: ConfigManager,
    private val changeRequestStatusEventTracker: ChangeRequestStatusEventTracker,
) : BaseStateViewModel<ChangeRequestViewModel.ViewState>(ViewState()) {

    sealed interface ViewEvent {
        /**
         * A null status means the filter from the previous request is reused. On the first request
         * that is every status except cancelled.
         */
        data class GetTasksCR(val status: List<ChangeRequestStatus>? = null) : ViewEvent
    }

    @Instrumented
    data class ViewState(
        val onError: ErrorData = ErrorData(),
        val data: PagingData<TaskCRResponse<*>>? = null,
        val pendingCount: Int = 0,
    ) : BaseViewState {

        @Instrumented
        data class ErrorData(
            val isError: Boolean = false,
            val code: Int? = null,
            val message: String = ""
        )
    }

    /**
     * This is the coroutine collecting the current paging flow. loadTasks replaces it, and a
     * failed assignee lookup cancels it, so only one collector writes data.
     */
    private var tasksJob: Job? = null

    fun onEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.GetTasksCR -> applyStatusFilter(event.status ?: this.statuses)
        }
    }

    /**
     * This is the current filter. loadTasks reads it when it builds the request, so it has to be
     * assigned before loadTasks runs.
     */
    private var statuses: List<ChangeRequestStatus> = ChangeRequestStatus.getAllStatusWithoutCancelled()

    private val pageSize = 15

    private fun applyStatusFilter(status: List<ChangeRequestStatus>) {
        // The filter is stored before the lookup, so a later event with a null status reuses this
        // list even if the lookup fails.
        this.statuses = status
        viewModelScope.launch {
            when (val result = getAssigneeIdsForChangeRequestUseCase.invoke()) {
                is Either.Left -> {
                    changeRequestStatusEventTracker.trackChangeRequestStatus(
                        ChangeRequestStatusEventTracker.FlowParam.CHANGE_REQUEST_PAGE,
                        success = false,
                        reason = result.value.message
                    )
                    // Cancelling stops the old collector, so stale pages cannot overwrite the
                    // cleared data after the error is shown.
                    tasksJob?.cancel()
                    setState {
                        state.copy(onError = ViewState.ErrorData(true, result.value.code, result.value.message), data = null)
                    }
                }

                is Either.Right -> {
                    val assigneeIds = result.value
                    loadTasks(assigneeIds)
                    // loadTasks only launches its job and returns, so the count request starts
                    // without waiting for the first page.
                    fetchPendingCount(assigneeIds)
                }
            }
        }
    }

    private suspend fun fetchPendingCount(assigneeIds: List<Int>) {
        val params = GetTasksCRCountUseCaseParam(
            type = configManager.getChangeRequestConstantsConfig().types,
            assigneeId = assigneeIds,
            status = listOf(ChangeRequestStatus.PENDING.toString())
        )
        // Only PENDING is counted, whatever statuses the list filter holds.
        when (val result = getTasksCRCountUseCase(params)) {
            is Either.Right -> {
                val count = result.value.toInt()
                changeRequestStatusEventTracker.trackChangeRequestStatus(
                    ChangeRequestStatusEventTracker.FlowParam.PENDING_COUNT,
                    success = true
                )
                setState { copy(pendingCount = count) }
            }
            is Either.Left -> {
                // On a failure the count is only tracked, and pendingCount keeps its previous
                // value.
                changeRequestStatusEventTracker.trackChangeRequestStatus(
                    ChangeRequestStatusEventTracker.FlowParam.PENDING_COUNT,
                    success = false,
                    reason = result.value.message
                )
            }
        }
    }

    private fun loadTasks(assigneeId: List<Int>) {
        // The old job is cancelled before relaunching so the previous filter's collector stops.
        // Its cachedIn cache goes with it, because that cache is scoped to the job.
        tasksJob?.cancel()
        tasksJob = viewModelScope.launch {
            when (val result = getTasksCRPagingUseCase(
                GetTasksCRUseCaseParam(
                    type = configManager.getChangeRequestConstantsConfig().types,
                    assigneeId = assigneeId,
                    limit = pageSize,
                    status = statuses.map { it.toString() }
                )
            )) {
                is Either.Left -> {
                    // A paging setup failure is only tracked. data and onError are left unchanged,
                    // so the previous list stays visible.
                    changeRequestStatusEventTracker.trackChangeRequestStatus(
                        ChangeRequestStatusEventTracker.FlowParam.CHANGE_REQUEST_PAGE,
                        success = false,
                        reason = result.value.message
                    )
                }

                is Either.Right -> {
                    changeRequestStatusEventTracker.trackChangeRequestStatus(
                        ChangeRequestStatusEventTracker.FlowParam.CHANGE_REQUEST_PAGE,
                        success = true
                    )
                    // cachedIn keeps loaded pages in this job's scope so a new collector reuses
                    // them. collect suspends until tasksJob is cancelled.
                    result.value.cachedIn(this).collect {
                        // Each emitted PagingData also resets onError, so a successful load clears
                        // an error left by an earlier failed lookup.
                        setState { copy(data = it, onError = ViewState.ErrorData()) }
                    }
                }
            }
        }
    }
}
