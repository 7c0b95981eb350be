/*
 * Drives a camera capture screen: it tracks loading and flash-mode state and turns a capture
 * request into a cached image file. handleEvent dispatches each view event, and a capture event
 * calls takePicture on the supplied executor. The success callback launches in viewModelScope to
 * convert the ImageProxy to a bitmap, rotate it, optionally watermark it and pass it to the save
 * use case. Every path that reaches the camera callbacks clears isLoading and emits either
 * CaptureSuccess with the saved path or ShowToast with a message. Each intermediate bitmap is
 * recycled once its successor exists, and the finally block releases whatever is still held.
 */
package com.elnera.common.ui.camera

import android.app.Application
import android.graphics.Bitmap
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.lifecycle.viewModelScope
import com.elnera.common.base.BaseStateEffectViewModel
import com.elnera.common.base.BaseViewEffect
import com.elnera.common.base.BaseViewState
import com.elnera.common.domain.usecase.SaveImageToCacheUseCase
import com.elnera.common.domain.usecase.SaveImageToCacheUseCaseParam
import com.elnera.common.extensions.valueOrDefault
import com.elnera.common.helper.BitmapHelperWrapper
import com.elnera.common.helper.PhotoWatermarkDrawer
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.concurrent.ExecutorService

/**
 * The application is used only as the context for drawing a watermark.
 */
class CameraViewModel(
    private val saveImageToCacheUseCase: SaveImageToCacheUseCase,
    private val bitmapHelperWrapper: BitmapHelperWrapper,
    private val application: Application
) : BaseStateEffectViewModel<CameraViewModel.State, CameraViewModel.ViewEffect>(
    State()
) {
    /**
     * Starts not loading with flash off; flashMode holds ImageCapture flash constants.
     */
    data class State(
        val isLoading: Boolean = false,
        val flashMode: Int = ImageCapture.FLASH_MODE_OFF
    ) :
        BaseViewState

    sealed interface ViewEffect : BaseViewEffect {
        /**
         * imgPath is an empty string when the use case succeeds with a null path.
         */
        data class CaptureSuccess(val imgPath: String) : ViewEffect
        data class ShowToast(val message: String) : ViewEffect
    }

    sealed interface ViewEvent {
        data object OnFlashModeClicked : ViewEvent

        /**
         * Per-capture inputs travel in the event rather than in state; a null watermark means the
         * photo is saved unmarked.
         */
        data class OnCapturing(
            val folderName: String,
            val filename: String,
            val imageCapture: ImageCapture?,
            val cameraExecutor: ExecutorService,
            val watermark: PhotoWatermarkSpec?
        ) : ViewEvent

        data class UpdateIsLoading(val isLoading: Boolean) : ViewEvent
    }

    fun handleEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.UpdateIsLoading -> {
                setState { copy(isLoading = event.isLoading) }
            }

            is ViewEvent.OnCapturing -> {
                captureImage(
                    folderName = event.folderName,
                    filename = event.filename,
                    imageCapture = event.imageCapture,
                    cameraExecutor = event.cameraExecutor,
                    watermark = event.watermark
                )
            }

            ViewEvent.OnFlashModeClicked -> {
                // Toggles only between OFF and ON; any other value, such as AUTO, becomes OFF.
                val newFlashMode = if (state.flashMode == ImageCapture.FLASH_MODE_OFF) {
                    ImageCapture.FLASH_MODE_ON
                } else {
                    ImageCapture.FLASH_MODE_OFF
                }
                setState { copy(flashMode = newFlashMode) }
            }
        }
    }

    private fun captureImage(
        folderName: String,
        filename: String,
        imageCapture: ImageCapture?,
        cameraExecutor: ExecutorService,
        watermark: PhotoWatermarkSpec?
    ) {
        setState { copy(isLoading = true) }

        // A null ImageCapture just clears loading, with no effect emitted.
        if (imageCapture == null) {
            setState { copy(isLoading = false) }
            return
        }

        imageCapture.takePicture(
            cameraExecutor,
            object : ImageCapture.OnImageCapturedCallback() {
                override fun onCaptureSuccess(image: ImageProxy) {
                    viewModelScope.launch {
                        // These are nullable vars so that finally recycles only bitmaps still
                        // owned here; each is set to null once it is recycled or replaced.
                        var bitmapFromProxy: Bitmap? = null
                        var bitmapRotated: Bitmap? = null
                        var bitmapForCache: Bitmap? = null
                        try {
                            // Rotation is read before the proxy is closed, since imageInfo belongs
                            // to the proxy.
                            val rotation = image.imageInfo.rotationDegrees
                            bitmapFromProxy = bitmapHelperWrapper.imageProxyToBitmap(image)
                            // Closed early to release the camera buffer; finally closes it again
                            // and ignores any exception from that.
                            image.close()

                            bitmapRotated = bitmapHelperWrapper.rotateBitmap(bitmapFromProxy, rotation)
                            // rotateBitmap may hand back the same instance, so the identity check
                            // keeps the bitmap still in use from being recycled.
                            if (bitmapFromProxy !== bitmapRotated) {
                                bitmapFromProxy.recycle()
                                bitmapFromProxy = null
                            }

                            bitmapForCache = if (watermark != null) {
                                val out = PhotoWatermarkDrawer.drawWatermark(
                                    context = application,
                                    source = bitmapRotated,
                                    spec = watermark
                                )
                                // The rotated source is released once the watermarked bitmap
                                // exists, leaving bitmapForCache as the only holder.
                                bitmapRotated.recycle()
                                bitmapRotated = null
                                out
                            } else {
                                bitmapRotated
                            }

                            // With these non-null results this guard does not fire; if it did, its
                            // IllegalStateException would reach the catch below.
                            val captured = bitmapForCache
                                ?: error("bitmapForCache is unexpectedly null after capture processing")
                            val param = SaveImageToCacheUseCaseParam(
                                folderName = folderName,
                                fileName = filename,
                                image = captured
                            )
                            // The first lambda handles failure and the second handles success;
                            // both clear loading before emitting their effect.
                            saveImageToCacheUseCase.invoke(param).fold({ failure ->
                                setState { copy(isLoading = false) }
                                setEffect { ViewEffect.ShowToast(failure.message) }
                            }, { imgPath ->
                                setState { copy(isLoading = false) }
                                setEffect {
                                    ViewEffect.CaptureSuccess(imgPath = imgPath ?: "")
                                }
                            })
                        } catch (e: Exception) {
                            // Any exception from conversion, rotation, watermarking or saving is
                            // logged and shown as a toast, with "error" used when it has no
                            // message.
                            Timber.d(e)
                            setState { copy(isLoading = false) }
                            setEffect { ViewEffect.ShowToast(e.message.valueOrDefault("error")) }
                        } finally {
                            try {
                                image.close()
                            } catch (_: Exception) {
                                // ignore close exception
                            }
                            // On success bitmapForCache is still set, so the saved bitmap is
                            // recycled here after the use case returns.
                            bitmapFromProxy?.recycle()
                            bitmapRotated?.recycle()
                            bitmapForCache?.recycle()
                        }
                    }
                }

                // The capture failed before any image was produced, so there is no proxy or bitmap
                // to release.
                override fun onError(exc: ImageCaptureException) {
                    Timber.d(exc)
                    setState { copy(isLoading = false) }
                    setEffect { ViewEffect.ShowToast(exc.message.valueOrDefault("error")) }
                }
            }
        )
    }
}
