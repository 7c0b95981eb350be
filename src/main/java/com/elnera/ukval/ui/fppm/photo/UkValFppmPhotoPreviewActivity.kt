/*
 * Runs a CameraX preview that lets the user flip between the back and front cameras, toggle the
 * flash, and take a photo. setupCamera builds the shared ImageCapture and starts the preview, and
 * every button handler returns early until that has happened. A captured photo is resolved to a
 * file path and passed, with the task, blur threshold, type and document extras from the incoming
 * intent, to UkValFppmPhotoResultActivity. When that screen returns RESULT_OK, this activity sets
 * RESULT_OK and finishes, so success flows back through the chain.
 */
package com.elnera.ukval.ui.fppm.photo

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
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
import com.elnera.ukval.domain.enums.UkValImageSource
import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import timber.log.Timber

@Instrumented
class UkValFppmPhotoPreviewActivity : BaseCameraPreviewActivity<LayoutCameraCaptureBinding>() {

    /**
     * Shared by preview restarts, flash changes and captures, so it is built only once.
     */
    private lateinit var imageCapture: ImageCapture

    private var flashEnabled = false

    /**
     * Starts on the back camera and keeps the last choice, so each restart after a toggle uses the
     * camera the user picked.
     */
    private var cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

    private lateinit var outputDirectory: File

    private lateinit var cameraExecutor: ExecutorService

    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }

    private val documentId: String by lazy {
        intent.getStringExtra("documentId") ?: ""
    }

    /**
     * ImageCapture must be built before startCamera, because the preview binds that same instance
     * and the handlers test whether it is initialized.
     */
    override fun setupCamera() {
        this.imageCapture = ImageCapture.Builder().build()
        startCamera(binding.viewCamera, imageCapture, cameraSelector)
        outputDirectory = getOutputDirectory(R.string.output_directory_name)
        cameraExecutor = Executors.newSingleThreadExecutor()
    }

    override fun getViewBinding(): LayoutCameraCaptureBinding =
        LayoutCameraCaptureBinding.inflate(layoutInflater)

    /**
     * The buttons map as follows: third flips the camera, second toggles the flash, first takes
     * the photo.
     */
    override fun setupView() {
        binding.thirdImage.setOnClickListener(::toggleCamera)
        binding.secondImage.setOnClickListener(::toggleFlash)
        binding.firstImage.setOnClickListener(::takePhoto)
    }

    private fun toggleCamera(view: View) {
        // Ignored until the camera has been set up
        if (!::imageCapture.isInitialized) return
        // Swaps back to front and front to back, for example back, then front, then back again.
        // Any other selector is kept as it is.
        cameraSelector = when (cameraSelector) {
            CameraSelector.DEFAULT_BACK_CAMERA -> CameraSelector.DEFAULT_FRONT_CAMERA
            CameraSelector.DEFAULT_FRONT_CAMERA -> CameraSelector.DEFAULT_BACK_CAMERA
            else -> cameraSelector
        }

        // Restarts the preview with the same ImageCapture, so the flash mode and capture target
        // carry over.
        startCamera(binding.viewCamera, imageCapture, cameraSelector)
    }

    private fun toggleFlash(view: View) {
        // Ignored until the camera has been set up
        if (!::imageCapture.isInitialized) return
        // flashEnabled starts false, so the first tap sets FLASH_MODE_ON and shows the flash-on
        // icon, and the next tap reverses both.
        if (flashEnabled) {
            flashEnabled = false
            imageCapture.flashMode = ImageCapture.FLASH_MODE_OFF
            binding.secondImage.setImageDrawable(
                ContextCompat.getDrawable(this, R.drawable.ic_flash_off)
            )
        } else {
            flashEnabled = true
            imageCapture.flashMode = ImageCapture.FLASH_MODE_ON
            binding.secondImage.setImageDrawable(
                ContextCompat.getDrawable(this, R.drawable.ic_flash_on)
            )
        }
    }

    private fun takePhoto(view: View) {
        // Ignored until the camera has been set up
        if (!::imageCapture.isInitialized) return
        takePhoto(imageCapture, outputDirectory) { output, photoFile ->
            val savedUri = output.savedUri ?: Uri.fromFile(photoFile)
            // These reads use the activity's incoming intent, because the local intent below is
            // not yet declared.
            val taskId = intent.getIntExtra("taskId", 0)
            val blurThreshold = intent.getIntExtra("blurThreshold", 50)
            val fppmType = intent.getStringExtra("fppmType")
            // The path can be null when the URI cannot be resolved, and it is then sent as an
            // empty string.
            val imgPath = ContentUriUtils.getPath(this, savedUri)

            val intent = Intent(this, UkValFppmPhotoResultActivity::class.java)
            intent.putExtra("taskId", taskId)
            intent.putExtra("imgPath", imgPath ?: "")
            intent.putExtra("imgSource", UkValImageSource.CAMERA)
            intent.putExtra("blurThreshold", blurThreshold)
            intent.putExtra("fppmType", fppmType)
            intent.putExtra("documentId", documentId)

            // If launching throws IllegalStateException, the error is only logged and no result
            // screen opens.
            try {
                resultLauncher.launch(intent)
            } catch (e: IllegalStateException) {
                Timber.d(e)
            }
        }
    }
}
