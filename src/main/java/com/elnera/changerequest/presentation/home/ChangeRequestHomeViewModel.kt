/*
 * Loads the change-request tasks shown on the home screen and exposes them through a single
 * ViewState. A LoadData event reads the current user, and only for an eligible role with the zone
 * feature flag on does it run getBmIds. That method first marks loading, then fetches assignee ids
 * and hands them to getTasksCR, which queries pending tasks. Each failure and the final success
 * are reported to the status tracker before the matching copy helper replaces the state, so
 * isLoading stays true from the id fetch until the task query settles.
 */
package com.elnera.changerequest.presentation.home

import androidx.lifecycle.viewModelScope
import com.elnera.analytics.tracker.status.ChangeRequestStatusEventTracker
import com.elnera.changerequest.data.remote.model.response.PaginationTaskResponse
import com.elnera.changerequest.data.remote.model.response.TaskCRResponse
import com.elnera.changerequest.domain.param.GetTasksCRUseCaseParam
import com.elnera.changerequest.domain.usecase.GetAssigneeIdsForChangeRequestUseCase
import com.elnera.changerequest.domain.usecase.GetTasksCRUseCase
import com.elnera.changerequest.helper.ChangeRequestStatus
import com.elnera.common.base.BaseDomain
import com.elnera.common.base.BaseStateViewModel
import com.elnera.common.base.BaseViewState
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.local.entity.isEligibleChangeRequest
import com.elnera.superapppublic.data.local.entity.roleType
import com.elnera.superapppublic.domain.usecase.GetCurrentUserLoginUseCase
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.launch

@Instrumented
class ChangeRequestHomeViewModel(
    private val getAssigneeIdsForChangeRequestUseCase: GetAssigneeIdsForChangeRequestUseCase,
    private val getTasksCRUseCase: GetTasksCRUseCase,
    private val configManager: ConfigManager,
    private val getCurrentUserLoginUseCase: GetCurrentUserLoginUseCase,
    private val changeRequestStatusEventTracker: ChangeRequestStatusEventTracker
) : BaseStateViewModel<ChangeRequestHomeViewModel.ViewState>(ViewState()) {

    sealed class ViewEvent {
        data object LoadData : ViewEvent()
    }

    data class ViewState(
        val isLoading: Boolean = false,
        val onError: ErrorData = ErrorData(),
        val data: List<TaskCRResponse<*>> = emptyList()
    ) : BaseViewState {
        data class ErrorData(
            val isError: Boolean = false,
            val code: Int? = null,
            val message: String = ""
        )
    }

    fun processEvent(event: ViewEvent) {
        when (event) {
            ViewEvent.LoadData -> {
                viewModelScope.launch {
                    // A failed user lookup becomes null, so the role passed to the eligibility
                    // check is null too.
                    val user = getCurrentUserLoginUseCase
                        .invoke().getOrNull()
                    // Only eligible users with the feature enabled load change requests
                    if (isEligibleChangeRequest(user?.roleType) &&
                        configManager.isZoneFeatureEnabled
                    ) {
                        getBmIds()
                    } else {
                        // Only data is cleared here; isLoading and onError keep whatever the
                        // previous load left.
                        setState {
                            copy(data = emptyList())
                        }
                    }
                }
            }
        }
    }

    private suspend fun getBmIds() {
        // Clears any earlier error and list before the request so stale cards are not shown beside
        // the spinner.
        setState { loadingState() }
        // On failure the task query is skipped, the failure is tracked with its message, and its
        // code and message are stored in ErrorData; on success the ids go straight to getTasksCR
        // while isLoading is still true.
        getAssigneeIdsForChangeRequestUseCase.invoke().fold(
            ifLeft = { error ->
                changeRequestStatusEventTracker.trackChangeRequestStatus(
                    ChangeRequestStatusEventTracker.FlowParam.CHANGE_REQUEST_HOME,
                    false, error.message
                )
                setState { assigneeFailureState(error) }
            },
            ifRight = { getTasksCR(it) }
        )
    }

    /**
     * Built from the current state, so only the three listed fields change.
     */
    private fun loadingState() = state.copy(
        isLoading = true,
        onError = ViewState.ErrorData(),
        data = emptyList()
    )

    private fun assigneeFailureState(error: SuperAppFailure) = state.copy(
        isLoading = false,
        onError = ViewState.ErrorData(isError = true, code = error.code, message = error.message),
        data = emptyList()
    )

    private suspend fun getTasksCR(assigneeIds: List<Int>) {
        // Requests the task types from the change-request config for the fetched assignees, with a
        // fixed 5 and a status filter holding only PENDING.
        val param = GetTasksCRUseCaseParam(
            configManager.getChangeRequestConstantsConfig().types,
            assigneeIds,
            5,
            listOf(ChangeRequestStatus.PENDING.toString())
        )

        // Success is tracked with true and no message; failure mirrors the assignee branch in
        // getBmIds.
        getTasksCRUseCase.invoke(param).fold(
            ifLeft = { error ->
                changeRequestStatusEventTracker.trackChangeRequestStatus(
                    ChangeRequestStatusEventTracker.FlowParam.CHANGE_REQUEST_HOME,
                    false, error.message
                )
                setState { tasksFailureState(error) }
            },
            ifRight = {
                changeRequestStatusEventTracker.trackChangeRequestStatus(
                    ChangeRequestStatusEventTracker.FlowParam.CHANGE_REQUEST_HOME,
                    true
                )

                setState { tasksLoadedState(it) }
            }
        )
    }

    private fun tasksFailureState(error: SuperAppFailure) = state.copy(
        isLoading = false,
        onError = ViewState.ErrorData(isError = true, code = error.code, message = error.message),
        data = emptyList()
    )

    /**
     * A missing payload and a null task list both become an empty list, so the state cannot tell
     * them apart from a query that returned no tasks.
     */
    private fun tasksLoadedState(appData: BaseDomain<PaginationTaskResponse>) = state.copy(
        isLoading = false,
        onError = ViewState.ErrorData(),
        data = appData.data?.tasks ?: emptyList()
    )

}
