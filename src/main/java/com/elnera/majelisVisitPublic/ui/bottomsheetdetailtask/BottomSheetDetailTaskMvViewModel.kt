/*
 * Drives a task-detail bottom sheet: it loads one task's detail and, on save, marks that task as
 * in progress. handleEvent routes each event to a private handler, and every handler runs its work
 * in viewModelScope. Init stores the task id in state, and both the load and the save read
 * state.taskId. If either runs before Init, it uses the default id 0. On each call,
 * configManager.isNavigationEnabled picks the Firestore use cases or the other pair. Each result
 * is folded: Left becomes an error effect, and Right updates state or navigates.
 */
package com.elnera.majelisVisitPublic.ui.bottomsheetdetailtask

import androidx.lifecycle.viewModelScope
import com.elnera.common.base.BaseStateEffectViewModel
import com.elnera.common.base.BaseViewEffect
import com.elnera.common.base.BaseViewState
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.majelisVisitPublic.domain.model.MvTaskDetailDomain
import com.elnera.majelisVisitPublic.domain.usecase.GetMvTaskDetailFirestoreUseCase
import com.elnera.majelisVisitPublic.domain.usecase.GetMvTaskDetailUseCase
import com.elnera.majelisVisitPublic.domain.usecase.UpdateWorkingStatusMvFirestoreUseCase
import com.elnera.majelisVisitPublic.domain.usecase.UpdateWorkingStatusMvFirestoreUseCaseParam
import com.elnera.majelisVisitPublic.domain.usecase.UpdateWorkingStatusMvUseCase
import com.elnera.superapppublic.config.ConfigManager
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.launch
import timber.log.Timber

@Instrumented
class BottomSheetDetailTaskMvViewModel(
    private val getMvTaskDetailUseCase: GetMvTaskDetailUseCase,
    private val getMvTaskDetailFirestoreUseCase: GetMvTaskDetailFirestoreUseCase,
    private val updateWorkingStatusMvUseCase: UpdateWorkingStatusMvUseCase,
    private val updateWorkingStatusMvFirestoreUseCase: UpdateWorkingStatusMvFirestoreUseCase,
    private val configManager: ConfigManager
) : BaseStateEffectViewModel<BottomSheetDetailTaskMvViewModel.ViewState, BottomSheetDetailTaskMvViewModel.ViewEffect>(
    initialState = ViewState()
) {

    /**
     * taskId is 0 until Init. detailView stays null until a load returns non-null data. isLoading
     * is true only while getDataDetail's coroutine is running.
     */
    data class ViewState(
        val taskId: Int = 0,
        val detailView: MvTaskDetailDomain? = null,
        val isLoading: Boolean = false
    ) : BaseViewState

    sealed interface ViewEvent {
        data class Init(val taskId: Int) : ViewEvent

        data object OnButtonSaveClicked : ViewEvent
    }

    sealed interface ViewEffect : BaseViewEffect {
        /**
         * errorCode is 0 when the error has no code.
         */
        data class ShowBottomSheetError(val message: String,val errorCode:Int) : ViewEffect
        data object NavigateToMv : ViewEffect
    }

    // Event handling
    fun handleEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.Init -> initTask(event.taskId)
            ViewEvent.OnButtonSaveClicked -> {
                onSaveButtonClicked()
            }
        }
    }

    /**
     * The id must be stored before getDataDetail is called, because the launched coroutine reads
     * it from state rather than taking it as a parameter.
     */
    private fun initTask(taskId: Int) {
        setState {
            copy(taskId = taskId)
        }

        getDataDetail()
    }

    private fun getDataDetail() {
        viewModelScope.launch {
            try {
                setState {
                    copy(isLoading = true)
                }

                // The flag is read on every load, so a change in config takes effect on the next
                // call.
                val isFirestore = configManager.isNavigationEnabled
                Timber.tag("BottomSheetDetailMv").d("Getting MV task detail from: ${if (isFirestore) "firestore" else "sqlite"}")
                
                val result = if (isFirestore) {
                    getMvTaskDetailFirestoreUseCase(state.taskId)
                } else {
                    getMvTaskDetailUseCase(state.taskId)
                }
                
                // If Right carries null, the state is left as it is, so an earlier detailView
                // stays on screen.
                result.fold(
                    ifLeft = { error ->
                        setEffect {
                            ViewEffect.ShowBottomSheetError(error.message, error.code ?: 0)
                        }
                    },
                    ifRight = { data ->
                        if (data != null) {
                            setState {
                                copy(detailView = data)
                            }
                        }
                    }
                )
            } finally {
                // This runs in finally, so the loading flag is cleared even when a use case throws
                // or the coroutine is cancelled. The exception still propagates.
                setState {
                    copy(isLoading = false)
                }
            }
        }
    }

    /**
     * Unlike the load, the save does not touch isLoading. Each click launches its own update.
     */
    private fun onSaveButtonClicked() {
        viewModelScope.launch {
            // The update result decides whether an error is shown or navigation happens.
            val result = if (configManager.isNavigationEnabled) {
                // The status sent is always IN_PROGRESS, whatever the task's current status is.
                // Both branches pass the same id and status.
                updateWorkingStatusMvFirestoreUseCase(UpdateWorkingStatusMvFirestoreUseCaseParam(state.taskId, TaskStatus.IN_PROGRESS))
            } else {
                updateWorkingStatusMvUseCase(UpdateWorkingStatusMvUseCase.Param(state.taskId, TaskStatus.IN_PROGRESS))
            }
            // Emitted only after the status update finishes, so navigation happens only when the
            // write succeeds.
            result.fold(
                ifLeft = { error ->
                    setEffect {
                        ViewEffect.ShowBottomSheetError(error.message, error.code ?: 0)
                    }
                },
                ifRight = {
                    setEffect { ViewEffect.NavigateToMv }
                }
            )
        }
    }
}
