/*
 * Backs a check-in bottom sheet in which the user enters a reason, attaches a photo and saves. The
 * screen sends ViewEvents to dispatchEvent, which updates the immutable ViewState through setState
 * and sends one-off ViewEffects for messages, navigation and dismissal. Init is expected first so
 * that loanId is set. Saving goes through the three use cases in a fixed order and then dismisses
 * the sheet.
 */
package com.elnera.monitoring.presentation.sheet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elnera.common.base.BaseStateViewModel
import com.elnera.common.base.BaseViewState
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.SingleEvent
import com.elnera.monitoring.domain.model.MonitoringLivePhoto
import com.elnera.monitoring.domain.usecase.UpdateIsCheckInDoneUseCase
import com.elnera.monitoring.domain.usecase.UpdateIsCheckInDoneUseCaseParam
import com.elnera.monitoring.domain.usecase.UpdateIsLocationMatchedUseCase
import com.elnera.monitoring.domain.usecase.UpdateIsLocationMatchedUseCaseParam
import com.elnera.monitoring.domain.usecase.UpdateLivePhotoUseCase
import com.elnera.monitoring.domain.usecase.UpdateLivePhotoUseCaseParam
import com.elnera.superapppublic.config.ConfigManager
import kotlinx.coroutines.launch

/**
 * The three use cases are called only from saveCheckIn, and only when configManager.isDpdOverride
 * is false.
 */
class BottomSheetMonitoringCheckInViewModel(
    private val updateLivePhotoUseCase: UpdateLivePhotoUseCase,
    private val updateIsCheckInDoneUseCase: UpdateIsCheckInDoneUseCase,
    private val updateIsLocationMatchedUseCase: UpdateIsLocationMatchedUseCase,
    private val configManager: ConfigManager
) : BaseStateViewModel<BottomSheetMonitoringCheckInViewModel.ViewState>(ViewState()) {

    /**
     * Each effect is wrapped in SingleEvent, so an observer that subscribes again does not replay
     * the last message or navigation.
     */
    private val mutableViewEffect = MutableLiveData<SingleEvent<ViewEffect>>()
    val viewEffect: LiveData<SingleEvent<ViewEffect>> = mutableViewEffect

    /**
     * Copies the current state, so any reason or photo already entered is kept.
     */
    private fun applyInit(init: ViewEvent.Init) = setState(
        state.copy(taskId = init.taskId, loanId = init.loanId)
    )

    private suspend fun updateIsCheckInDone() {
        updateIsCheckInDoneUseCase(UpdateIsCheckInDoneUseCaseParam(state.loanId.toIntOrZero(), true))
    }

    private fun saveCheckIn() = with(state) {
        // A reasonPoint of -1 is the ViewState default. For example, a state with a reason and a
        // photo but reasonPoint -1 fails this check and shows the message instead of saving.
        if (photoUrl.isNotEmpty() && reasonPoint != -1 && reason.isNotEmpty()) {
            viewModelScope.launch {
                // the current state is read again after each suspension
                if (!configManager.isDpdOverride) {
                    // The save calls run one after another: the live photo first, then the
                    // location flag set to false, then the check-in flag set to true.
                    updateLivePhotoUseCase(UpdateLivePhotoUseCaseParam(state.loanId, state.reason, state.reasonPoint, state.photoUrl))
                    updateIsLocationMatchedUseCase(UpdateIsLocationMatchedUseCaseParam(state.loanId, false))
                    updateIsCheckInDone()
                }
                // Runs whether or not the updates were skipped, so the sheet hands the entered
                // values back to its caller in both cases.
                mutableViewEffect.value = SingleEvent(ViewEffect.DismissSheet(state.reason, state.reasonPoint, state.photoUrl))
            }
        } else {
            mutableViewEffect.value = SingleEvent(ViewEffect.ShowMessage("Mohon lengkapi alasan dan foto terlebih dahulu"))
        }
    }

    fun dispatchEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.Init -> applyInit(event)
            is ViewEvent.OnInputReason -> setState(state.copy(reason = event.reason, reasonPoint = event.reasonPoint))
            ViewEvent.OnPhotoContainerClick -> {
                with (state) {
                    // Only the reason text is checked here, so a reasonPoint of -1 can still reach
                    // the photo preview.
                    if (reason.isEmpty()) mutableViewEffect.value = SingleEvent(ViewEffect.ShowMessage("Harap isi alasan terlebih dahulu"))
                    else mutableViewEffect.value = (SingleEvent(
                        ViewEffect.GoToPhotoPreview(
                            MonitoringLivePhoto(reason, reasonPoint), loanId
                        )
                    )
        )
                }
            }
            is ViewEvent.UpdatePhotoUrl -> setState(state.copy(photoUrl = event.path))
            ViewEvent.OnSaveClick -> saveCheckIn()
        }
    }

    /**
     * With the defaults, saving is refused until a reason, a reasonPoint and a photoUrl have all
     * been set.
     */
    data class ViewState(
        val taskId: Int = 0,
        val loanId: Int = 0,
        val reason: String = "",
        val photoUrl: String = "",
        val reasonPoint: Int = -1
    ): BaseViewState

    sealed interface ViewEvent {
        data class Init(val taskId: Int, val loanId: Int): ViewEvent
        data class OnInputReason(val reason: String, val reasonPoint: Int): ViewEvent
        object OnPhotoContainerClick: ViewEvent
        data class UpdatePhotoUrl(val path: String): ViewEvent
        object OnSaveClick: ViewEvent
    }

    sealed interface ViewEffect {
        data class ShowMessage(val message: String): ViewEffect
        data class DismissSheet(val reason: String, val reasonPoint: Int, val photoUrl: String): ViewEffect
        data class GoToPhotoPreview(val monitoringLivePhoto: MonitoringLivePhoto, val loanId: Int): ViewEffect
    }

}
