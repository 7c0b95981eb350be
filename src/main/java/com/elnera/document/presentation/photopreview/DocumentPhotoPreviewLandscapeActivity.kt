/*
 * Shows a back-camera CameraX preview, takes a JPEG on button press and opens
 * DocumentPhotoReviewActivity with the saved image's path, passing on the taskId, fieldKey and
 * title extras from this activity's own intent. setupView either starts the camera or asks for
 * camera permission, in which case onRequestPermissionsResult starts it. startCamera binds preview
 * and capture asynchronously, keeps capture rotation in step with device orientation, and adds
 * tap-to-focus once the preview has a size. imageCapture stays null until binding runs, so capture
 * and flash clicks do nothing before then. When the review screen returns RESULT_OK, this activity
 * returns RESULT_OK to its caller and finishes.
 */
package com.elnera.document.presentation.photopreview

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.MediaStore
import android.view.OrientationEventListener
import android.view.Surface
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri

import com.elnera.common.base.BaseActivity
import com.elnera.common.helper.ContentUriUtils
import com.elnera.document.data.local.enums.DocumentImageSource
import com.elnera.document.databinding.ActivityDocumentPhotoPreviewLandscapeBinding
import com.elnera.document.presentation.photoreview.DocumentPhotoReviewActivity
import com.elnera.superapppublic.data.local.enums.DocumentSectionKey

import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import androidx.camera.core.CameraInfoUnavailableException
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.SurfaceOrientedMeteringPointFactory
import android.view.MotionEvent

import org.threeten.bp.LocalDateTime

import timber.log.Timber

class DocumentPhotoPreviewLandscapeActivity : BaseActivity<ActivityDocumentPhotoPreviewLandscapeBinding>() {

    override fun getViewBinding() =
        ActivityDocumentPhotoPreviewLandscapeBinding.inflate(layoutInflater)

    /**
     * Assigned inside the camera-provider listener in startCamera, so it is null until the
     * provider is ready; takePhoto, the capture button and the flash toggle all check for null
     * first.
     */
    private var imageCapture: ImageCapture? = null
    /**
     * Set in setupView; takePhoto builds its file path here, and that file is written only below
     * Android Q.
     */
    private lateinit var outputDirectory: File
    /**
     * Created in setupView and shut down in onDestroy.
     */
    private lateinit var cameraExecutor: ExecutorService
    /**
     * Holds the listener enabled by the latest startCamera call, so a repeat call can disable the
     * old one and onDestroy can stop it.
     */
    private var orientationListener: OrientationEventListener? = null


    @SuppressLint("ClickableViewAccessibility")
    private fun startCamera() {
        // The provider arrives as a future; the listener runs on the main executor, so binding and
        // all view work below happen on the main thread.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener(Runnable {
            val cameraProvider: ProcessCameraProvider = cameraProviderFuture.get()
            val preview = Preview.Builder().build()

            preview.setSurfaceProvider(binding.cameraPreview.surfaceProvider)
            imageCapture = ImageCapture.Builder().build()

            val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

            // Keep the capture rotation in line with the device orientation
            val orientationEventListener =
                object : OrientationEventListener(this) {
                    override fun onOrientationChanged(orientation: Int) {
                        // Maps the device angle to the opposite surface rotation, e.g. 90 falls in
                        // 45..134 and gives ROTATION_270, while 350, 10 or ORIENTATION_UNKNOWN
                        // (-1) fall to else and give ROTATION_0.
                        val rotation = when (orientation) {
                            in 45..134 -> Surface.ROTATION_270
                            in 135..224 -> Surface.ROTATION_180
                            in 225..314 -> Surface.ROTATION_90
                            else -> Surface.ROTATION_0

                        }
                        imageCapture?.setTargetRotation(rotation)

                    }
                }
            // Disabling the previous listener before the swap stops two listeners from both
            // setting rotation after a second startCamera call.
            orientationListener?.disable()
            orientationEventListener.enable()
            orientationListener = orientationEventListener

            try {
                // Unbind before rebinding, to bind other use cases
                cameraProvider.unbindAll()

                // Bind all use cases
                val camera = cameraProvider.bindToLifecycle(
                    this, cameraSelector, preview, imageCapture
                )
                val viewFinder = binding.cameraPreview
                // The touch handler needs the preview's real size for the metering factory, so it
                // is installed only after a layout pass gives a nonzero width and height.
                binding.cameraPreview.viewTreeObserver.addOnGlobalLayoutListener(object
                    :ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // With a zero dimension the layout listener stays registered and runs
                        // again on the next layout pass.
                        if (!(viewFinder.measuredWidth > 0 && viewFinder.measuredHeight > 0)) {
                            return
                        }
                        // Removing the listener first means the touch handler is installed once,
                        // not on every later layout.
                        viewFinder.viewTreeObserver.removeOnGlobalLayoutListener(this)

                        // Returning true on ACTION_DOWN keeps the gesture with this view so the
                        // ACTION_UP that triggers focus is delivered.
                        binding.cameraPreview.setOnTouchListener { _, motionEvent ->
                            when (motionEvent.getAction()) {
                                MotionEvent.ACTION_DOWN -> return@setOnTouchListener true
                                MotionEvent.ACTION_UP ->                     // Get the MeteringPointFactory from PreviewView
                                {
                                    // Tap coordinates are normalized by the size read at tap time,
                                    // e.g. a tap at (540, 300) on a 1080x600 preview maps to the
                                    // center point (0.5, 0.5).
                                    val factory = SurfaceOrientedMeteringPointFactory(
                                        binding.cameraPreview.width.toFloat(), binding.cameraPreview.height.toFloat()
                                    )
                                    // Create a MeteringPoint from the tap coordinates
                                    val point = factory.createPoint(motionEvent.x, motionEvent.y)
                                    // Trigger autofocus and metering on the tapped point
                                    try {
                                        val cameraControl = camera.cameraControl
                                        val focusMeteringActionBuilder  //tanpa batas waktu
                                                =
                                            FocusMeteringAction.Builder(
                                                point,
                                                FocusMeteringAction.FLAG_AF
                                            )
                                        // Without this, the focus lock would be dropped after the
                                        // builder's default duration; now it holds until another
                                        // action replaces it.
                                        focusMeteringActionBuilder.disableAutoCancel()
                                        val focusMeteringAction =
                                            focusMeteringActionBuilder.build()
                                        cameraControl.startFocusAndMetering(
                                            focusMeteringAction
                                        )
                                    } catch (e: CameraInfoUnavailableException) {
                                        // Only this exception is caught; the outer try does not
                                        // cover this handler, because the handler runs later on
                                        // touch events.
                                        Timber.d("Cannot access camera")
                                    }
                                    return@setOnTouchListener true
                                }
                                else ->  // Unhandled event.
                                    return@setOnTouchListener false
                            }
                        }
                    }
                })
            } catch (exc: Exception) {
                // A binding failure is only logged and the activity stays open.
                Timber.e("Use case binding failed")
            }

        }, ContextCompat.getMainExecutor(this))
    }

    /**
     * Click listeners, the output directory and the caption timer are set up whether or not
     * permission is granted yet.
     */
    override fun setupView() {

        // Request camera permissions
        if (allPermissionsGranted()) {
            startCamera()
        } else {
            ActivityCompat.requestPermissions(
                this,
                REQUIRED_PERMISSIONS,
                REQUEST_CODE_PERMISSIONS
            )
        }

        // Set up the listener for take photo button
        fun onCaptureButtonClick(view: View) {
            // Showing progress and disabling the button until a capture callback re-enables it
            // keeps a second capture from starting while one is in flight.
            if (imageCapture == null) return
            binding.progressBar.visibility = View.VISIBLE
            binding.firstImage.isEnabled = false
            takePhoto()
        }

        binding.firstImage.setOnClickListener(::onCaptureButtonClick)

        // toggle flashlight
        var flashOn = false

        // flashOn is a local captured by this function, so it keeps its value across clicks; when
        // imageCapture is null, neither the flag nor the icon changes.
        fun onFlashToggleClick(view: View) {
            imageCapture?.let {
                if (flashOn) {
                    flashOn = false
                    it.flashMode = ImageCapture.FLASH_MODE_OFF
                    binding.secondImage.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            com.elnera.document.R.drawable.ic_flash_off
                        )
                    )
                } else {
                    flashOn = true
                    it.flashMode = ImageCapture.FLASH_MODE_ON
                    binding.secondImage.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            com.elnera.document.R.drawable.ic_flash_on
                        )
                    )
                }
            }
        }

        binding.secondImage.setOnClickListener(::onFlashToggleClick)


        outputDirectory = getOutputDirectory()

        cameraExecutor = Executors.newSingleThreadExecutor()

        // Hide the caption overlay on the camera preview
        fun onOverlayTimeout() {
            fadeOutOverlay()
        }

        // After 5000 ms the caption fades out.
        binding.captionText.postDelayed(::onOverlayTimeout, 5000)
    }

    private fun takePhoto() {
        // A local non-null copy lets the callback below use the same instance even if the field is
        // replaced.
        val imageCapture = imageCapture ?: return
        // The name is the current local timestamp's string form plus ".jpg", so two captures at
        // the same instant would get the same name.
        val photoName = "${LocalDateTime.now()}.${FILE_FORMAT}"

        // Create file to hold the output
        val photoFile = File(outputDirectory, "${photoName}")
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, photoName)
            put(MediaStore.MediaColumns.MIME_TYPE, MIME_TYPE)
        }

        // On Q and later the photo is inserted into the shared MediaStore images collection using
        // contentValues; older versions write photoFile directly.
        val outputOptions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ImageCapture.OutputFileOptions
                .Builder(contentResolver, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                .build()
        } else {
            ImageCapture.OutputFileOptions.Builder(photoFile).build()
        }

        // Set up image capture listener, which is triggered after photo has
        // been taken
        imageCapture.takePicture(outputOptions,
            ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageSavedCallback {
                override fun onError(exc: ImageCaptureException) {
                    Timber.e("Photo capture failed: ${exc.message}")
                    // Restores the capture button and hides progress so the user can try again.
                    binding.firstImage.isEnabled = true
                    binding.progressBar.visibility = View.GONE

                }

                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    // savedUri is filled for MediaStore output; for plain file output it can be
                    // null, so the file's own URI is used.
                    val path = output.savedUri ?: photoFile.toUri()
                    // Defaults to 0 when the caller sent no taskId.
                    val taskId = intent.getIntExtra("taskId", 0)
                    var fieldKey: DocumentSectionKey? = null
                    try {
                        // From Tiramisu the typed overload is used; earlier versions cast with
                        // as?, which yields null for a value of another type.
                        fieldKey = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            intent.getSerializableExtra("fieldKey", DocumentSectionKey::class.java)
                        } else {
                            intent.getSerializableExtra("fieldKey") as? DocumentSectionKey
                        }
                    } catch (e: Exception) {
                        Timber.e("Got exception at Intent.getSerializableOrNull. ${e.printStackTrace()}")
                    }
                    val title = intent.getStringExtra("title") ?: ""
                    // A null path from ContentUriUtils becomes an empty string.
                    val pathString =
                        ContentUriUtils.getPath(this@DocumentPhotoPreviewLandscapeActivity, path) ?: ""
                    // This local shadows the activity's intent; all extras from the incoming
                    // intent were read above.
                    val intent = Intent(
                        this@DocumentPhotoPreviewLandscapeActivity,
                        DocumentPhotoReviewActivity::class.java
                    ).apply {
                        putExtra("taskId", taskId)
                        putExtra("imgPath", pathString)
                        putExtra(
                            "imgSource",
                            DocumentImageSource.CAMERA
                        )
                        putExtra("fieldKey", fieldKey)
                        putExtra("title", title)
                    }
                    // Progress is cleared right after launch, so coming back from the review
                    // screen without RESULT_OK leaves the camera ready for another shot.
                    resultLauncher.launch(intent)
                    binding.progressBar.visibility = View.GONE
                    binding.firstImage.isEnabled = true
                }
            })
    }

    /**
     * Registered as a property initializer so registration happens during construction, before the
     * activity starts, as the Activity Result API requires.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                setResult(RESULT_OK)
                finish()
            }
        }

    /**
     * all() checks every listed permission; with only CAMERA listed it is that single check.
     */
    private fun allPermissionsGranted() =
        REQUIRED_PERMISSIONS.all {
            ContextCompat.checkSelfPermission(baseContext, it) == PackageManager.PERMISSION_GRANTED
        }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only this request code is handled; a denial shows a toast and closes the screen.
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            if (allPermissionsGranted()) {
                startCamera()
            } else {
                Toast.makeText(
                    this,
                    "Izin tidak diberikan oleh pengguna",
                    Toast.LENGTH_SHORT
                ).show()
                finish()
            }
        }
    }

    private fun fadeOutOverlay() {
        // Fades alpha to 0 over 500 ms, then sets GONE so the caption takes no space.
        binding.captionText.animate()
            .alpha(0.0f)
            .setDuration(500)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    binding.captionText.visibility = View.GONE
                }
            })
    }

    private fun getOutputDirectory(): File {
        // externalMediaDirs can be empty, and mkdirs may fail; the exists check decides, and
        // filesDir is the fallback.
        val mediaDir = externalMediaDirs.firstOrNull()?.let {
            File(it, resources.getString(com.elnera.common.R.string.file_dir_name)).apply { mkdirs() }
        }
        return if (mediaDir != null && mediaDir.exists()) mediaDir else filesDir
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops orientation callbacks, which would otherwise keep running after the activity is
        // gone.
        orientationListener?.disable()
        cameraExecutor.shutdown()
    }

    companion object {
        private const val MIME_TYPE = "image/jpeg"

        private const val FILE_FORMAT = "jpg"

        /**
         * Matched in onRequestPermissionsResult to recognize this activity's own permission
         * request.
         */
        private const val REQUEST_CODE_PERMISSIONS = 10

        private val REQUIRED_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)
    }

}
