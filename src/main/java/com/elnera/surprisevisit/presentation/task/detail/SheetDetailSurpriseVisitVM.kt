/*
 * Drives a sheet that shows one surprise-visit task's detail and lets the user start that task.
 * The screen sends everything through onEvent. Init stores the task and document ids in state,
 * then loads the detail from one of two sources, chosen by a config flag. OnStartTask writes
 * IN_PROGRESS to the Firestore document and then emits a navigation effect. Load failures become
 * an error effect, while successful loads replace the detail in state.
 */
package com.elnera.surprisevisit.presentation.task.detail

import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.elnera.common.base.BaseStateEffectViewModel
import com.elnera.common.base.BaseViewEffect
import com.elnera.common.base.BaseViewState
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.surprisevisit.domain.model.DetailSurpriseVisit
import com.elnera.surprisevisit.domain.usecase.GetDetailSurpriseVisitUseCase
import com.elnera.surprisevisit.domain.usecase.GetDetailSvFirestoreUseCase
import com.elnera.surprisevisit.domain.usecase.UpdateWorkingStatusSvFirestoreParam
import com.elnera.surprisevisit.domain.usecase.UpdateWorkingStatusSvFirestoreUseCase
import kotlinx.coroutines.launch

class SheetDetailSurpriseVisitVM(
    private val getDetailSurpriseVisitUseCase: GetDetailSurpriseVisitUseCase,
    private val getDetailSvFirestoreUseCase: GetDetailSvFirestoreUseCase,
    private val updateWorkingStatusUseCase: UpdateWorkingStatusSvFirestoreUseCase,
    private val configManager: ConfigManager
) : BaseStateEffectViewModel<SheetDetailSurpriseVisitVM.ViewState, SheetDetailSurpriseVisitVM.ViewEffect>(
    SheetDetailSurpriseVisitVM.ViewState()
) {

    fun onEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.Init -> initTask(event.taskId, event.documentId)
            ViewEvent.OnStartTask -> startTask()
        }
    }

    private fun initTask(taskId: Int, documentId: String) {
        // The ids are written to state first because both loaders and startTask read them from
        // state rather than taking them as parameters.
        setState { copy(taskId = taskId, documentId = documentId) }
        // The flag picks the source: when enabled the detail comes from Firestore keyed by
        // documentId, otherwise from the other use case keyed by taskId.
        if (configManager.isJourneyTrackingEnabled) {
            loadDetailFromFirestore()
        } else {
            loadSurpriseVisitDetail()
        }
    }

    private fun startTask() {
        viewModelScope.launch {
            val param = UpdateWorkingStatusSvFirestoreParam(
                state.documentId,
                TaskStatus.IN_PROGRESS
            )
            // NavigateToSv is set only after this call returns, so navigation always follows the
            // status write attempt.
            updateWorkingStatusUseCase(param)
            setEffect { ViewEffect.NavigateToSv }
        }
    }

    private fun loadSurpriseVisitDetail() {
        viewModelScope.launch {
            // A failed lookup keeps the previous detail in state and sends an error effect.
            getDetailSurpriseVisitUseCase(state.taskId).fold(
                ifLeft = { failure ->
                    setEffect {
                        // A failure without a code is reported with errorCode 0, so a null code
                        // becomes 0.
                        ViewEffect.ShowBottomSheetError(
                            message = failure.message,
                            errorCode = failure.code ?: 0
                        )
                    }
                },
                ifRight = {
                    setState {
                        copy(detailSurpriseVisit = it)
                    }
                }
            )
        }
    }

    private fun loadDetailFromFirestore() {
        viewModelScope.launch {
            setState { copy(isLoading = true) }
            // The finally block clears isLoading whether the lookup succeeds, fails, throws or is
            // cancelled. Only this Firestore path toggles isLoading.
            try {
                // As in the task-id path, a failure leaves detailSurpriseVisit unchanged and only
                // sends an error effect.
                getDetailSvFirestoreUseCase(state.documentId).fold(
                    ifLeft = { failure ->
                        setEffect {
                            ViewEffect.ShowBottomSheetError(
                                message = failure.message,
                                errorCode = failure.code ?: 0
                            )
                        }
                    },
                    ifRight = { detail ->
                        setState { copy(detailSurpriseVisit = detail) }
                    }
                )
            } finally {
                setState { copy(isLoading = false) }
            }
        }
    }

    sealed interface ViewEvent {
        data class Init(val taskId: Int, val documentId: String) : ViewEvent
        data object OnStartTask : ViewEvent
    }

    sealed interface ViewEffect : BaseViewEffect {
        data object NavigateToSv : ViewEffect
        data class ShowBottomSheetError(
            val message: String,
            val errorCode: Int
        ) : ViewEffect
    }

    /**
     * taskId and documentId hold their defaults until Init arrives, so an event sent before Init
     * would use those defaults. detailSurpriseVisit stays null until a load succeeds.
     */
    data class ViewState(
        val taskId: Int = 0,
        val documentId: String = "",
        val detailSurpriseVisit: DetailSurpriseVisit? = null,
        val isLoading: Boolean = false
    ) : BaseViewState
}
