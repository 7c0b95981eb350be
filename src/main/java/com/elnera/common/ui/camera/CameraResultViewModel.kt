/*
 * Turns a confirmed camera capture into a save-to-gallery request and reports the outcome to the
 * screen. onEvent sends the single event kind to saveImage, which sets isSaving, runs the use case
 * in viewModelScope, then clears the flag. It emits Finish with the returned path on success or
 * ShowToast with the failure message otherwise.
 */
package com.elnera.common.ui.camera

import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.elnera.common.base.BaseStateEffectViewModel
import com.elnera.common.base.BaseViewEffect
import com.elnera.common.base.BaseViewState
import com.elnera.common.domain.usecase.SaveImageFromCacheToGalleryUseCase
import com.elnera.common.domain.usecase.SaveImageFromCacheToGalleryUseCaseParam
import com.elnera.common.utils.SuperAppFailure
import kotlinx.coroutines.launch

class CameraResultViewModel(
    private val saveImageFromCacheToGalleryUseCase: SaveImageFromCacheToGalleryUseCase
) : BaseStateEffectViewModel<CameraResultViewModel.ViewState, CameraResultViewModel.ViewEffect>(
    ViewState()
) {

    sealed interface ViewEvent {
        data class OnUseClicked(
            val cachePath: String,
            val filename: String,
            val rotation: Float,
            val watermark: PhotoWatermarkSpec?
        ) : ViewEvent
    }

    sealed interface ViewEffect : BaseViewEffect {
        data class ShowToast(val message: String) : ViewEffect
        data class Finish(val path: String) : ViewEffect
    }

    data class ViewState(val isSaving: Boolean = false) : BaseViewState {
        /**
         * Builds a fresh ViewState instead of changing this one; isSaving is its only field, so
         * nothing else carries over.
         */
        fun withSaving(saving: Boolean) = ViewState(saving)
    }

    fun onEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.OnUseClicked -> saveImage(
                event.cachePath,
                event.filename,
                event.rotation,
                event.watermark
            )
        }
    }

    private fun saveImage(
        cachePath: String,
        filename: String,
        rotation: Float,
        watermark: PhotoWatermarkSpec?
    ) {
        // Set before the coroutine starts, so the saving state shows for the whole time the use
        // case runs.
        setState { withSaving(true) }
        viewModelScope.launch {
            val param = SaveImageFromCacheToGalleryUseCaseParam(cachePath, filename, rotation, watermark)
            // Right holds the path of the saved image and Left holds the failure.
            val result: Either<SuperAppFailure, String> = saveImageFromCacheToGalleryUseCase(param)
            when (result) {
                is Either.Right -> {
                    val path = result.value
                    // Both branches clear the flag before sending their effect, so neither outcome
                    // leaves the screen in the saving state.
                    setState { withSaving(false) }
                    setEffect { ViewEffect.Finish(path) }
                }
                is Either.Left -> {
                    val failure = result.value
                    setState { withSaving(false) }
                    setEffect { ViewEffect.ShowToast(failure.message) }
                }
            }
        }
    }
}
