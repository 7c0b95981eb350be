/*
 * Runs a CameraX preview where the user takes a photo, then hands the saved file to the result
 * screen and relays its outcome. setupCamera creates the ImageCapture use case, binds it to the
 * view finder and sets the output directory. The click handlers read this shared state and are
 * guarded until it exists. After a capture, onPhotoSaved launches the result screen through
 * activityResultLauncher. Only a RESULT_OK reply is forwarded to this activity's own caller, with
 * the "imgPath" extra, before the activity finishes.
 */
package com.elnera.monitoring.presentation.photo.preview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import com.elnera.common.base.BaseCameraPreviewActivity
import com.elnera.common.helper.ContentUriUtils
import com.elnera.common.utils.getOutputDirectory
import com.elnera.common.utils.startCamera
import com.elnera.common.utils.takePhoto
import com.elnera.monitoring.R
import com.elnera.monitoring.databinding.ActivityMonitoringPhotoPreviewBinding
import com.elnera.monitoring.presentation.photo.result.MonitoringPhotoResultActivity
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class MonitoringPhotoPreviewActivity : BaseCameraPreviewActivity<ActivityMonitoringPhotoPreviewBinding>() {
    override fun getViewBinding(): ActivityMonitoringPhotoPreviewBinding =
        ActivityMonitoringPhotoPreviewBinding.inflate(layoutInflater)

    private lateinit var imageCapture: ImageCapture
    private lateinit var outputDirectory: File
    private lateinit var cameraExecutor: ExecutorService
    /**
     * Starts on the back camera; toggleCamera flips it and restarts the preview with the new
     * value.
     */
    private var cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

    companion object {
        fun createIntent(context: Context): Intent =
            Intent(context, MonitoringPhotoPreviewActivity::class.java)
    }

    /**
     * Registered as a field initializer because AndroidX requires result callbacks to be
     * registered before the activity reaches the started state.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            handleCaptureResult(result)
        }

    override fun setupCamera() {
        val imgOptions = ImageCapture.Builder().build()
        imageCapture = imgOptions
        val previewView = binding.viewFinder
        startCamera(
            viewFinder = previewView,
            imageCapture = imageCapture,
            camera = cameraSelector
        )
        outputDirectory = getOutputDirectory(R.string.output_directory_name)
        cameraExecutor = Executors.newSingleThreadExecutor()
    }

    override fun setupView() {
        with(binding) {
            firstImage.setOnClickListener { handleBackClick(it) }
            thirdImage.setOnClickListener { toggleCamera(it) }
            secondImage.setOnClickListener { takePhoto(it) }
        }
    }

    private fun handleBackClick(view: View) {
        onBackPressed()
    }

    private fun handleCaptureResult(result: ActivityResult) {
        // Any other code, such as the cancelled result when the user retries on the result screen,
        // leaves this screen open for another capture.
        if (result.resultCode == RESULT_OK) {
            val imgPath: String? = result.data?.getStringExtra("imgPath")
            val intent = Intent().apply { putExtra("imgPath", imgPath) }
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    private fun toggleCamera(view: View) {
        // Ignored until the camera has been set up
        if (!::imageCapture.isInitialized) return
        // For example, DEFAULT_BACK_CAMERA becomes DEFAULT_FRONT_CAMERA and back again; any other
        // selector is kept, and the camera is simply restarted with it.
        cameraSelector = when (cameraSelector) {
            CameraSelector.DEFAULT_BACK_CAMERA -> CameraSelector.DEFAULT_FRONT_CAMERA
            CameraSelector.DEFAULT_FRONT_CAMERA -> CameraSelector.DEFAULT_BACK_CAMERA
            else -> cameraSelector
        }
        startCamera(
            viewFinder = binding.viewFinder,
            imageCapture = imageCapture,
            camera = cameraSelector
        )
    }

    private fun takePhoto(view: View) {
        // The camera may not be set up yet
        if (::imageCapture.isInitialized) {
            takePhoto(
                imageCapture = imageCapture,
                outputDirectory = outputDirectory,
                listener = { output, photoFile -> onPhotoSaved(output, photoFile) }
            )
        }
    }

    private fun onPhotoSaved(
        output: ImageCapture.OutputFileResults,
        photoFile: File,
    ) {
        // savedUri can be null, so this falls back to a file Uri built from the photo file before
        // resolving it to a filesystem path.
        val savedUri = output.savedUri ?: Uri.fromFile(photoFile)
        val imagePath = ContentUriUtils.getPath(this, savedUri)

        val intent = Intent(this, MonitoringPhotoResultActivity::class.java).apply {
            // A path that could not be resolved is sent as an empty string, which the result
            // screen treats as no image.
            putExtra("imgPath", imagePath ?: "")
        }

        activityResultLauncher.launch(intent)
    }
}
