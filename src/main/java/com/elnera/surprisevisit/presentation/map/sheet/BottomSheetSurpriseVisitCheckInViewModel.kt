/*
 * Holds the state of a surprise-visit check-in bottom sheet: the visit id, the chosen reason with
 * its reasonPoint, and a photo path. The UI sends ViewEvents to handleEvent, which copies their
 * values into ViewState through setState, and it observes viewEffect for messages, navigation and
 * dismissal. Saving needs a photo, a reason and a reasonPoint other than -1. It then either hands
 * the data back in an effect or runs three use cases in order before dismissing. Init should come
 * before OnSaveClick, because an empty visit id sends saving down the hand-back path.
 */
package com.elnera.surprisevisit.presentation.map.sheet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elnera.common.base.BaseStateViewModel
import com.elnera.common.base.BaseViewState
import com.elnera.common.helper.SingleEvent
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.surprisevisit.domain.model.SurpriseVisitLivePhoto
import com.elnera.surprisevisit.domain.usecase.UpdateIsCheckInDoneUseCase
import com.elnera.surprisevisit.domain.usecase.UpdateIsCheckInDoneUseCaseParam
import com.elnera.surprisevisit.domain.usecase.UpdateIsLocationMatchedUseCase
import com.elnera.surprisevisit.domain.usecase.UpdateIsLocationMatchedUseCaseParam
import com.elnera.surprisevisit.domain.usecase.UpdateLivePhotoUseCase
import com.elnera.surprisevisit.domain.usecase.UpdateLivePhotoUseCaseParam
import kotlinx.coroutines.launch

internal class BottomSheetSurpriseVisitCheckInViewModel(
    private val updateLivePhotoUseCase: UpdateLivePhotoUseCase,
    private val updateIsCheckInDoneUseCase: UpdateIsCheckInDoneUseCase,
    private val updateIsLocationMatchedUseCase: UpdateIsLocationMatchedUseCase,
    private val configManager: ConfigManager,
) : BaseStateViewModel<BottomSheetSurpriseVisitCheckInViewModel.ViewState>(ViewState()) {

    /**
     * Only this class posts effects; the UI observes the read-only viewEffect below.
     */
    private val mutableViewEffect = MutableLiveData<SingleEvent<ViewEffect>>()
    val viewEffect: LiveData<SingleEvent<ViewEffect>> = mutableViewEffect

    /**
     * Replaces only visitId, so any reason or photo already in state is kept.
     */
    private fun handleInit(init: ViewEvent.Init) {
        setState(state.copy(
            visitId = init.visitId
        ))
    }

    /**
     * Reads state.visitId when called and always passes true.
     */
    private suspend fun updateCheckInDone() {
        updateIsCheckInDoneUseCase(
            UpdateIsCheckInDoneUseCaseParam(
                state.visitId, true
            )
        )
    }

    private fun submitCheckIn() {
        // Each of the three fields must be filled; a reasonPoint still at its default of -1 counts
        // as missing even when a reason string is present.
        if (state.photoUrl.isNotEmpty() && state.reasonPoint != -1 && state.reason.isNotEmpty()) {
            // Without a visit id (or with journey tracking on) the data is handed back to the caller instead of being uploaded
            if (state.visitId.isEmpty() || configManager.isJourneyTrackingEnabled) {
                mutableViewEffect.value = SingleEvent(
                    ViewEffect.DismissWithPassData(
                        imgPath = state.photoUrl,
                        reason = state.reason
                    )
                )
                return
            } else {
                // The use cases run one after another in a single coroutine, so DismissSheet is
                // posted only after all three return. If one throws, the later ones do not run and
                // the sheet is not dismissed.
                viewModelScope.launch {
                    updateLivePhotoUseCase(
                        UpdateLivePhotoUseCaseParam(state.visitId, state.reason, state.photoUrl)
                    )
                    // On this upload path the location is always recorded as not matched.
                    updateIsLocationMatchedUseCase(
                        UpdateIsLocationMatchedUseCaseParam(state.visitId, false)
                    )
                    updateCheckInDone()

                    mutableViewEffect.value = SingleEvent(ViewEffect.DismissSheet)
                }
            }
        } else {
            mutableViewEffect.value = SingleEvent(
                ViewEffect.ShowMessage(
                    message = "Mohon lengkapi alasan dan foto terlebih dahulu"
                )
            )
        }
    }

    /**
     * Single entry point for UI input; every case either updates state or posts one effect.
     */
    fun handleEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.Init -> handleInit(event)
            is ViewEvent.OnInputReason -> setState(state.copy(
                reason = event.reason,
                reasonPoint = event.reasonPoint,
            ))
            is ViewEvent.UpdatePhotoUrl -> setState(state.copy(photoUrl = event.path))
            ViewEvent.OnSaveClick -> submitCheckIn()

            // Only an empty reason blocks the preview; reasonPoint is not checked here.
            ViewEvent.OnPhotoContainerClick -> {
                if (state.reason.isEmpty()) {
                    mutableViewEffect.value = SingleEvent(
                        ViewEffect.ShowMessage(
                            message = "Harap isi alasan terlebih dahulu"
                        )
                    )
                } else {
                    mutableViewEffect.value = SingleEvent(
                        ViewEffect.GoToPhotoPreview(
                            surpriseVisitLivePhoto = SurpriseVisitLivePhoto(
                                this.state.reason,
                                this.state.reasonPoint
                            ),
                            targetId = state.visitId
                        )
                    )
                }
            }
        }

    }

    /**
     * Empty strings and -1 mark values not yet set, and submitCheckIn tests against exactly these
     * defaults.
     */
    data class ViewState(
        val visitId: String = "",
        val reason: String = "",
        val photoUrl: String = "",
        val reasonPoint: Int = -1,
    ) : BaseViewState

    sealed interface ViewEffect {
        data class ShowMessage(val message: String) : ViewEffect
        data object DismissSheet : ViewEffect
        data class DismissWithPassData(
            val imgPath: String,
            val reason: String,
        ) : ViewEffect
        data class GoToPhotoPreview(
            val surpriseVisitLivePhoto: SurpriseVisitLivePhoto,
            val targetId: String,
        ) : ViewEffect
    }

    sealed interface ViewEvent {
        data class Init(
            val visitId: String,
        ) : ViewEvent
        data class OnInputReason(val reason: String, val reasonPoint: Int) : ViewEvent
        data class UpdatePhotoUrl(val path: String) : ViewEvent
        data object OnSaveClick : ViewEvent
        object OnPhotoContainerClick : ViewEvent
    }
}
