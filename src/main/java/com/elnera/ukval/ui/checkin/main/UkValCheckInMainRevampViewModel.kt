/*
 * Drives a check-in screen by turning UI events into state changes and calls to use cases, keyed
 * by a task id and document id. An Init event stores both ids in ViewState and starts collecting
 * check-in data into the state. Every later update event launches a coroutine that reads those ids
 * back from the current state, so Init must arrive first. Otherwise the ViewState defaults are
 * sent instead. Only marking check-in done emits an effect, Finish, which closes the flow for the
 * view.
 */
package com.elnera.ukval.ui.checkin.main

import androidx.lifecycle.viewModelScope
import com.elnera.common.base.BaseStateEffectViewModel
import com.elnera.common.base.BaseViewEffect
import com.elnera.common.base.BaseViewState
import com.elnera.common.connection.model.LocationData
import com.elnera.common.extensions.toIntOrZero
import com.elnera.ukval.domain.enums.UkValLocationType
import com.elnera.ukval.domain.model.UkValCheckInRevamp
import com.elnera.ukval.domain.usecase.GetUkValCheckInRevampUseCase
import com.elnera.ukval.domain.usecase.GetUkValCheckInRevampUseCaseParam
import com.elnera.ukval.domain.usecase.UpdateChosenLocationUseCase
import com.elnera.ukval.domain.usecase.UpdateChosenLocationUseCaseParam
import com.elnera.ukval.domain.usecase.UpdateIsCheckInDoneUseCase
import com.elnera.ukval.domain.usecase.UpdateIsCheckInDoneUseCaseParam
import com.elnera.ukval.domain.usecase.UpdateLivePhotoUrlUseCase
import com.elnera.ukval.domain.usecase.UpdateLivePhotoUrlUseCaseParam
import com.elnera.ukval.domain.usecase.UpdateScheduleLocationUseCase
import com.elnera.ukval.domain.usecase.UpdateScheduleLocationUseCaseParam
import com.elnera.ukval.ui.checkin.main.UkValCheckInMainRevampViewModel.ViewEffect
import com.elnera.ukval.ui.checkin.main.UkValCheckInMainRevampViewModel.ViewState
import kotlinx.coroutines.launch

class UkValCheckInMainRevampViewModel(
    private val getUkvalCheckInUseCase: GetUkValCheckInRevampUseCase,
    private val updateChosenLocaTypeUseCase: UpdateChosenLocationUseCase,
    private val updateLivePhotoUrlUseCase: UpdateLivePhotoUrlUseCase,
    private val updateIsCheckInDoneUseCase: UpdateIsCheckInDoneUseCase,
    private val updateScheduleLocationUseCase: UpdateScheduleLocationUseCase
) :
    BaseStateEffectViewModel<ViewState, ViewEffect>(ViewState()) {

    /**
     * Single entry point for the view; each ViewEvent subtype maps to exactly one branch, so
     * adding a subtype to the sealed interface makes this when fail to compile until it is
     * handled.
     */
    fun processEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.Init -> setState { reduceInit(event) }.also {
                // The ids are written to state before this coroutine starts. A failed use case
                // result gives null from getOrNull, so nothing is collected and data stays null.
                // Each value emitted by the returned flow replaces data.
                viewModelScope.launch {
                    getUkvalCheckInUseCase(
                        GetUkValCheckInRevampUseCaseParam(event.taskId, event.documentId)
                    ).getOrNull()?.collect { data ->
                        setState { withRevamp(data) }
                    }
                }
            }
            is ViewEvent.UpdateChosenLocType -> updateLocType(event.locType)
            is ViewEvent.UpdateLivePhoto -> updateLivePhoto(event.livePhoto)
            // No is check here, because the event is a data object and is matched by equality.
            ViewEvent.UpdateIsCheckInDone -> updateIsCheckInDone()
            is ViewEvent.OnCheckInClicked -> updateScheduleLocation(event.scheduleLocation)
        }
    }

    private fun ViewState.reduceInit(event: ViewEvent.Init): ViewState {
        return copy(taskId = event.taskId, documentId = event.documentId)
    }

    private fun ViewState.withRevamp(data: UkValCheckInRevamp): ViewState {
        return copy(data = data)
    }

    /**
     * Finish is set only after the use case call has returned inside the same coroutine. The
     * completion flag is always passed as true.
     */
    private fun updateIsCheckInDone() {
        viewModelScope.launch {
            updateIsCheckInDoneUseCase(
                UpdateIsCheckInDoneUseCaseParam(
                    state.taskId.toIntOrZero(), true, state.documentId
                )
            )
            setEffect { ViewEffect.Finish }
        }
    }

    /**
     * Result of the use case is ignored, and no state or effect changes here.
     */
    private fun updateLivePhoto(livePhoto: String) {
        viewModelScope.launch {
            updateLivePhotoUrlUseCase(
                UpdateLivePhotoUrlUseCaseParam(
                    state.taskId.toIntOrZero(), livePhoto, state.documentId
                )
            )
        }
    }

    /**
     * Like the other updates, this uses the ids held in state at launch time, not ids carried by
     * the event.
     */
    private fun updateLocType(locType: UkValLocationType) {
        viewModelScope.launch {
            updateChosenLocaTypeUseCase(
                UpdateChosenLocationUseCaseParam(
                    state.taskId.toIntOrZero(), locType, state.documentId
                )
            )
        }
    }

    /**
     * Reached from OnCheckInClicked; the use case result is not read.
     */
    private fun updateScheduleLocation(scheduleLocation: LocationData){
        viewModelScope.launch {
            updateScheduleLocationUseCase(
                UpdateScheduleLocationUseCaseParam(
                    taskId = state.taskId.toIntOrZero(), scheduleLocation = scheduleLocation, documentId = state.documentId
                )
            )
        }
    }

    /**
     * data stays null until the first emission in Init. taskId is 0 and documentId is the default
     * until Init runs.
     */
    data class ViewState(
        val data: UkValCheckInRevamp? = null,
        val taskId: Int = 0,
        val documentId: String = ""
    ) : BaseViewState

    /**
     * Init carries the ids, and the other events carry only the value to persist.
     */
    sealed interface ViewEvent {
        data class Init(val taskId: Int, val documentId: String) : ViewEvent
        data class OnCheckInClicked(val scheduleLocation: LocationData) : ViewEvent
        data class UpdateChosenLocType(val locType: UkValLocationType) : ViewEvent
        data class UpdateLivePhoto(val livePhoto: String) : ViewEvent
        data object UpdateIsCheckInDone : ViewEvent
    }

    /**
     * Effects are one-shot signals to the view, separate from ViewState.
     */
    interface ViewEffect : BaseViewEffect {
        data object Finish : ViewEffect
    }

}
