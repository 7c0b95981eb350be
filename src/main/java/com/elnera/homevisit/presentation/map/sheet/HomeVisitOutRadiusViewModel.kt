/*
 * Drives a sheet where the user records a check-in problem for a task. Init seeds the state with
 * the task id and any problem already chosen, OnInputReason replaces the problem, and OnSaveClick
 * sends a tracking event and then tries to save. Saving marks the task's location as not matched
 * and stores the problem, then emits DismissSheet. If the problem is incomplete, it emits a
 * message instead. One-off results reach the UI through viewEffect, not through the state.
 */
package com.elnera.homevisit.presentation.map.sheet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elnera.common.base.BaseStateViewModel
import com.elnera.common.base.BaseViewState
import com.elnera.common.helper.SingleEvent
import com.elnera.homevisit.domain.usecase.GetPropertyTrackEventUseCase
import com.elnera.homevisit.domain.usecase.UpdateCheckInProblemUseCase
import com.elnera.homevisit.domain.usecase.UpdateCheckInProblemUseCaseParam
import com.elnera.homevisit.domain.usecase.UpdateIsLocationMatchedUseCase
import com.elnera.homevisit.domain.usecase.UpdateIsLocationMatchedUseCaseParam
import com.elnera.homevisit.helper.HomeVisitEventTracker
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.launch

@Instrumented
class HomeVisitOutRadiusViewModel(
    private val updateIsLocationMatchedUseCase: UpdateIsLocationMatchedUseCase,
    private val updateCheckInProblemUseCase: UpdateCheckInProblemUseCase,
    private val getPropertyTrackEventUseCase: GetPropertyTrackEventUseCase,
    private val homeVisitEventTracker: HomeVisitEventTracker
) : BaseStateViewModel<HomeVisitOutRadiusViewModel.ViewState>(
    ViewState()
) {
    fun onEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.Init -> handleInit(event)
            is ViewEvent.OnInputReason -> {
                setState(
                    state.copy(
                        checkInProblem = event.checkInProblem,
                        checkInProblemId = event.checkInProblemId
                    )
                )
            }

            is ViewEvent.OnSaveClick -> {
                // Tracking runs in its own coroutine and is not awaited, so it fires even when
                // validation below rejects the save.
                trackCheckInByPassDoneEvent()
                updateCheckInData()
            }
        }
    }

    private fun handleInit(init: ViewEvent.Init) {
        setState(
            state.copy(
                taskId = init.taskId,
                checkInProblem = init.checkInProblem,
                checkInProblemId = init.checkInProblemId
            )
        )
    }

    private fun trackCheckInByPassDoneEvent() {
        viewModelScope.launch {
            // A failed lookup gives null from orNull, and then no event is tracked.
            getPropertyTrackEventUseCase(state.taskId)
                .orNull()?.let {
                    homeVisitEventTracker.trackLocationBypassDone(it)
                }
        }
    }

    private fun updateCheckInData() {
        // Both parts must be filled: with the defaults (id -1, empty text), or an id of 0 with any
        // text, this goes to the else branch.
        if (state.checkInProblemId > 0 && state.checkInProblem.isNotEmpty()) {
            viewModelScope.launch {
                // The two updates run one after another in the same coroutine, so the location
                // flag is written before the problem.
                updateIsLocationMatchedUseCase(
                    UpdateIsLocationMatchedUseCaseParam(
                        taskId = state.taskId,
                        locationMatched = false
                    )
                )
                updateCheckInProblemUseCase(
                    UpdateCheckInProblemUseCaseParam(
                        taskId = state.taskId,
                        checkInProblemId = state.checkInProblemId,
                        checkInProblem = state.checkInProblem
                    )
                )

                // This runs only after both update calls return, and it does not look at their
                // results; viewModelScope runs on the main thread, so setting value directly is
                // allowed here.
                mutableViewEffect.value = SingleEvent(ViewEffect.DismissSheet)
            }
        } else {
            mutableViewEffect.value =
                SingleEvent(ViewEffect.ShowMessage("Mohon lengkapi alasan dan foto terlebih dahulu"))
        }
    }

    sealed interface ViewEvent {
        data class Init(val taskId: Int, val checkInProblemId: Int, val checkInProblem: String) :
            ViewEvent

        data class OnInputReason(val checkInProblem: String, val checkInProblemId: Int) :
            ViewEvent

        data object OnSaveClick : ViewEvent
    }

    /**
     * The defaults describe a sheet with no problem selected, which updateCheckInData refuses to
     * save.
     */
    data class ViewState(
        val taskId: Int = 0,
        val checkInProblem: String = "",
        val checkInProblemId: Int = -1
    ) : BaseViewState

    sealed interface ViewEffect {
        data class ShowMessage(val message: String) : ViewEffect
        data object DismissSheet : ViewEffect
    }

    /**
     * Only this class posts effects; observers get the read-only viewEffect.
     */
    private val mutableViewEffect = MutableLiveData<SingleEvent<ViewEffect>>()
    val viewEffect: LiveData<SingleEvent<ViewEffect>>
        get() = mutableViewEffect
}
