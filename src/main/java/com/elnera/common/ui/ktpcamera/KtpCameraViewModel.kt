/*
 * Runs a camera screen by turning UI events into one-shot effects for the view: start the camera
 * with a lens, take a photo, go back, or finish with a result URI. The chosen lens lives in a
 * private field that switching toggles and that each StartCamera effect carries. After a photo is
 * taken, the image is cropped to a frame by the use case inside viewModelScope. A cropped URI
 * finishes the screen with its string form, and a missing one returns to the previous screen.
 * ViewState holds no data, so the screen is driven by effects alone.
 */
package com.elnera.common.ui.ktpcamera

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.elnera.common.R
import com.elnera.common.base.BaseStateEffectViewModel
import com.elnera.common.base.BaseViewEffect
import com.elnera.common.base.BaseViewState
import com.elnera.common.domain.usecase.CropImageFileFittedToFrameUseCase
import com.elnera.common.domain.usecase.CropImageFileFittedToFrameUseCaseParam
import java.io.File
import kotlinx.coroutines.launch

class KtpCameraViewModel(
    private val cropImageFileFittedToFrameUseCase: CropImageFileFittedToFrameUseCase
) : BaseStateEffectViewModel<
        KtpCameraViewModel.ViewState,
        KtpCameraViewModel.ViewEffect
        >(
    ViewState()
) {

    // Starts on BACK and is read each time a StartCamera effect is built, so a later restart
    // reuses the last chosen lens.
    private var cameraState: CameraState = CameraState.BACK

    private fun giveStartCameraInstruction() {
        setEffect {
            ViewEffect.StartCamera(
                cameraState = cameraState
            )
        }
    }

    private fun backToPreviousScreen() {
        setEffect { ViewEffect.BackToPreviousScreen }
    }

    private fun takePhoto() {
        setEffect { ViewEffect.TakePhoto }
    }

    private fun switchCamera() {
        // With the field on BACK this sets FRONT, and the StartCamera effect below then carries
        // FRONT so the view restarts on the other lens.
        cameraState = when (cameraState) {
            CameraState.BACK -> CameraState.FRONT
            CameraState.FRONT -> CameraState.BACK
        }

        giveStartCameraInstruction()
    }

    private fun onPhotoTaken(output: Uri?, photoFile: File) {
        viewModelScope.launch {
            // When output is null, the file's own Uri is cropped instead; a null crop result sends
            // the user back rather than finishing.
            cropImageFileFittedToFrameUseCase(
                CropImageFileFittedToFrameUseCaseParam(
                    imageUri = output ?: Uri.fromFile(photoFile),
                    frameDrawableInt = R.drawable.i0,
                )
            ).getOrNull().also { uri ->
                if (uri != null) {
                    setEffect { ViewEffect.FinishWithResult(uri.toString()) }
                } else {
                    backToPreviousScreen()
                }
            }
        }

    }

    fun handleEvent(event: ViewEvent) {
        when (event) {
            ViewEvent.OnBackButtonClicked -> backToPreviousScreen()
            ViewEvent.OnSwitchCameraIconClicked -> switchCamera()
            ViewEvent.OnTakePhotoIconClicked -> takePhoto()
            is ViewEvent.OnPhotoTaken -> onPhotoTaken(event.output, event.photoFile)
            // Re-emits StartCamera with the current field, so a view that sets up again keeps the
            // lens chosen before.
            ViewEvent.OnSetupViewStarted -> giveStartCameraInstruction()
        }
    }


    sealed interface ViewEvent {

        object OnBackButtonClicked : ViewEvent

        object OnSwitchCameraIconClicked : ViewEvent

        object OnTakePhotoIconClicked : ViewEvent

        data class OnPhotoTaken(
            val output: Uri?,
            val photoFile: File,
        ) : ViewEvent

        object OnSetupViewStarted : ViewEvent
    }

    interface ViewEffect : BaseViewEffect {

        data class StartCamera(
            val cameraState: CameraState
        ) : ViewEffect

        data object BackToPreviousScreen : ViewEffect

        data object TakePhoto : ViewEffect

        data class FinishWithResult(
            val imageUri: String
        ) : ViewEffect
    }

    // Empty state: nothing is rendered from it.
    class ViewState : BaseViewState

    enum class CameraState {
        FRONT, BACK
    }

}
