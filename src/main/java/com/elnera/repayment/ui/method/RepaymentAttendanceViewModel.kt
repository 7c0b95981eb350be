/*
 * Drives a repayment attendance screen, where events sent through processEvent load the task's
 * delegations, record a participant's presence or absence, and store mortality document data. Init
 * must come first, because it stores the task and participant ids that later saves read from
 * state. The death date from SaveDeathDate waits in state and is sent only once a document path
 * arrives. Results reach the screen as state (loading flag, delegations) and as one-off effects
 * for an error or finishing.
 */
package com.elnera.repayment.ui.method

import androidx.lifecycle.viewModelScope

import arrow.core.Either

import com.elnera.common.base.BaseStateEffectViewModel
import com.elnera.common.base.BaseViewEffect
import com.elnera.common.base.BaseViewState
import com.elnera.common.userdata.UserManagerPreferences
import com.elnera.repayment.domain.model.Delegations
import com.elnera.repayment.domain.usecase.GetDelegationsUseCaseV2
import com.elnera.repayment.domain.usecase.SaveAttendanceUseCaseV2
import com.elnera.repayment.domain.usecase.UpdateMortalityDataUseCaseV2
import com.elnera.repayment.ui.main.RepaymentMainCoordinator
import com.elnera.superapppublic.domain.model.CustomerIdentifier
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

import timber.log.Timber

@Instrumented
class RepaymentAttendanceViewModel(
    private val repaymentMainCoordinator: RepaymentMainCoordinator,
    private val userManagerPreferences: UserManagerPreferences
) : BaseStateEffectViewModel<RepaymentAttendanceViewModel.ViewState, RepaymentAttendanceViewModel.ViewEffect>(
    initialState = ViewState()
) {
    @Instrumented
    data class ViewState(
        val taskId: Int = 0,
        val delegations: List<Delegations> = emptyList(),
        val blurThreshold: Int = 0,
        val participantId: Int = 0,
        val deathDate: String = "",
        val isLoading: Boolean = false
    ) : BaseViewState

    sealed interface ViewEvent {
        @Instrumented
        data class Init(
            val taskId: Int,
            val customerIdentifier: CustomerIdentifier,
            val participantId: Int
        ) : ViewEvent
        @Instrumented
        data class SaveAttendance(
            val participantId: Int,
            val isPresence: Boolean,
            val absenceCause: String,
            val paymentLocation: String
        ) : ViewEvent
        @Instrumented
        data class SaveMortalityDocumentDatePath(val path: String) : ViewEvent
        /**
         * Its path value is stored as the death date, not as a file path.
         */
        @Instrumented
        data class SaveDeathDate(val path: String) : ViewEvent
    }

    sealed interface ViewEffect: BaseViewEffect {
        @Instrumented
        data class ShowError(val message: String) : ViewEffect
        @Instrumented
        object Finish : ViewEffect
    }

    /**
     * Collects the coordinator's delegation stream: loading turns on when collection starts, each
     * emitted list replaces delegations and clears loading, and an error is only logged and clears
     * loading without any effect.
     */
    private fun getDelegations(taskId: Int, customerIdentifier: CustomerIdentifier) {
        viewModelScope.launch {
            repaymentMainCoordinator.observeDelegations(GetDelegationsUseCaseV2.Param(taskId, customerIdentifier))
                .onStart {
                    setState { copy(isLoading = true) }
                }
                .catch {
                    Timber.d(it)
                    setState { copy(isLoading = false) }
                }
                .collect {
                    setState(state.copy(delegations = it))
                    setState {
                        copy(isLoading = false)
                    }
                }
        }
    }

    private fun initialize(taskId: Int, customerIdentifier: CustomerIdentifier, participantId: Int) {
        // The blur threshold is read from the user status once here and is not refreshed
        // afterwards.
        setState { copy(taskId = taskId, blurThreshold = userManagerPreferences.getUserStatus(), participantId = participantId) }
        getDelegations(taskId, customerIdentifier)
    }

    private fun saveMortalityDocumentDatePath(path: String) {
        viewModelScope.launch {
            // Saves only when both values are non-empty; for example, a path of "doc.pdf" with no
            // death date set yet sends nothing and gives no feedback.
            if (isSaveEnabled(path)) {
                // The task and participant ids come from Init and the date from an earlier
                // SaveDeathDate, so SaveDeathDate must arrive before the path to be included.
                repaymentMainCoordinator.updateMortalityData(UpdateMortalityDataUseCaseV2.Param(state.taskId,state.participantId, path, state.deathDate))
            }
        }
    }

    private fun isSaveEnabled(path: String) : Boolean =
        state.deathDate.isNotEmpty() && path.isNotEmpty()

    fun processEvent(event: ViewEvent) {
        when(event) {
            is ViewEvent.Init ->initialize(event.taskId, event.customerIdentifier, event.participantId)
            is ViewEvent.SaveAttendance -> {
                // Set before launching, so the loading flag is on while the save runs.
                setState { copy(isLoading = true) }
                viewModelScope.launch {
                    // The task id comes from state set by Init, while the participant id comes
                    // from the event rather than from state.
                    val result = repaymentMainCoordinator.saveAttendance(
                        SaveAttendanceUseCaseV2.Param(
                            taskId = state.taskId,
                            participantId = event.participantId,
                            isPresence = event.isPresence,
                            absenceCause = event.absenceCause,
                            paymentLocation = event.paymentLocation)
                    )
                    when(result) {
                        is Either.Left -> {
                            setState { copy(isLoading = false) }
                            // Loading is cleared first, then the failure's message is sent as a
                            // one-off error effect.
                            setEffect { ViewEffect.ShowError(result.value.message) }
                        }
                        is Either.Right -> {
                            setState { copy(isLoading = false) }
                            // Finish is emitted only after a successful save.
                            setEffect { ViewEffect.Finish }
                        }
                    }
                }
            }
            is ViewEvent.SaveMortalityDocumentDatePath -> saveMortalityDocumentDatePath(event.path)
            is ViewEvent.SaveDeathDate -> setState { copy(deathDate = event.path) }
        }
    }
}
