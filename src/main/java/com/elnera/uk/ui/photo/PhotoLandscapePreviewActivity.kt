/*
 * Shows a 16:9 CameraX back-camera preview, takes a landscape JPEG and passes its path on before
 * returning a result to the caller. setupView registers the result launcher, picks the output
 * folder and wires up the capture and flash buttons. setupCamera starts CameraX, and its provider
 * listener is the only place imageCapture is assigned, so each button handler checks that it is
 * initialized. A capture writes a timestamped file and launches LandscapeCameraPreviewContract
 * with the path and the incoming FIELD_KEY. Only a non-null string coming back from that launch
 * ends this activity with RESULT_OK.
 */
package com.elnera.uk.ui.photo

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.result.ActivityResultLauncher
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraInfoUnavailableException
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceOrientedMeteringPointFactory
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.elnera.common.base.BaseCameraPreviewActivity
import com.elnera.uk.R
import com.elnera.uk.databinding.ActivityPhotoLandscapePreviewBinding
import com.elnera.uk.helper.LandscapeCameraPreviewContract
import com.newrelic.agent.android.instrumentation.Instrumented
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import timber.log.Timber

@Instrumented
class PhotoLandscapePreviewActivity : BaseCameraPreviewActivity<ActivityPhotoLandscapePreviewBinding>() {
    /**
     * Assigned on the main thread inside the CameraX provider listener, so it stays uninitialized
     * until the camera is set up; every reader checks isInitialized first.
     */
    private lateinit var imageCapture: ImageCapture

    /**
     * Folder for captured JPEGs, chosen once in setupView by getOutputDirectory.
     */
    private lateinit var outputDirectory: File
    private lateinit var cameraExecutor: ExecutorService

    /**
     * Takes Any? as input; takePhoto passes it a Pair of the photo path and the field key.
     */
    private lateinit var intentResultLauncher: ActivityResultLauncher<Any?>

    override fun getViewBinding(): ActivityPhotoLandscapePreviewBinding =
        ActivityPhotoLandscapePreviewBinding.inflate(layoutInflater)

    override fun setupView() {
        val context = this
        // Every result from the launched screen goes to finishWithResult, which ignores null, so a
        // null result leaves this screen open for another capture.
        intentResultLauncher = registerForActivityResult(LandscapeCameraPreviewContract()) { result ->
            finishWithResult(result)
        }

        outputDirectory = getOutputDirectory()
        cameraExecutor = Executors.newSingleThreadExecutor()

        // Hide the camera message overlay after a delay
        binding.itemCameraMessageContainer.postDelayed({
            fadeOutOverlay()
        }, 5000)

        // Capture button
        binding.itemButtonCapture.setOnClickListener {
            // Ignores taps that arrive before the CameraX listener has built imageCapture.
            if (!::imageCapture.isInitialized) return@setOnClickListener
            binding.viewFocus.visibility = View.VISIBLE
            // Stays disabled until onError or onImageSaved re-enables it, so a second tap cannot
            // start an overlapping capture while the first is still saving.
            binding.itemButtonCapture.isEnabled = false
            takePhoto()
        }

        // A local flag captured by the click lambda; it starts false, so the first tap switches to
        // FLASH_MODE_ON and the next tap back to FLASH_MODE_OFF, with the icon swapped to match.
        var isFlashDefault = false
        binding.itemButtonFlashToggle.setOnClickListener {
            if (::imageCapture.isInitialized) imageCapture.let {
                if (isFlashDefault) {
                    isFlashDefault = false
                    it.flashMode = ImageCapture.FLASH_MODE_OFF
                    binding.itemButtonFlashToggle.setImageDrawable(
                        ContextCompat.getDrawable(context, R.drawable.ic_flash_off)
                    )
                } else {
                    isFlashDefault = true
                    it.flashMode = ImageCapture.FLASH_MODE_ON
                    binding.itemButtonFlashToggle.setImageDrawable(
                        ContextCompat.getDrawable(context, R.drawable.ic_flash_on)
                    )
                }
            }
        }
    }

    override fun setupCamera() {
        startCamera()
    }

    /**
     * A null result does nothing; a non-null path is returned to the caller under RESULT_PATH.
     */
    private fun finishWithResult(result: String?) {
        result?.let {
            // Finish this activity and pass the image path back to the parent
            setResult(RESULT_OK, Intent().apply { putExtra("RESULT_PATH", it) })

            finish()
        }
    }

    // Handle automatic reset of overlay
    private fun fadeOutOverlay() {
        // Animates alpha to 0 over 500 ms, then sets GONE so the hidden container no longer takes
        // layout space or receives touches.
        binding.itemCameraMessageContainer.animate()
            .alpha(0f)
            .setDuration(500)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    binding.itemCameraMessageContainer.visibility = View.GONE
                }
            })
    }

    // Runs the block once the view has been laid out with a non-zero size
    private inline fun View.afterMeasured(crossinline block: () -> Unit) {
        // The listener removes itself before running the block, so the block runs once even though
        // global layout fires again on later passes; passes with zero width or height are skipped
        // and the listener keeps waiting.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (measuredWidth > 0 && measuredHeight > 0) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    block()
                }
            }
        })
    }

    // CameraX setup
    @SuppressLint("RestrictedApi")
    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)

        cameraProviderFuture.addListener({
            // Runs on the main executor after the future completes, so get() returns without
            // blocking and imageCapture is assigned on the main thread.
            val cameraProvider: ProcessCameraProvider = cameraProviderFuture.get()

            // Preview use case
            val preview = Preview.Builder()
                .setTargetAspectRatio(AspectRatio.RATIO_16_9)
                .build()
                .also {
                    it.setSurfaceProvider(binding.viewFinder.surfaceProvider)
                }

            // Image capture use case
            imageCapture = ImageCapture.Builder().setTargetAspectRatio(AspectRatio.RATIO_16_9).build()

            // Choose the back camera as the default
            val cameraSelector =
                CameraSelector.DEFAULT_BACK_CAMERA // We set back camera as the default camera

            // Capture in landscape orientation
            imageCapture.targetRotation = Surface.ROTATION_90

            // Any exception from unbinding or binding is logged, and tap-to-focus is wired up only
            // when binding succeeds.
            try {
                // Unbind use cases before rebinding
                cameraProvider.unbindAll()

                // Bind use cases to camera with the selected camera selector
                val camera = cameraProvider.bindToLifecycle(
                    this,
                    cameraSelector,
                    preview,
                    imageCapture
                )

                // Set tap-to-focus and other camera controls
                val previewView = binding.viewFinder

                // Ensure that the PreviewView is laid out before accessing its dimensions
                previewView.afterMeasured {
                    // Set the touch listener for focus actions
                    binding.viewFinder.setOnTouchListener { _, event ->
                        when (event.action) {
                            // Consuming ACTION_DOWN is what lets the view receive the matching
                            // ACTION_UP, where focusing happens.
                            MotionEvent.ACTION_DOWN -> true
                            MotionEvent.ACTION_UP -> {
                                // Use the actual previewView's width and height to create the MeteringPointFactory
                                val meteringPointFactory =
                                    SurfaceOrientedMeteringPointFactory(
                                        binding.viewFinder.width.toFloat(),
                                        binding.viewFinder.height.toFloat()
                                    )
                                // The factory turns view coordinates into normalized 0..1 points
                                // by dividing by the view size; on a 1920x1080 view a tap at (960,
                                // 540) becomes the centre point (0.5, 0.5).
                                val meteringPoint =
                                    meteringPointFactory.createPoint(event.x, event.y)

                                try {
                                    // Requests autofocus only (FLAG_AF) at the tapped point; with
                                    // auto-cancel disabled, the focus lock stays until the next
                                    // action instead of reverting after a timeout.
                                    camera.getCameraControl()
                                        .startFocusAndMetering(
                                            FocusMeteringAction.Builder(
                                                meteringPoint,
                                                FocusMeteringAction.FLAG_AF
                                            )
                                                .disableAutoCancel() // Prevent auto-cancel focus
                                                .build()
                                        )
                                } catch (e: CameraInfoUnavailableException) {
                                    Timber.d("Cannot access camera")
                                }
                                // Returns true whether or not the focus request was made, so the
                                // tap counts as handled.
                                true
                            }

                            else ->
                                false
                        }
                    }
                }
            } catch (exc: Exception) {
                Timber.e("Use case binding failed")
            }
        }, ContextCompat.getMainExecutor(this))
    }

    /**
     * Saves to a new file under outputDirectory, with callbacks on the main executor; on success
     * it launches the contract with the path, and on either outcome it hides viewFocus and
     * re-enables the capture button.
     */
    private fun takePhoto() {
        if (::imageCapture.isInitialized) imageCapture.let { imageCapt ->
            // Create a timestamped file
            val dateTime = LocalDateTime.now()
                .format(DateTimeFormatter.ofPattern("yyyyMMdd_HHmmss_SSS"))
            // The milliseconds field keeps two captures in the same second from getting the same
            // file name.
            val fileName = "$dateTime.jpg"
            val photoFile = File(outputDirectory, fileName)

            // Set up output options
            val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()

            // Take the picture
            imageCapt.takePicture(
                outputOptions,
                ContextCompat.getMainExecutor(this),
                object : ImageCapture.OnImageSavedCallback {

                    override fun onError(exc: ImageCaptureException) {
                        Timber.e("Photo capture failed: ${exc.message}")
                        binding.itemButtonCapture.isEnabled = true
                        binding.viewFocus.visibility = View.GONE
                    }

                    override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                        // Pass the photo file path back as the result
                        val photoPath = photoFile.absolutePath

                        // FIELD_KEY is read from the intent that opened this activity; when it is
                        // absent, an empty string is sent instead.
                        val fieldKey = intent.getStringExtra("FIELD_KEY")

                        // A launch failure is only logged; the lines below still restore the UI so
                        // the user can capture again.
                        try {
                            if (this@PhotoLandscapePreviewActivity::intentResultLauncher.isInitialized) {
                                intentResultLauncher.launch(Pair(photoPath, fieldKey ?: ""))
                            }
                        } catch (e: Exception) {
                            Timber.e(e)
                        }

                        binding.viewFocus.visibility = View.GONE
                        binding.itemButtonCapture.isEnabled = true
                    }
                }
            )
        }
    }

    private fun getOutputDirectory(): File {
        val mediaDir =
            externalMediaDirs.firstOrNull()
                ?.let {
                    // The return value of mkdirs() is not used; the exists() check below decides
                    // whether the folder is usable.
                    File(it, resources.getString(com.elnera.common.R.string.app_name)).apply { mkdirs() }
                }

        // Falls back to the internal filesDir when there is no external media dir or the app-named
        // subfolder does not exist.
        return if (mediaDir != null && mediaDir.exists()) mediaDir else this.filesDir
    }

    override fun onDestroy() {
        super.onDestroy()
        cameraExecutor.shutdown()
    }
}
