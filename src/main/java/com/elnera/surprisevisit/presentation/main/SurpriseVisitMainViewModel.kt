/*
 * Holds the state behind the surprise-visit main screen: the document id, the list of answered
 * visits and the result of submitting the task. processEvent is the only entry point. Init stores
 * the task and agent ids, may reserve the task, then keeps the visit list in step with the stream
 * of answered forms. OnClickAddVisit passes the current context to the form screen through a view
 * effect, and OnClickSubmitTask marks the task finished. Init must come before the other events,
 * because they read ids that only Init sets.
 */
package com.elnera.surprisevisit.presentation.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elnera.common.base.BaseStateViewModel
import com.elnera.common.base.BaseViewState
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.helper.SingleEvent
import com.elnera.common.utils.ResultState
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.surprisevisit.domain.model.SurpriseVisitMainDomain
import com.elnera.surprisevisit.domain.usecase.GetVisitAnsweredFormsUseCase
import com.elnera.surprisevisit.domain.usecase.GetVisitAnsweredFormsUseCaseParam
import com.elnera.surprisevisit.domain.usecase.ReservationTaskSvUseCase
import com.elnera.surprisevisit.domain.usecase.ReservationTaskSvUseCaseParam
import com.elnera.surprisevisit.domain.usecase.UpdateSvWorkingStatusUseCase
import com.elnera.surprisevisit.domain.usecase.UpdateSvWorkingStatusUseCaseParam
import com.elnera.surprisevisit.domain.usecase.UpdateWorkingStatusSvFirestoreParam
import com.elnera.surprisevisit.domain.usecase.UpdateWorkingStatusSvFirestoreUseCase
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlin.properties.Delegates
import kotlinx.coroutines.launch

@Instrumented
class SurpriseVisitMainViewModel(
    private val getVisitAnsweredFormsUseCase: GetVisitAnsweredFormsUseCase,
    private val updateSvWorkingStatusUseCase: UpdateSvWorkingStatusUseCase,
    private val reservationTaskSvUseCase: ReservationTaskSvUseCase,
    private val updateWorkingStatusSvFirestoreUseCase: UpdateWorkingStatusSvFirestoreUseCase,
    private val configManager: ConfigManager
) : BaseStateViewModel<SurpriseVisitMainViewModel.ViewState>(
    initialState = ViewState(),
) {

    /**
     * One-off actions such as messages and navigation go out here, separate from the persistent
     * state, so they are not part of what a re-created screen restores.
     */
    private val mutableViewEffect = MutableLiveData<SingleEvent<ViewEffect>>()
    val viewEffect: LiveData<SingleEvent<ViewEffect>> = mutableViewEffect

    /**
     * With Delegates.notNull, reading either id before Init has set it throws
     * IllegalStateException, so OnClickAddVisit or OnClickSubmitTask sent before Init fails.
     */
    private var _taskId: Int by Delegates.notNull()
    private var _agentId: Int by Delegates.notNull()

    fun processEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.Init -> {
                _taskId = event.taskId
                _agentId = event.agentId
                setState {
                    copy(documentId = event.documentId)
                }

                // Both steps run in one coroutine, so when the reservation runs it finishes before
                // the forms are requested.
                viewModelScope.launch {

                    // A reservation is made only when journey tracking is off; with tracking on,
                    // this step is skipped.
                    if (!configManager.isJourneyTrackingEnabled) {
                        reservationTaskSvUseCase(
                            ReservationTaskSvUseCaseParam(
                                taskId = _taskId
                            )
                        )
                    }

                    // On success, collect suspends this coroutine for as long as the flow keeps
                    // emitting, and each emission replaces visitList as a whole. On failure, a
                    // message effect is sent and the list keeps its last value.
                    getVisitAnsweredFormsUseCase(
                        GetVisitAnsweredFormsUseCaseParam(
                            taskId = event.taskId,
                            documentId = event.documentId
                        )
                    ).fold({ failure ->
                        mutableViewEffect.value = SingleEvent(
                            ViewEffect.ShowMessage(message = (failure as SuperAppFailure).message)
                        )
                    }) { resultFlow ->
                        resultFlow.collect { visitList ->
                            setState(state.copy(visitList = visitList))
                        }
                    }
                }
            }
            is ViewEvent.OnClickAddVisit -> {
                // visitCount is the size of the current list, or 0 when the live data holds no
                // value yet; for example, three answered visits give a visitCount of 3.
                mutableViewEffect.value = SingleEvent(
                    ViewEffect.GoToForm(
                        documentId = state.documentId,
                        visitCount = stateLiveData.value?.visitList?.size ?: 0,
                        taskId = _taskId,
                        agentId = _agentId,
                        visitList = stateLiveData.value?.visitList
                    )
                )
            }

            is ViewEvent.OnClickSubmitTask -> {
                viewModelScope.launch {

                    // This uses the same flag as the reservation in Init. With tracking on, the
                    // task is closed by documentId. With tracking off, it is closed by the taskId
                    // given to Init. The outcome goes into submitResult; a failure is also shown.
                    val result = if (configManager.isJourneyTrackingEnabled) {
                        updateWorkingStatusSvFirestoreUseCase(
                            UpdateWorkingStatusSvFirestoreParam(
                                documentId = state.documentId,
                                status = TaskStatus.FINISHED
                            )
                        )
                    } else {
                        updateSvWorkingStatusUseCase(
                            UpdateSvWorkingStatusUseCaseParam(
                                taskId = _taskId,
                                status = TaskStatus.FINISHED
                            )
                        )
                    }
                    // Each branch sets submitResult, so the screen can react to either outcome
                    // through the state alone; only a failure also sends a message effect.
                    result.fold({ failure ->
                        setState { copy(submitResult = ResultState.failure(failure.message)) }
                        mutableViewEffect.value = SingleEvent(ViewEffect.ShowMessage(message = failure.message))
                    }) {
                        setState { copy(submitResult = ResultState.success(Unit)) }
                    }
                }
            }
        }
    }

    /**
     * Until Init runs, documentId is empty, visitList is empty and submitResult is in its initial
     * state.
     */
    data class ViewState(
        val documentId: String = "",
        val visitList: List<SurpriseVisitMainDomain> = emptyList(),
        val submitResult: ResultState<Unit> = ResultState.initial()
    ) : BaseViewState

    /**
     * Init carries the ids that the other two events depend on, so it has to be sent first.
     */
    sealed interface ViewEvent {
        data class Init(val taskId: Int, val agentId: Int, val documentId: String) : ViewEvent
        data object OnClickAddVisit : ViewEvent
        data object OnClickSubmitTask : ViewEvent
    }

    sealed interface ViewEffect {
        data class ShowMessage(val message: String) : ViewEffect
        /**
         * Carries everything the form screen receives from here: the ids, the current visit count
         * and the visit list, which is null when the state live data has no value.
         */
        data class GoToForm(
            val documentId: String,
            val visitCount: Int,
            val taskId: Int,
            val agentId: Int,
            val visitList: List<SurpriseVisitMainDomain>?
        ) : ViewEffect
    }
}
