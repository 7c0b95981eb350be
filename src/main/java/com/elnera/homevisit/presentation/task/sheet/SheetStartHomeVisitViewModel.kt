/*
 * Drives the sheet that starts a home visit task. Init stores the task id, records a task session,
 * loads the current user, then loads start data from Firestore or from a local flow. A per-task
 * check in isReadFirestore picks the source. The start button fires a tracking event, marks the
 * task started on the same kind of source, then emits a navigation effect. Task result summaries
 * are loaded the same way into dataSummary. Every source choice reads state.taskId, so Init has to
 * be handled before the other events.
 */
package com.elnera.homevisit.presentation.task.sheet

import androidx.lifecycle.viewModelScope
import arrow.core.getOrElse
import com.elnera.common.base.BaseStateEffectViewModel
import com.elnera.common.base.BaseViewEffect
import com.elnera.common.base.BaseViewState
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.extensions.toBooleanOrFalse
import com.elnera.common.extensions.toIntOrZero
import com.elnera.homevisit.domain.model.HomeVisitStartWithTagsMetadata
import com.elnera.homevisit.domain.model.HomeVisitTaskResult
import com.elnera.homevisit.domain.usecase.GetHomeVisitStartFirestoreUseCase
import com.elnera.homevisit.domain.usecase.GetHomeVisitStartUseCase
import com.elnera.homevisit.domain.usecase.GetHomeVisitTaskResultFirestoreUseCase
import com.elnera.homevisit.domain.usecase.GetHomeVisitTaskResultUseCase
import com.elnera.homevisit.domain.usecase.GetPropertyTrackEventUseCase
import com.elnera.homevisit.domain.usecase.InsertHomeVisitTaskSession
import com.elnera.homevisit.domain.usecase.InsertHomeVisitUseCase
import com.elnera.homevisit.domain.usecase.ShouldReadHomeVisitFirestoreUseCase
import com.elnera.homevisit.domain.usecase.StartHomeVisitFirestoreUseCase
import com.elnera.homevisit.domain.usecase.UpdateStatusTaskHomeVisitUseCase
import com.elnera.homevisit.domain.usecase.UpdateStatusTaskHomeVisitUseCaseParam
import com.elnera.homevisit.helper.HomeVisitEventTracker
import com.elnera.superapppublic.data.local.entity.User
import com.elnera.superapppublic.domain.usecase.GetCurrentUserLoginUseCase
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class SheetStartHomeVisitViewModel(
    private val updateStatusTaskHomeVisitUseCase: UpdateStatusTaskHomeVisitUseCase,
    private val startHomeVisitFirestoreUseCase: StartHomeVisitFirestoreUseCase,
    private val getHomeVisitStartUseCase: GetHomeVisitStartUseCase,
    private val getHomeVisitStartFirestoreUseCase: GetHomeVisitStartFirestoreUseCase,
    private val getPropertyTrackEventUseCase: GetPropertyTrackEventUseCase,
    private val insertHomeVisitUseCase: InsertHomeVisitUseCase,
    private val homeVisitEventTracker: HomeVisitEventTracker,
    private val getHomeVisitTaskResultUseCase: GetHomeVisitTaskResultUseCase,
    private val getHomeVisitTaskResultFirestoreUseCase: GetHomeVisitTaskResultFirestoreUseCase,
    private val getCurrentUserLoginUseCase: GetCurrentUserLoginUseCase,
    private val shouldReadHomeVisitFirestoreUseCase: ShouldReadHomeVisitFirestoreUseCase,
    private val insertHomeVisitTaskSession: InsertHomeVisitTaskSession
) :
    BaseStateEffectViewModel<SheetStartHomeVisitViewModel.ViewState, SheetStartHomeVisitViewModel.ViewEffect>(
        initialState = ViewState()
    ) {
    /**
     * Routes each UI event to its handler; later handlers read taskId from state, which only Init
     * sets.
     */
    fun onEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.Init -> handleInit(event.taskId, event.isSchedule)
            ViewEvent.OnStartButtonClicked -> updateStatusTask()
            is ViewEvent.OnGetTaskResult -> handleTaskResult(event.taskId)
        }
    }

    /**
     * Loads the result summary for the given id; failures set dataSummary to null and emit no
     * effect.
     */
    private fun handleTaskResult(taskId: Int) {
        viewModelScope.launch {
            if(isReadFirestore()){
                // On the Firestore path, getOrNull turns a failed call into a null summary.
                val result = getHomeVisitTaskResultFirestoreUseCase(taskId.toString()).getOrNull()
                setState { copy(dataSummary = result) }
            }else{
                 // getOrElse handles the use case returning Left, catch an error that closes
                 // the flow while collecting.
                 getHomeVisitTaskResultUseCase(taskId).map {
                    // Collection stays active while the local flow emits, so each emission
                    // replaces dataSummary.
                    it.catch { setState { copy(dataSummary = null) } }.collect { result->
                        setState { copy(dataSummary = result) }

                    }
                }.getOrElse {
                     setState { copy(dataSummary = null) }
                 }
            }
        }
    }


    /**
     * Runs when the local start record is missing; a failed insert ends the screen with its
     * message, and success has no handler here.
     */
    private fun insertTaskHv(taskId: Int) {
        viewModelScope.launch {
            insertHomeVisitUseCase(taskId).fold(ifLeft = {
                setEffect { ViewEffect.FinishWithMessage(it.message) }
            }, ifRight = {
            })
        }
    }

    /**
     * A failed check yields null before toBooleanOrFalse is applied, so the caller gets false and
     * takes the local path.
     */
    private suspend fun isReadFirestore(): Boolean {
        return shouldReadHomeVisitFirestoreUseCase(state.taskId).getOrNull()?.first.toBooleanOrFalse()
    }

    /**
     * Tracking is launched in its own coroutine, so it runs alongside the status update without
     * delaying it.
     */
    private fun updateStatusTask() {
        trackStartEvent()
        viewModelScope.launch {
            if(!isReadFirestore()){
                // On the local path the result of the status update is not inspected.
                updateStatusTaskHomeVisitUseCase(
                    UpdateStatusTaskHomeVisitUseCaseParam(
                        taskId = state.taskId,
                        status = TaskStatus.IN_PROGRESS
                    )
                )
            }else{
                // The Firestore call takes the task id as a string; on failure FinishWithMessage
                // is emitted ahead of the navigation effect below.
                startHomeVisitFirestoreUseCase(state.taskId.toString()).fold(ifLeft = {
                    setEffect { ViewEffect.FinishWithMessage("Gagal melakukan update data, silakan coba kembali") }
                }, ifRight = {

                })
            }

            // Navigate to CheckInHomeVisit once the start request has finished
            setEffect { ViewEffect.GoToCheckInHomeVisit }
        }
    }

    /**
     * The started event is sent only when the property lookup succeeds and returns a non-null
     * value.
     */
    private fun trackStartEvent() {
        viewModelScope.launch {
            getPropertyTrackEventUseCase(state.taskId).getOrNull()?.let {
                homeVisitEventTracker.trackTaskStarted(it)
            }
        }
    }

    /**
     * Shows loading, then fetches once; success stores the data and clears isLoading, while the
     * error branch shows the error sheet with the code passed through toIntOrZero.
     */
    private suspend fun getHomeVisitStartFirestore(){
        val taskId = state.taskId
        setState { copy(isLoading = true) }
        getHomeVisitStartFirestoreUseCase(param = taskId.toString()).fold({
            setEffect { ViewEffect.ShowBottomSheetError(it.message, it.code.toIntOrZero()) }
        }, {
            setState {
                copy(data = it, isLoading = false)
            }

        })

    }

    /**
     * onStart sets loading before the first emission, and collectLatest drops work on an older
     * value when a newer one arrives; if the use case fails, getOrNull leaves nothing to collect.
     */
    private suspend fun getHomeVisitStartLocal(taskId: Int) {
        getHomeVisitStartUseCase(taskId).getOrNull()?.onStart {
            setState { copy(isLoading = true) }
        }?.collectLatest {
            // A null emission means no local record exists yet, so one is inserted for this task.
            if (it == null) {
                insertTaskHv(taskId)
            } else {
                setState { copy(data = it) }
            }
            setState { copy(isLoading = false) }
        }
    }

    /**
     * taskId is set before any coroutine starts, so isReadFirestore inside them reads the new id.
     */
    private fun handleInit(taskId: Int, isSchedule: Boolean) {
        setState { copy(taskId = taskId) }
        viewModelScope.launch {
            // The session insert runs in a separate coroutine alongside the loading below, and its
            // result is ignored.
            insertHomeVisitTaskSession.invoke(
                InsertHomeVisitTaskSession.Param(taskId = taskId, isSchedule = isSchedule)
            )
        }
        viewModelScope.launch {
            getCurrentUserLoginUseCase().getOrNull()?.let { user->
                setState { copy(user = user) }
            }
            // The Firestore branch returns after one fetch, while the local branch keeps this
            // coroutine suspended for as long as the flow is collected.
            if (isReadFirestore()){
                getHomeVisitStartFirestore()
            }else{
                getHomeVisitStartLocal(taskId)
            }
        }

    }


    /**
     * taskId stays 0 until Init, and data and dataSummary stay null until a load succeeds.
     */
    data class ViewState(
        val taskId: Int = 0,
        val data: HomeVisitStartWithTagsMetadata? = null,
        val dataSummary: HomeVisitTaskResult? = null,
        val isLoading: Boolean = false,
        val user: User? = null
    ) : BaseViewState

    sealed interface ViewEvent {
        data class Init(val taskId: Int, val isSchedule: Boolean) : ViewEvent
        data class OnGetTaskResult(val taskId: Int): ViewEvent
        data object OnStartButtonClicked : ViewEvent
    }

    /**
     * One-shot effects for navigation, error display and closing the screen, emitted through
     * setEffect.
     */
    sealed interface ViewEffect : BaseViewEffect {
        data object GoToCheckInHomeVisit : ViewEffect
        data class ShowBottomSheetError(val message: String,val errorCode: Int) : ViewEffect
        data class FinishWithMessage(val message: String) : ViewEffect
    }
}
