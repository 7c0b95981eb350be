/*
 * Drives a task bottom sheet. OnFragmentStarted loads the sheet data for a task and document and
 * stores it in the view state. OnStartKomLapClicked records a tracking event, passes values from
 * that stored state to the start use case, then emits a navigation effect with the task id. The
 * click path reads state, so it depends on the earlier load having completed.
 */
package com.elnera.soskomlap.presentation.bottomsheettask

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elnera.common.base.BaseStateViewModel
import com.elnera.common.base.BaseViewState
import com.elnera.common.extensions.orPendingStatus
import com.elnera.common.extensions.toBooleanOrTrue
import com.elnera.common.helper.SingleEvent
import com.elnera.soskomlap.data.local.domain.KomLapBottomSheetTaskDomain
import com.elnera.soskomlap.domain.usecase.GetKomLapBottomSheetTaskUseCase
import com.elnera.soskomlap.domain.usecase.GetKomLapBottomSheetTaskUseCaseParam
import com.elnera.soskomlap.domain.usecase.StartKomLapFirestoreUseCase
import com.elnera.soskomlap.domain.usecase.StartKomLapFirestoreUseCaseParam
import com.elnera.soskomlap.helper.KomlapEventTracker
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.launch

@Instrumented
class SheetKomLapTaskViewModel(
    private val getBottomSheetTaskUseCase: GetKomLapBottomSheetTaskUseCase,
    private val startFirestoreUseCase: StartKomLapFirestoreUseCase,
    private val eventTracker: KomlapEventTracker,
) : BaseStateViewModel<SheetKomLapTaskViewModel.ViewState>(
    initialState = SheetKomLapTaskViewModel.ViewState()
) {

    /**
     * ViewState
     */
    @Instrumented
    data class ViewState(
        val data: KomLapBottomSheetTaskDomain? = null,
    ) : BaseViewState {

        fun copyWithDomain(domain: KomLapBottomSheetTaskDomain?): ViewState {
            return copy(
                data = domain,
            )
        }
    }

    /**
     * ViewEvent
     */
    @Instrumented
    sealed interface ViewEvent {
        @Instrumented
        data class OnFragmentStarted(val taskId: Int, val documentId: String?) : ViewEvent
        @Instrumented
        data class OnStartKomLapClicked(val taskId: Int, val documentId: String?) : ViewEvent
    }

    /**
     * ViewEffect
     */
    @Instrumented
    sealed interface ViewEffect {
        @Instrumented
        data class NavigateToKomLap(val taskId: Int) : ViewEffect
    }

    /**
     * Effect LiveData
     */
    private val viewEffectLiveData = MutableLiveData<SingleEvent<ViewEffect>>()
    val viewEffect: LiveData<SingleEvent<ViewEffect>> = viewEffectLiveData

    /**
     * Event handler
     */
    fun onViewEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.OnFragmentStarted -> handleFragmentStarted(event)
            is ViewEvent.OnStartKomLapClicked -> handleStartKomLapClicked(event)
        }
    }

    private fun handleFragmentStarted(started: ViewEvent.OnFragmentStarted) {
        viewModelScope.launch {
            getBottomSheetTaskUseCase.invoke(
                param = GetKomLapBottomSheetTaskUseCaseParam(
                    taskId = started.taskId,
                    documentId = started.documentId
                )
            ).orNull().let {
                // setState runs even when orNull() yields null, so an empty load replaces
                // previously shown data with null.
                setState {
                    copyWithDomain(it)
                }
            }
        }
    }

    private fun handleStartKomLapClicked(clicked: ViewEvent.OnStartKomLapClicked) {
        // Tracking happens before the coroutine starts, so it is recorded on every click, even if
        // the start call later throws or the scope is cancelled.
        eventTracker.trackTaskStarted()

        viewModelScope.launch {

            // Reads state at click time. If the load has not yet filled data, picInfo is null and
            // the status and payload flag come from the orPendingStatus and toBooleanOrTrue
            // fallbacks. A null documentId becomes an empty string.
            startFirestoreUseCase.invoke(
                StartKomLapFirestoreUseCaseParam(
                    documentId = clicked.documentId.orEmpty(),
                    picInfo = state.data?.picInfo,
                    currentStatus = state.data?.status.orPendingStatus(),
                    isCurrentPayloadNull = state.data?.isPayloadNull.toBooleanOrTrue()
                )
            )

            // Runs only after invoke returns, and does not look at its result. Setting value
            // directly is valid because viewModelScope dispatches on the main thread.
            viewEffectLiveData.value = SingleEvent(
                content = ViewEffect.NavigateToKomLap(clicked.taskId)
            )
        }
    }

}
