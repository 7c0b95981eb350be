/*
 * Drives a bottom sheet that shows one participant's attendance detail and records whether they
 * attended. An Init event stores the task and participant ids in the state, then loads the detail
 * through one of two use cases, picked by configManager.isNavigationEnabled. Both load paths end
 * in handleDetailResult, which writes the result into the state. A presence change sends an update
 * through the matching pair of use cases and asks the view to dismiss the drawer. The update reads
 * its ids from the state, so Init must come first; otherwise both ids are still 0.
 */
package com.elnera.majelisVisitPublic.ui.bottomsheetattendance

import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.elnera.common.base.BaseStateEffectViewModel
import com.elnera.common.base.BaseViewEffect
import com.elnera.common.base.BaseViewState
import com.elnera.common.utils.SuperAppFailure
import com.elnera.majelisVisitPublic.domain.model.MvAttendanceDetailDomain
import com.elnera.majelisVisitPublic.domain.usecase.GetMvAttendanceDetailFirestoreUseCase
import com.elnera.majelisVisitPublic.domain.usecase.GetMvAttendanceDetailFirestoreUseCaseParam
import com.elnera.majelisVisitPublic.domain.usecase.GetMvAttendanceDetailUseCase
import com.elnera.majelisVisitPublic.domain.usecase.UpdatePresenceMvFirestoreUseCase
import com.elnera.majelisVisitPublic.domain.usecase.UpdatePresenceMvFirestoreUseCaseParam
import com.elnera.majelisVisitPublic.domain.usecase.UpdatePresenceMvUseCase
import com.elnera.superapppublic.config.ConfigManager
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Starts from a default ViewState: both ids are 0 and data is null until Init runs and a load
 * succeeds.
 */
@Instrumented
class BottomSheetMvAttendanceViewModel(
    private val detailUseCase: GetMvAttendanceDetailUseCase,
    private val detailFirestoreUseCase: GetMvAttendanceDetailFirestoreUseCase,
    private val updatePresenceUseCase: UpdatePresenceMvUseCase,
    private val updatePresenceFirestoreUseCase: UpdatePresenceMvFirestoreUseCase,
    private val configManager: ConfigManager
) : BaseStateEffectViewModel<BottomSheetMvAttendanceViewModel.ViewState, BottomSheetMvAttendanceViewModel.ViewEffect>(
    ViewState()
) {

    @Instrumented
    sealed interface ViewEvent {
        @Instrumented
        data class Init(val taskId: Int, val participantId: Int) : ViewEvent
        @Instrumented
        data class OnPresenceChanged(val isAttend: Boolean) : ViewEvent
    }

    @Instrumented
    sealed interface ViewEffect : BaseViewEffect {
        @Instrumented
        data object DismissDrawer : ViewEffect
    }

    /**
     * Data can stay null even after a successful load, because both detail use cases return a
     * nullable domain object.
     */
    @Instrumented
    data class ViewState(
        val taskId: Int = 0,
        val participantId: Int = 0,
        val data: MvAttendanceDetailDomain? = null
    ) : BaseViewState

    private fun loadAttendance(taskId: Int, participantId: Int) {
        setState { copy(taskId = taskId, participantId = participantId) }

        // The same flag also chooses the update use case in updatePresence, so loading and
        // updating follow the same branch for a given config value.
        if (configManager.isNavigationEnabled) {
            loadDetailFirestore(taskId, participantId)
        } else {
            // This path passes no arguments, and its use case receives only the participant id,
            // not the task id.
            loadDetail()
        }
    }

    private fun loadDetail() {
        viewModelScope.launch {
            // Reads participantId from the state written at the start of loadAttendance, not from
            // a parameter.
            detailUseCase.invoke(state.participantId).also { result ->
                handleDetailResult(result)
            }
        }
    }

    /**
     * Takes the ids as arguments rather than reading them back from the state.
     */
    private fun loadDetailFirestore(taskId: Int, participantId: Int) {
        viewModelScope.launch {
            detailFirestoreUseCase.invoke(
                GetMvAttendanceDetailFirestoreUseCaseParam(
                    taskId = taskId,
                    participantId = participantId
                )
            ).also { result ->
            handleDetailResult(result)
            }
        }
    }

    /**
     * On failure the error is only logged and any previously loaded data is kept. On success data
     * is replaced, even when the new value is null.
     */
    private fun handleDetailResult(result: Either<SuperAppFailure, MvAttendanceDetailDomain?>) {
        result.fold(
            ifLeft = { failure ->
                Timber.e("Got Error at get Mv Attendance Detail ${failure.message}")
            },
            ifRight = { data ->
                setState { copy(data = data) }
            }
        )
    }

    /**
     * Sends only the attend flag with the stored ids. Reason is always empty, and cash and loan
     * amounts are always null.
     */
    private fun updatePresence(isAttend: Boolean) {
        viewModelScope.launch {
            if (configManager.isNavigationEnabled) {
                updatePresenceFirestoreUseCase.invoke(
                    UpdatePresenceMvFirestoreUseCaseParam(
                        taskId = state.taskId,
                        participantId = state.participantId,
                        presence = isAttend,
                        reason = "",
                        entrustCash = null,
                        listLoanAmount = null
                    )
                )
            } else {
                updatePresenceUseCase.invoke(
                    UpdatePresenceMvUseCase.Param(
                        taskId = state.taskId,
                        participantId = state.participantId,
                        isAttend = isAttend,
                        reason = "",
                        entrustCash = null,
                        listLoanAmount = null
                    )
                )
            }
        }
        // Runs right after the coroutine is launched, not after the update completes, so the
        // drawer closes whatever the update returns.
        setEffect { ViewEffect.DismissDrawer }
    }

    /**
     * Single entry point for the view; each event type maps to exactly one private handler.
     */
    fun onEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.Init -> loadAttendance(event.taskId, event.participantId)
            is ViewEvent.OnPresenceChanged -> updatePresence(event.isAttend)
        }
    }
}
