/*
 * Shows a CameraX preview, captures a JPEG and passes its file path to
 * SoskomlapPhotoReviewActivity, finishing with RESULT_OK only if the review does. startCamera
 * fetches the process camera provider asynchronously. bindCameraUseCases then replaces all bound
 * use cases with a new Preview and ImageCapture and stores the latter in imageCapture, which the
 * shutter and flash buttons read. Switching cameras reruns that bind, and each new ImageCapture
 * inherits the previous flash mode, so the flash setting survives a switch.
 */
package com.elnera.soskomlap.presentation.photo

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.elnera.common.base.BaseCameraPreviewActivity
import com.elnera.common.helper.ContentUriUtils
import com.elnera.soskomlap.databinding.ActivitySoskomlapPhotoPreviewBinding
import com.google.common.util.concurrent.ListenableFuture
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.threeten.bp.LocalDateTime
import timber.log.Timber

class SoskomlapPhotoPreviewActivity : BaseCameraPreviewActivity<ActivitySoskomlapPhotoPreviewBinding>() {
    private var imageCapture: ImageCapture? = null
    private lateinit var outputDirectory: File
    private lateinit var cameraExecutor: ExecutorService
    private var cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

    /**
     * Any other result, such as backing out of the review, leaves this screen open for another
     * shot.
     */
    private val reviewLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * Prefers a subfolder of the first external media directory, created on demand, and falls back
     * to internal filesDir when there is no such directory or it could not be created. Only the
     * pre-Q file output path uses it.
     */
    private fun getOutputDirectory(): File {
        val mediaDir = externalMediaDirs.firstOrNull()?.let {
            File(it, resources.getString(com.elnera.common.R.string.output_directory_name)).apply { mkdirs() }
        }

        return if (mediaDir != null && mediaDir.exists()) {
            mediaDir
        } else {
            filesDir
        }
    }

    override fun getViewBinding(): ActivitySoskomlapPhotoPreviewBinding {
        return ActivitySoskomlapPhotoPreviewBinding.inflate(layoutInflater)
    }

    override fun setupView() {
        outputDirectory = getOutputDirectory()
        // onDestroy shuts this executor down, so it relies on setupView having run first.
        cameraExecutor = Executors.newSingleThreadExecutor()

        binding.takePhotoButton.setOnClickListener {
            // Both capture callbacks restore the button and hide the spinner, so a second tap
            // cannot start an overlapping capture.
            binding.progressBar.visibility = View.VISIBLE
            binding.takePhotoButton.isEnabled = false
            takePhoto()
        }
        var isFlash = false
        binding.light.setOnClickListener {
            // Taps made before the first bind, while imageCapture is still null, change nothing.
            imageCapture?.let { imageCapture ->
                if (isFlash) {
                    isFlash = false
                    imageCapture.flashMode = ImageCapture.FLASH_MODE_OFF
                    binding.light.setImageDrawable(
                        ContextCompat.getDrawable(
                            this, com.elnera.common.R.drawable.ic_flash_off
                        )
                    )
                } else {
                    isFlash = true
                    imageCapture.flashMode = ImageCapture.FLASH_MODE_ON
                    binding.light.setImageDrawable(
                        ContextCompat.getDrawable(
                            this, com.elnera.common.R.drawable.ic_flash_on
                        )
                    )
                }
            }
        }
        binding.switchCamera.setOnClickListener {
            // Any selector other than the default back camera switches back to it, and startCamera
            // then rebinds from scratch.
            cameraSelector = if (cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA) {
                CameraSelector.DEFAULT_FRONT_CAMERA
            } else {
                CameraSelector.DEFAULT_BACK_CAMERA
            }

            startCamera()
        }
    }

    private fun takePhoto() {
        // Nothing is captured until bindCameraUseCases has stored an ImageCapture.
        val imageCapture = imageCapture ?: return

        val name = "${LocalDateTime.now()}.jpg"

        val photoFile = File(outputDirectory, name)
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
        }

        // From Android 10 (Q) the photo is inserted into the shared MediaStore images collection
        // under name. Older versions write photoFile inside outputDirectory.
        val outputOption = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ImageCapture.OutputFileOptions
                .Builder(contentResolver,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    contentValues)
                .build()
        } else {
            ImageCapture.OutputFileOptions.Builder(photoFile).build()
        }

        imageCapture.takePicture(
            outputOption,
            ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageSavedCallback {
                override fun onError(exc: ImageCaptureException) {
                    Timber.e("Photo capture failed: ${exc.message}")
                    binding.takePhotoButton.isEnabled = true
                    binding.progressBar.visibility = View.GONE
                }

                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    // When savedUri is null, the file URI built above is used instead.
                    val uri = output.savedUri ?: Uri.fromFile(photoFile)
                    val imgPath = ContentUriUtils.getPath(this@SoskomlapPhotoPreviewActivity, uri)
                    val taskId = intent.getIntExtra("taskId", 0)
                    val documentId = intent.getStringExtra("documentId")
                    // This local shadows the activity's intent from here on. taskId (0 when
                    // absent) and documentId (possibly null) were read above from the intent that
                    // started this activity and are forwarded unchanged.
                    val intent = Intent(this@SoskomlapPhotoPreviewActivity, SoskomlapPhotoReviewActivity::class.java)
                    intent.putExtra("imgPath", imgPath)
                    intent.putExtra("taskId", taskId)
                    intent.putExtra("documentId", documentId)
                    reviewLauncher.launch(intent)
                    binding.progressBar.visibility = View.GONE
                    binding.takePhotoButton.isEnabled = true
                }
            }
        )
    }

    override fun setupCamera() {
        startCamera()
    }

    @SuppressLint
    private fun startCamera() {
        // The listener runs on the main thread only after the future completes, so the get()
        // inside bindCameraUseCases does not block.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)

        cameraProviderFuture.addListener({
            bindCameraUseCases(cameraProviderFuture, this)
        }, ContextCompat.getMainExecutor(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        cameraExecutor.shutdown()
    }

    companion object {
        private fun bindCameraUseCases(
            cameraProviderFuture: ListenableFuture<*>,
            activity: SoskomlapPhotoPreviewActivity,
        ) {
            val cameraProvider = cameraProviderFuture.get() as ProcessCameraProvider

            val preview = Preview.Builder().build().apply {
                setSurfaceProvider(activity.binding.viewFinder.surfaceProvider)
            }
            val imageCapture = ImageCapture
                .Builder()
                .setFlashMode(activity.imageCapture?.flashMode ?: ImageCapture.FLASH_MODE_OFF)
                .build()
                .also {
                    activity.imageCapture = it
                }

            try {
                // Clears the previous bind's use cases, so switching cameras does not leave the
                // old camera attached.
                cameraProvider.unbindAll()
                val camera = cameraProvider.bindToLifecycle(
                    activity,
                    activity.cameraSelector,
                    preview,
                    imageCapture
                )
                val view = activity.binding.viewFinder
                // Each bind registers a fresh listener that replaces the view finder's touch
                // listener, so tap focus targets the camera just bound.
                view.viewTreeObserver.addOnGlobalLayoutListener(
                    CameraStartListener(view, activity, camera)
                )
            } catch (e: Exception) {
                // If binding fails, no camera is bound and no touch focus is attached, yet
                // imageCapture already holds the new instance.
                Timber.e("Use case binding failed")
            }
        }

    }
}
