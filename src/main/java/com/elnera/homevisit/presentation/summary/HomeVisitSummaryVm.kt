/*
 * Backs a home-visit summary screen. An Init event records the task id and fills the view state
 * with the visit summary and the user's branch name. A SubmitHomeVisit event records the actual
 * visit time, marks the task FINISHED and reports success through result. Both flows run in
 * viewModelScope coroutines and share the taskId field, so Init must come before SubmitHomeVisit
 * or the submit calls use the default id 0.
 */
package com.elnera.homevisit.presentation.summary

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elnera.common.base.BaseStateViewModel
import com.elnera.common.base.BaseViewState
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.utils.ResultState
import com.elnera.homevisit.domain.model.HomeVisitSummary
import com.elnera.homevisit.domain.usecase.GetHomeVisitSummaryUseCase
import com.elnera.homevisit.domain.usecase.GetPropertyTrackEventUseCase
import com.elnera.homevisit.domain.usecase.UpdateHvActualDateTimeUseCase
import com.elnera.homevisit.domain.usecase.UpdateHvActualDateTimeUseCaseParam
import com.elnera.homevisit.domain.usecase.UpdateStatusTaskHomeVisitUseCase
import com.elnera.homevisit.domain.usecase.UpdateStatusTaskHomeVisitUseCaseParam
import com.elnera.homevisit.helper.HomeVisitEventTracker
import com.elnera.superapppublic.domain.usecase.GetUserBranchNameUseCase
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.launch

@Instrumented
class HomeVisitSummaryVm(
    private val getUserBranchNameUseCase: GetUserBranchNameUseCase,
    private val updateStatusUseCase: UpdateStatusTaskHomeVisitUseCase,
    private val getHomeVisitSummaryUseCase: GetHomeVisitSummaryUseCase,
    private val getPropertyTrackEventUseCase: GetPropertyTrackEventUseCase,
    private val updateHvActualDateTimeUseCase: UpdateHvActualDateTimeUseCase,
    private val homeVisitEventTracker: HomeVisitEventTracker
) : BaseStateViewModel<HomeVisitSummaryVm.ViewState>(
    initialState = ViewState()
) {
    /**
     * Set only by loadSummary; read by the save, tracking and status calls.
     */
    private var taskId = 0

    /**
     * Posted only from saveHomeVisit, and only with Success(true) once both update calls have
     * returned.
     */
    private val mutableResult = MutableLiveData<ResultState<Boolean>>()
    val result: LiveData<ResultState<Boolean>> = mutableResult

    @Instrumented
    sealed interface ViewEvent {
        @Instrumented
        data class Init(val taskId: Int) : ViewEvent

        @Instrumented
        data object SubmitHomeVisit : ViewEvent
    }

    @Instrumented
    data class ViewState(
        val branchName: String = "",
        val data: HomeVisitSummary? = null
    ) : BaseViewState

    /**
     * Both lookups run in turn in one coroutine and the state is set once, so a failed lookup
     * leaves data null or branchName empty rather than stopping the load.
     */
    private fun loadSummary(taskId: Int) {
        this.taskId = taskId
        viewModelScope.launch {
            val summary = getHomeVisitSummaryUseCase(taskId).getOrNull()
            val branchName = getUserBranchNameUseCase(null).getOrNull()
            setState(
                state.copy(
                    branchName = branchName ?: "",
                    data = summary
                )
            )
        }
    }

    private fun saveHomeVisit() {
        // Starts its own coroutine, so the tracking lookup runs alongside the updates below in no
        // fixed order.
        trackSaveEvent()
        viewModelScope.launch {
            val param = UpdateHvActualDateTimeUseCaseParam(
                taskId = taskId
            )
            updateHvActualDateTimeUseCase(
                param = param
            )
            // Follows the actual date-time update in the same coroutine, so the status change
            // always comes after it.
            updateStatus(TaskStatus.FINISHED)
            mutableResult.value = ResultState.Success(true)
        }
    }

    private fun trackSaveEvent() {
        viewModelScope.launch {
            getPropertyTrackEventUseCase(taskId).getOrNull()?.let {
                homeVisitEventTracker.trackTaskSaved(it)
            }
        }
    }

    private suspend fun updateStatus(taskStatus: TaskStatus) {
        val param = UpdateStatusTaskHomeVisitUseCaseParam(
            taskId = taskId,
            status = taskStatus
        )
        updateStatusUseCase(
            param = param
        )
    }

    /**
     * Single entry point from the screen; each event maps to one private flow.
     */
    fun onEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.Init -> loadSummary(taskId = event.taskId)
            ViewEvent.SubmitHomeVisit -> saveHomeVisit()
        }
    }
}
