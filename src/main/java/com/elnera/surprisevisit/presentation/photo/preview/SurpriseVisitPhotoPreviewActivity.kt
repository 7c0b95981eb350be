/*
 * Shows a live camera preview, saves a captured photo into an app output directory and sends its
 * path to the result screen for confirmation. The camera is bound in setupCamera and the buttons
 * are wired in setupView. Capturing and switching lenses do nothing until imageCapture exists.
 * When the result screen answers RESULT_OK, its path is passed back to this screen's own caller
 * and this screen closes. Any other answer leaves the preview open for another shot.
 */
package com.elnera.surprisevisit.presentation.photo.preview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import com.elnera.common.base.BaseCameraPreviewActivity
import com.elnera.common.helper.ContentUriUtils
import com.elnera.common.utils.getOutputDirectory
import com.elnera.common.utils.startCamera
import com.elnera.common.utils.takePhoto
import com.elnera.surprisevisit.R
import com.elnera.surprisevisit.databinding.ActivitySurpriseVisitPhotoPreviewBinding
import com.elnera.surprisevisit.presentation.photo.result.SurpriseVisitPhotoResultActivity
import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

@Instrumented
class SurpriseVisitPhotoPreviewActivity : BaseCameraPreviewActivity<ActivitySurpriseVisitPhotoPreviewBinding>() {

    /**
     * Built once in setupCamera and reused across lens switches, so every startCamera call rebinds
     * the same capture use case.
     */
    private lateinit var imageCapture: ImageCapture
    private lateinit var outputDirectory: File
    private lateinit var cameraExecutor: ExecutorService
    /**
     * Starts on the back lens, and the switch button only ever assigns the two default selectors.
     */
    private var cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, SurpriseVisitPhotoPreviewActivity::class.java)
        }
    }

    /**
     * Registered as a property initializer so it exists before the activity starts, as the
     * Activity Result API requires.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val imgPath = result.data?.getStringExtra("imgPath")
                val intent = Intent()
                intent.putExtra("imgPath", imgPath)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }

    override fun getViewBinding(): ActivitySurpriseVisitPhotoPreviewBinding =
        ActivitySurpriseVisitPhotoPreviewBinding.inflate(layoutInflater)

    override fun setupCamera() {
        imageCapture = ImageCapture.Builder().build()
        startCamera(binding.viewFinder, imageCapture, cameraSelector)

        /** Create single thread executor for camera functionality */
        outputDirectory = getOutputDirectory(R.string.directory_name)
        cameraExecutor = Executors.newSingleThreadExecutor()
    }

    override fun setupView() {
        binding.firstImage.setOnClickListener {
            // Leaves without calling setResult, so the caller receives the default canceled
            // result.
            onBackPressed()
        }

        binding.thirdImage.setOnClickListener {
            // Ignores taps made before setupCamera has built the capture use case.
            if (!::imageCapture.isInitialized) return@setOnClickListener
            if (cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA) {
                cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA
            } else {
                if (cameraSelector == CameraSelector.DEFAULT_FRONT_CAMERA) {
                    cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
                }
            }
            startCamera(binding.viewFinder, imageCapture, cameraSelector)
        }
        binding.secondImage.setOnClickListener {
            if (::imageCapture.isInitialized) {
                takePhoto(imageCapture, outputDirectory) { output, photoFile ->

                    //kalo tembak kamera bawaan, ada uri nya, jadi pake uri .
                    //kalo camera x ga ada uri nya, jadi file nya di cek di path nya
                    val fileUri = output.savedUri ?: Uri.fromFile(photoFile)

                    // This can be null when the URI cannot be resolved to a path. In that case it
                    // is sent as an empty string, which the result screen rejects with an error
                    // toast.
                    val imgPath = ContentUriUtils.getPath(this, fileUri)
                    val intent = Intent(this, SurpriseVisitPhotoResultActivity::class.java)
                    intent.putExtra("imgPath", imgPath ?: "")
                    resultLauncher.launch(intent)
                }
            }
        }
    }
}
