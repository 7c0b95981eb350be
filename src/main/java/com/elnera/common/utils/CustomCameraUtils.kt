/*
 * Adds activity extensions for CameraX: picking a photo output folder, binding a preview with
 * tap-to-focus, and saving timestamped JPEG captures. startCamera waits for the camera provider
 * future on the main executor. bindCameraUseCases then unbinds everything, binds the preview and
 * the caller's ImageCapture to the activity lifecycle, and installs a touch listener once the
 * preview view has a size. takePhoto should receive the same ImageCapture that was bound, and it
 * reports the saved result and file on the main thread.
 */
package com.elnera.common.utils

import android.annotation.SuppressLint
import android.content.ContextWrapper
import android.os.Build
import android.os.Environment
import android.view.MotionEvent
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraInfoUnavailableException
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceOrientedMeteringPointFactory
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import com.google.common.util.concurrent.ListenableFuture
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber
import java.io.File
import java.util.concurrent.ExecutionException

/**
 * On API 29 and above, this uses the app-specific Pictures directory plus a subfolder named by the
 * string resource, and falls back to internal filesDir when that directory is null.
 */
fun AppCompatActivity.getOutputDirectory(resId: Int): File {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val contextWrapper = ContextWrapper(this)
        val dir = contextWrapper.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val mediaDir = dir?.let {
            File(it, resources.getString(resId)).apply {
                mkdirs()
            }
        }
        return mediaDir ?: filesDir
    }
    // Below API 29, the first external media directory is used; the exists check covers a failed
    // mkdirs, in which case filesDir is returned.
    val mediaDir = externalMediaDirs?.firstOrNull()?.let {
        File(it, resources.getString(resId)).apply {
            mkdirs()
        }
    }
    return if (mediaDir != null && mediaDir.exists())
        mediaDir else filesDir
}

@SuppressLint("ClickableViewAccessibility")
fun AppCompatActivity.startCamera(viewFinder: PreviewView, imageCapture: ImageCapture, camera: CameraSelector) {
    val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
    
    // The callback runs only after the future completes, and it runs on the main executor, so
    // binding and view work happen on the UI thread.
    cameraProviderFuture.addListener({
        bindCameraUseCases(cameraProviderFuture, camera, this, imageCapture, viewFinder)
    }, ContextCompat.getMainExecutor(this))
}

private fun bindCameraUseCases(cameraProviderFuture: ListenableFuture<*>, camera: CameraSelector, 
                               lifecycleOwner: AppCompatActivity, imageCapture: ImageCapture, viewFinder: PreviewView) {
    val cameraProvider: ProcessCameraProvider
    val preview: Preview
    
    try {
        // get() does not block here because the future is already done; initialization failures
        // surface as ExecutionException.
        cameraProvider = cameraProviderFuture.get() as ProcessCameraProvider

        preview = Preview.Builder().build()

        preview.setSurfaceProvider(viewFinder.surfaceProvider)
            
    } catch (e: ExecutionException) {
        Timber.e(e, "Camera provider initialization failed")
        return
    } catch (e: InterruptedException) {
        Timber.e(e, "Camera initialization interrupted")
        return
    }
    
    try {
        // Clearing earlier bindings first means a repeated startCamera, for example with another
        // selector, replaces use cases instead of adding to them.
        cameraProvider.unbindAll()
        
        // This local shadows the selector parameter; from here on, camera is the bound Camera that
        // provides focus control.
        val camera = cameraProvider.bindToLifecycle(
            lifecycleOwner, camera, preview, imageCapture
        )
        
        // Metering points need the view's width and height, so the touch listener is installed
        // only after the first layout with a non-zero size.
        viewFinder.viewTreeObserver.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                if(viewFinder.measuredWidth > 0 && viewFinder.measuredHeight > 0){
                    viewFinder.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    viewFinder.setOnTouchListener { _, event ->
                        when (event.action) {
                            MotionEvent.ACTION_DOWN -> {
                                // Consuming ACTION_DOWN keeps the rest of the gesture, including
                                // ACTION_UP, coming to this listener.
                                return@setOnTouchListener true
                            }
                            MotionEvent.ACTION_UP -> {
                                // The factory maps view coordinates to normalized points; for
                                // example, a tap at (540, 960) on a 1080×1920 view gives (0.5,
                                // 0.5).
                                val factory = SurfaceOrientedMeteringPointFactory(viewFinder.width.toFloat(), viewFinder.height.toFloat())
                                val autoFocusPoint = factory.createPoint(event.x, event.y)
                                try {
                                    camera.cameraControl.startFocusAndMetering(
                                        FocusMeteringAction.Builder(
                                            autoFocusPoint,
                                            FocusMeteringAction.FLAG_AF
                                        ).apply {
                                            // The focus point stays locked until the next tap
                                            // instead of reverting after the default timeout.
                                            disableAutoCancel()
                                        }.build()
                                    )
                                } catch (e: CameraInfoUnavailableException) {
                                    Timber.d("cannot access camera")
                                }
                                return@setOnTouchListener true
                            }
                            else -> return@setOnTouchListener false
                        }
                    }
                }
            }
        })
    } catch(exc: Exception) {
        // Any binding failure is only logged without the exception, and the camera stays unbound.
        Timber.w("Use case binding failed")
    }
}

fun AppCompatActivity.takePhoto(imageCapture: ImageCapture?, outputDirectory: File,
                            listener: (ImageCapture.OutputFileResults, File) -> Unit) {
    // A null ImageCapture returns silently and the listener is never called.
    val imageCapture = imageCapture ?: return

    val formatter = DateTimeFormatter.ofPattern("yyyyMMdd_HHmmss_SSS")
    // The name is the local date-time down to milliseconds, so files sort in capture order.
    val photoFile = File(outputDirectory, "${LocalDateTime.now().format(formatter)}.jpg")

    val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()

    imageCapture.takePicture(
        outputOptions, ContextCompat.getMainExecutor(this), object : ImageCapture.OnImageSavedCallback {
            override fun onError(exc: ImageCaptureException) {
                // Failures are only logged; the listener is not called, so callers receive no
                // error callback.
                Timber.w("Photo capture failed: ${exc.message}")
            }

            override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                // photoFile is passed alongside the results so callers get the saved path
                // directly.
                listener(output, photoFile)
            }
        })
}
