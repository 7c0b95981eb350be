/*
 * A CameraX capture screen that starts on the front camera. setupCamera builds the ImageCapture,
 * starts the preview and prepares the output directory. The three buttons in setupView switch
 * camera, toggle the flash and take a photo, and each does nothing until imageCapture has been
 * initialized by setupCamera. A captured photo is opened in UkValPhotoResultRevampActivity through
 * resultLauncher. If that screen returns RESULT_OK, its path is forwarded to this screen's caller
 * and this screen finishes. Otherwise this screen stays open for another shot.
 */
package com.elnera.ukval.ui.checkin.livephoto

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.core.content.ContextCompat
import com.elnera.common.base.BaseCameraPreviewActivity
import com.elnera.common.databinding.LayoutCameraCaptureBinding
import com.elnera.common.helper.ContentUriUtils
import com.elnera.common.utils.getOutputDirectory
import com.elnera.common.utils.startCamera
import com.elnera.common.utils.takePhoto
import com.elnera.ukval.R
import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import timber.log.Timber

@Instrumented
class UkvalPhotoPreviewRevampActivity : BaseCameraPreviewActivity<LayoutCameraCaptureBinding>() {
    /**
     * Assigned in setupCamera and reused across camera switches and flash changes.
     */
    private lateinit var imageCapture: ImageCapture
    private lateinit var outputDirectory: File
    private lateinit var cameraExecutor: ExecutorService
    /**
     * Toggled by the switch button and passed to startCamera on every restart.
     */
    private var cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA

    /**
     * Registered as a property so it exists before the activity starts. Non-OK results (for
     * example when the result screen is backed out and its file deleted) are ignored, leaving the
     * preview open.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // If the result screen sent no path, null is forwarded as the extra.
            val imagePath = result.data?.getStringExtra("imgPath")

            val intent = Intent()
            intent.putExtra("imgPath", imagePath)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun getViewBinding() = LayoutCameraCaptureBinding.inflate(layoutInflater)

    override fun setupCamera() {
        // A default builder starts with flash off, so the first flash tap takes the else branch
        // and turns it on.
        imageCapture = ImageCapture.Builder().build()
        startCamera(binding.viewCamera, imageCapture, cameraSelector)
        outputDirectory = getOutputDirectory(R.string.photo_output_directory)
        cameraExecutor = Executors.newSingleThreadExecutor()
    }

    override fun setupView() {
        binding.thirdImage.setOnClickListener {
            if (::imageCapture.isInitialized) {

                // Back becomes front and front becomes back; any other selector is left unchanged,
                // but the camera is restarted either way.
                if (cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA) {
                    cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA
                } else if (cameraSelector == CameraSelector.DEFAULT_FRONT_CAMERA) {
                    cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
                }
                startCamera(binding.viewCamera, imageCapture, cameraSelector)

            }
        }

        binding.secondImage.setOnClickListener {
            if (::imageCapture.isInitialized) {
                // Only ON switches to OFF; OFF or any other mode (such as auto) switches to ON.
                // The icon is updated to show the new mode.
                when (imageCapture.flashMode) {
                    ImageCapture.FLASH_MODE_ON -> {
                        imageCapture.flashMode = ImageCapture.FLASH_MODE_OFF
                        binding.secondImage.setImageDrawable(
                            ContextCompat.getDrawable(
                                this@UkvalPhotoPreviewRevampActivity,
                                R.drawable.ic_flash_off
                            )
                        )
                    }
                    else -> {
                        imageCapture.flashMode = ImageCapture.FLASH_MODE_ON
                        binding.secondImage.setImageDrawable(
                            ContextCompat.getDrawable(
                                this@UkvalPhotoPreviewRevampActivity,
                                R.drawable.ic_flash_on
                            )
                        )
                    }
                }
            }
        }

        binding.firstImage.setOnClickListener {
            if (::imageCapture.isInitialized) {
                takePhoto(imageCapture, outputDirectory) { output, photoFile ->

                    val uri = output.savedUri ?: Uri.fromFile(photoFile)
                    // A null path becomes an empty extra, which the result screen treats as no
                    // photo and shows a toast for.
                    val imagePath = ContentUriUtils.getPath(this, uri)

                    val currentImage = Intent(this, UkValPhotoResultRevampActivity::class.java)
                    currentImage.putExtra("imgPath", imagePath.orEmpty())
                    // If launching the result screen throws, the error is logged and the captured
                    // file is deleted so it does not remain in the output directory.
                    try {
                        resultLauncher.launch(currentImage)
                    } catch (e: Exception) {
                        Timber.e(e, "Race Condition Capture Image")
                        photoFile.delete()
                    }
                }
            }
        }
    }
}
