/*
 * Holds the state of the check-in map screen and turns its UI events into use-case calls. An Init
 * event stores the task id, location type and document id in state, then subscribes to the
 * check-in record and copies each emitted value into state. The other events launch one-shot
 * writes that read taskId and documentId from the current state. Those writes therefore depend on
 * Init having run first; before it, they carry the default taskId of -1.
 */
package com.elnera.ukval.ui.checkin.map

import androidx.lifecycle.viewModelScope
import com.elnera.common.base.BaseStateViewModel
import com.elnera.common.base.BaseViewState
import com.elnera.common.connection.model.LocationData
import com.elnera.ukval.domain.enums.UkValLocationType
import com.elnera.ukval.domain.model.UkValCheckInRevamp
import com.elnera.ukval.domain.usecase.GetUkValCheckInRevampUseCase
import com.elnera.ukval.domain.usecase.GetUkValCheckInRevampUseCaseParam
import com.elnera.ukval.domain.usecase.UpdateActualLocationUseCase
import com.elnera.ukval.domain.usecase.UpdateActualLocationUseCaseParam
import com.elnera.ukval.domain.usecase.UpdateCheckInReasonUseCase
import com.elnera.ukval.domain.usecase.UpdateCheckInReasonUseCaseParam
import com.elnera.ukval.domain.usecase.UpdateIsLocationMatchedUseCase
import com.elnera.ukval.domain.usecase.UpdateIsLocationMatchedUseCaseParam
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.launch

@Instrumented
class UkValCheckInMapRevampViewModel(
    private val getUkValCheckInRevampUseCase: GetUkValCheckInRevampUseCase,
    private val updateIsLocationMatchedRevampUseCase: UpdateIsLocationMatchedUseCase,
    private val updateActualLocationUseCase: UpdateActualLocationUseCase,
    private val updateCheckInReasonUseCase: UpdateCheckInReasonUseCase
) : BaseStateViewModel<UkValCheckInMapRevampViewModel.ViewState>(ViewState()) {

    @Instrumented
    sealed interface ViewEvent {
        @Instrumented
        data class Init(val taskId: Int, val locationType: UkValLocationType, val documentId: String) : ViewEvent

        @Instrumented
        data class UpdateIsLocationMatched(val isLocationMatched: Boolean) : ViewEvent

        @Instrumented
        data class UpdateActualLocation(val actualLocation: LocationData) : ViewEvent

        @Instrumented
        data object UpdateReasonCheckInNull : ViewEvent
    }

    /**
     * Before Init, the state holds taskId -1 and a null locationType. ukValCheckIn stays null
     * until the check-in flow emits its first value.
     */
    @Instrumented
    data class ViewState(
        val taskId: Int = -1,
        val locationType: UkValLocationType? = null,
        val documentId: String = "",
        val ukValCheckIn: UkValCheckInRevamp? = null
    ) : BaseViewState

    /**
     * The identifiers are set synchronously, before the coroutine starts, so a write event sent
     * right after Init already sees them.
     */
    private fun initCheckIn(taskId: Int, locationType: UkValLocationType, documentId: String) {
        setState {
            this.copy(
                taskId = taskId,
                locationType = locationType,
                documentId = documentId
            )
        }

        viewModelScope.launch {
            // If the use case returns a failed result, getOrNull gives null and nothing is
            // collected, so ukValCheckIn stays as it was. Otherwise each emission replaces
            // ukValCheckIn, for as long as the flow emits or until viewModelScope is cancelled.
            getUkValCheckInRevampUseCase(
                GetUkValCheckInRevampUseCaseParam(
                    taskId = taskId,
                    documentId = documentId
                )
            ).getOrNull()?.collect { ukValCheckIn ->
                setState { this.copy(ukValCheckIn = ukValCheckIn) }
            }
        }
    }

    /**
     * This is the single entry point for the screen. Because ViewEvent is sealed, the when is
     * exhaustive, so any new event type must get a branch here before the code compiles.
     */
    fun onEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.Init -> initCheckIn(
                taskId = event.taskId,
                locationType = event.locationType,
                documentId = event.documentId
            )

            is ViewEvent.UpdateActualLocation -> updateActualLocation(event.actualLocation)
            is ViewEvent.UpdateIsLocationMatched -> updateLocationMatched(event.isLocationMatched)
            ViewEvent.UpdateReasonCheckInNull -> clearCheckInReason()
        }
    }

    /**
     * Saves the reported location under the task and document stored in state. The use case result
     * is not read.
     */
    private fun updateActualLocation(actualLocation: LocationData) {
        viewModelScope.launch {
            updateActualLocationUseCase(
                UpdateActualLocationUseCaseParam(
                    taskId = state.taskId,
                    actualLocation = actualLocation,
                    documentId = state.documentId
                )
            )
        }
    }

    /**
     * Saves whether the location matched, keyed by the task and document stored in state.
     */
    private fun updateLocationMatched(isLocationMatched: Boolean) {
        viewModelScope.launch {
            updateIsLocationMatchedRevampUseCase(
                UpdateIsLocationMatchedUseCaseParam(
                    taskId = state.taskId,
                    isLocationMatched = isLocationMatched,
                    documentId = state.documentId
                )
            )
        }
    }

    /**
     * Sends a null reason for the current task and document.
     */
    private fun clearCheckInReason() {
        viewModelScope.launch {
            updateCheckInReasonUseCase(
                UpdateCheckInReasonUseCaseParam(
                    taskId = state.taskId,
                    reason = null,
                    documentId = state.documentId
                )
            )
        }
    }
}
