/*
 * Drives a screen that shows one restructure change request and lets the user approve, cancel or
 * reject it. The screen sends ViewEvents to onEvent. Init stores the task id and loads the detail,
 * whose loading, success or failure lives in ViewState.detail. Each status action sends a Loading
 * effect, then a Success or ShownFailure effect. The status requests are built from the current
 * state, so the task id and any edited description must be set first. Every load and status
 * outcome is also reported to the status event tracker with a success flag and, on failure, the
 * message.
 */
package com.elnera.changerequest.presentation.detail.restructure

import androidx.lifecycle.viewModelScope
import com.elnera.analytics.tracker.status.ChangeRequestStatusEventTracker
import com.elnera.changerequest.domain.model.DetailRestructure
import com.elnera.changerequest.domain.usecase.GetDetailRestructureUseCase
import com.elnera.changerequest.domain.usecase.UpdateStatusRestructureUseCase
import com.elnera.changerequest.domain.usecase.UpdateStatusRestructureUseCaseParam
import com.elnera.changerequest.helper.ChangeRequestStatus
import com.elnera.common.base.BaseStateEffectViewModel
import com.elnera.common.base.BaseViewEffect
import com.elnera.common.base.BaseViewState
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.utils.ResultState
import com.elnera.superapppublic.data.local.entity.UserRoleType
import com.elnera.superapppublic.data.local.entity.roleType
import com.elnera.superapppublic.domain.usecase.GetCurrentUserLoginUseCase
import kotlinx.coroutines.launch

class DetailRestructureViewModel(
    private val getCurrentUserLoginUseCase: GetCurrentUserLoginUseCase,
    private val getDetailRestructureUseCase: GetDetailRestructureUseCase,
    private val updateStatusRestructureUseCase: UpdateStatusRestructureUseCase,
    private val changeRequestStatusEventTracker: ChangeRequestStatusEventTracker,
) : BaseStateEffectViewModel<DetailRestructureViewModel.ViewState, DetailRestructureViewModel.ViewEffect>(
    initialState = ViewState()
) {

    /**
     * Starts the user lookup at construction, before the screen can send any event.
     */
    init {
        setUser()
    }

    private fun getDetail() {
        // Loading is set before the coroutine starts, so the screen shows progress at once. A
        // Refresh during a running load starts a second request, and whichever finishes last sets
        // detail.
        setState {
            copy(detail = ResultState.loading())
        }
        viewModelScope.launch {
            // taskId is read from state at launch, so a Refresh sent before Init asks for task 0.
            getDetailRestructureUseCase(state.taskId)
                .fold(
                    ifRight = { data ->
                        changeRequestStatusEventTracker.trackChangeRequestStatus(
                            ChangeRequestStatusEventTracker.FlowParam.DETAIL_MAJELIS_RESTRUCTURE,
                            success = true
                        )

                        setState {
                            copy(detail = ResultState.success(data))
                        }
                    },
                    ifLeft = { failure ->
                        changeRequestStatusEventTracker.trackChangeRequestStatus(
                            ChangeRequestStatusEventTracker.FlowParam.DETAIL_MAJELIS_RESTRUCTURE,
                            success = false,
                            reason = failure.message
                        )
                        setState {
                            // Only the failure message is kept, and any detail loaded earlier is
                            // replaced.
                            copy(detail = ResultState.failure(failure.message))
                        }
                    }
                )
        }
    }

    /**
     * Approve, Cancel and Reject share the same steps and differ only in the status sent and the
     * tracker flow key.
     */
    private fun handleApprove() {
        // The status is captured once, so the request and the Success effect carry the same value.
        val status = ChangeRequestStatus.APPROVED
        viewModelScope.launch {
            // No separate end-of-loading effect is sent; Success or ShownFailure follows this
            // Loading effect.
            setEffect { ViewEffect.Loading }
            // The param is built when the coroutine runs, so it holds the description as edited up
            // to this moment, and later edits are not sent.
            val param = state.toUpdateStatusParam(status)
            updateStatusRestructureUseCase(param)
                .fold(
                    ifRight = {
                        changeRequestStatusEventTracker.trackChangeRequestStatus(
                            ChangeRequestStatusEventTracker.FlowParam.APPROVE_CHANGE_REQUEST,
                            true
                        )
                        setEffect { ViewEffect.Success(status) }
                    },
                    ifLeft = {
                        changeRequestStatusEventTracker.trackChangeRequestStatus(
                            ChangeRequestStatusEventTracker.FlowParam.APPROVE_CHANGE_REQUEST,
                            false,
                            it.message
                        )
                        setEffect { ViewEffect.ShownFailure(it.message) }
                    }
                )
        }
    }

    private fun handleCancel() {
        val status = ChangeRequestStatus.CANCELLED
        viewModelScope.launch {
            setEffect { ViewEffect.Loading }
            val param = state.toUpdateStatusParam(status)
            updateStatusRestructureUseCase(param)
                .fold(
                    ifRight = {
                        changeRequestStatusEventTracker.trackChangeRequestStatus(
                            ChangeRequestStatusEventTracker.FlowParam.CANCEL_CHANGE_REQUEST,
                            true
                        )
                        setEffect { ViewEffect.Success(status) }
                    },
                    ifLeft = {
                        changeRequestStatusEventTracker.trackChangeRequestStatus(
                            ChangeRequestStatusEventTracker.FlowParam.CANCEL_CHANGE_REQUEST,
                            false,
                            it.message
                        )
                        setEffect { ViewEffect.ShownFailure(it.message) }
                    }
                )
        }
    }

    /**
     * The description is stored as given, null included. It is read only when a status request is
     * built, and it is not cleared after one.
     */
    private fun onEditDescription(description: String?) {
        setState { copy(description = description) }
    }

    /**
     * taskId must be stored before getDetail, which reads it from state. For example, Init(42)
     * sets taskId to 42 and then loads the detail for task 42.
     */
    private fun initTask(taskId: Int) {
        setState { copy(taskId = taskId) }
        getDetail()
    }

    private fun handleReject() {
        val status = ChangeRequestStatus.REJECTED
        viewModelScope.launch {
            setEffect { ViewEffect.Loading }
            val param = state.toUpdateStatusParam(status)
            updateStatusRestructureUseCase(param)
                .fold(
                    ifRight = {
                        changeRequestStatusEventTracker.trackChangeRequestStatus(
                            ChangeRequestStatusEventTracker.FlowParam.REJECT_CHANGE_REQUEST,
                            true
                        )
                        setEffect { ViewEffect.Success(status) }
                    },
                    ifLeft = {
                        changeRequestStatusEventTracker.trackChangeRequestStatus(
                            ChangeRequestStatusEventTracker.FlowParam.REJECT_CHANGE_REQUEST,
                            false,
                            it.message
                        )
                        setEffect { ViewEffect.ShownFailure(it.message) }
                    }
                )
        }
    }

    /**
     * Runs from init without blocking, so userId and role keep their defaults of 0 and BM
     * until the lookup finishes. If it yields no user, the defaults stay.
     */
    private fun setUser() {
        viewModelScope.launch {
            // getOrNull turns a failed lookup into null, so a failure is handled the same way as
            // no user.
            val user = getCurrentUserLoginUseCase.invoke().getOrNull()

            user?.let {
                setState {
                    copy(
                        userId = it.id.toIntOrZero(),
                        role = it.roleType
                    )
                }
            }

        }
    }

    /**
     * onEvent is the only public entry point. Because ViewEvent is sealed, this when must cover
     * every subtype, so a new event fails to compile until it is handled here.
     */
    fun onEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.Init -> initTask(event.taskId)
            ViewEvent.Refresh -> getDetail()
            ViewEvent.Approve -> handleApprove()
            ViewEvent.Cancel -> handleCancel()
            ViewEvent.Reject -> handleReject()
            is ViewEvent.OnEditDescription -> onEditDescription(event.description)
        }
    }

    /**
     * taskId 0 is the value before Init. role starts as BM until setUser replaces it.
     */
    data class ViewState(
        val detail: ResultState<DetailRestructure> = ResultState.initial(),
        val taskId: Int = 0,
        val userId: Int = 0,
        val role: UserRoleType = UserRoleType.BM,
        val description: String? = null
    ) : BaseViewState {
        /**
         * Only taskId, status and description go into the request; userId and role are not sent.
         * For example, taskId 7 with description "ok" and APPROVED gives a param of 7, APPROVED,
         * "ok".
         */
        fun toUpdateStatusParam(status: ChangeRequestStatus): UpdateStatusRestructureUseCaseParam {
            return UpdateStatusRestructureUseCaseParam(
                taskId = taskId,
                status = status,
                description = description
            )
        }
    }

    /**
     * Success carries the status so the screen can tell which of the three actions finished.
     */
    sealed interface ViewEffect : BaseViewEffect {
        data class Success(val status: ChangeRequestStatus) : ViewEffect
        data class ShownFailure(val message: String) : ViewEffect
        data object Loading : ViewEffect
    }

    /**
     * Init and OnEditDescription carry data. The four object events act on the current state:
     * Refresh reloads the detail and the other three update the status.
     */
    sealed interface ViewEvent {
        data object Refresh : ViewEvent
        data object Cancel : ViewEvent
        data object Approve : ViewEvent
        data object Reject : ViewEvent
        data class Init(val taskId: Int) : ViewEvent
        data class OnEditDescription(val description: String?) : ViewEvent
    }
}
