/*
 * Backs a check-in bottom sheet that records a reason when a task's location does not match. The
 * screen sends ViewEvents to onEvent: Init stores the task and document ids, UpdateReasonState
 * keeps the latest reason, and SaveCheckIn writes both through the two use cases in one coroutine,
 * then posts Finish. Init should come before SaveCheckIn, because saving reads the ids from state.
 */
package com.elnera.ukval.ui.checkin.map

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elnera.common.base.BaseStateViewModel
import com.elnera.common.base.BaseViewState
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.SingleEvent
import com.elnera.ukval.domain.usecase.UpdateCheckInReasonUseCase
import com.elnera.ukval.domain.usecase.UpdateCheckInReasonUseCaseParam
import com.elnera.ukval.domain.usecase.UpdateIsLocationMatchedUseCase
import com.elnera.ukval.domain.usecase.UpdateIsLocationMatchedUseCaseParam
import kotlinx.coroutines.launch

class BottomSheetUkValCheckInRevampViewModel(
    private val updateIsLocationMatchedUseCase: UpdateIsLocationMatchedUseCase,
    private val updateCheckInReasonUseCase: UpdateCheckInReasonUseCase
) :
BaseStateViewModel<BottomSheetUkValCheckInRevampViewModel.ViewState>(BottomSheetUkValCheckInRevampViewModel.ViewState()) {
    /**
     * Only this view model can post effects; observers get the read-only viewEffect.
     */
    private val mutableViewEffect = MutableLiveData<SingleEvent<ViewEffect>>()

    val viewEffect: LiveData<SingleEvent<ViewEffect>>
        get() = mutableViewEffect

    private fun saveReason() {
        viewModelScope.launch {
            /**
             * Mark the location as not matched, then store the selected reason.
             * */
            updateIsLocationMatchedUseCase(
                param = UpdateIsLocationMatchedUseCaseParam(
                    taskId = state.taskId.toIntOrZero(),
                    isLocationMatched = false,
                    documentId = state.documentId ?: ""
                )
            )
            // Runs only after the location update returns, in the same coroutine; reason is sent
            // as stored, null if no UpdateReasonState arrived.
            updateCheckInReasonUseCase(
                param = UpdateCheckInReasonUseCaseParam(
                    taskId = state.taskId.toIntOrZero(),
                    reason = state.reason,
                    documentId = state.documentId ?: ""
                )
            )
            // Setting value is valid here because viewModelScope launches on the main dispatcher;
            // if either use case throws, this line is skipped and no Finish is posted.
            mutableViewEffect.value = SingleEvent(ViewEffect.Finish)
        }
    }

    private fun updateReasonState(reason: String?) {
        setState(
            state.copy(reason = reason)
        )
    }

    /**
     * The when is exhaustive over the sealed ViewEvent, so a new event type must be handled here.
     */
    fun onEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.Init -> setState(
                state.copy(
                    taskId = event.taskId,
                    documentId = event.documentId
                )
            )
            is ViewEvent.UpdateReasonState -> updateReasonState(event.reason)
            ViewEvent.SaveCheckIn -> saveReason()
        }
    }

    /**
     * Fields stay null until Init; each event replaces state through copy, keeping the other
     * fields.
     */
    data class ViewState(
        val taskId: Int? = null,
        val reason: String? = null,
        val documentId: String? = null
    ) : BaseViewState

    sealed interface ViewEvent {
        data class Init(val taskId: Int, val documentId: String) : ViewEvent
        data class UpdateReasonState(val reason: String?) : ViewEvent
        object SaveCheckIn : ViewEvent
    }

    sealed interface ViewEffect {
        object Finish : ViewEffect
    }
}
