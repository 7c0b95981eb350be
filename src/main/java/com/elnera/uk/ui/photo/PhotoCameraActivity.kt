/*
 * setupView wires the capture button and observes resultLiveData, while setupCamera binds a
 * back-camera preview and ImageCapture to the activity's lifecycle once the camera provider is
 * ready. takePhoto writes a JPEG into app-private storage and hands the file to TakePhotoCallback;
 * a value posted to resultLiveData then starts the review through CameraPreviewContract, and a
 * non-null path from it is returned and ends the screen. imageCapture is the shared state: it
 * stays null until binding succeeds, so taps before then do nothing.
 */
package com.elnera.uk.ui.photo

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.elnera.common.base.BaseCameraPreviewActivity
import com.elnera.uk.databinding.ActivityPhotoCameraBinding
import com.elnera.uk.helper.CameraPreviewContract
import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.File
import timber.log.Timber

/**
 * Takes one photo with the back camera for the field key it is started with. The saved photo is
 * shown on PhotoResultActivity; once confirmed, its path goes back to the caller as "imgPath".
 */
@Instrumented
class PhotoCameraActivity : BaseCameraPreviewActivity<ActivityPhotoCameraBinding>() {

    /** The saved photo's path and the field key it was taken for (set by TakePhotoCallback). */
    val resultLiveData = MutableLiveData<Pair<String, String>>()

    /**
     * A missing extra gives an empty key, so files are named like _<millis>.jpg instead of
     * ktp_<millis>.jpg.
     */
    private val fieldKey by lazy { intent.getStringExtra(EXTRA_FIELD_KEY).orEmpty() }
    private var imageCapture: ImageCapture? = null

    /**
     * Registered as a field initializer because registerForActivityResult has to be called before
     * the activity is started.
     */
    private val resultLauncher = registerForActivityResult(CameraPreviewContract()) { path ->
        // A cancelled review keeps the camera open for another photo.
        if (path != null) {
            setResult(Activity.RESULT_OK, Intent().putExtra("imgPath", path))
            finish()
        }
    }

    override fun getViewBinding(): ActivityPhotoCameraBinding =
        ActivityPhotoCameraBinding.inflate(layoutInflater)

    override fun setupView() {
        // The activity is the lifecycle owner, so a result posted while stopped launches the
        // review only once it is started again.
        resultLiveData.observe(this) { resultLauncher.launch(it) }
        binding.buttonCapture.setOnClickListener { takePhoto() }
    }

    override fun setupCamera() {
        val providerFuture = ProcessCameraProvider.getInstance(this)
        // The listener runs on the main thread after the future completes, so get() below returns
        // at once and views can be touched.
        providerFuture.addListener({
            val provider = providerFuture.get()
            val preview = Preview.Builder().build().also {
                it.setSurfaceProvider(binding.cameraPreview.surfaceProvider)
            }
            val capture = ImageCapture.Builder().build()
            try {
                // Clearing earlier bindings first means a repeated setupCamera rebinds rather than
                // stacking use cases.
                provider.unbindAll()
                val camera = provider.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, preview, capture)
                // Assigned only after binding succeeds; on failure it stays null and takePhoto
                // returns early.
                imageCapture = capture
                binding.cameraPreview.viewTreeObserver.addOnGlobalLayoutListener(
                    CameraPreviewLayoutListener(binding.cameraPreview, this, camera)
                )
            } catch (e: Exception) {
                // A binding failure is only logged, leaving the screen without a preview or
                // capture.
                Timber.e(e, "Camera binding failed")
            }
        }, ContextCompat.getMainExecutor(this))
    }

    private fun takePhoto() {
        val capture = imageCapture ?: return
        // The millisecond suffix keeps repeated captures for the same key from overwriting each
        // other.
        val file = File(filesDir, "${fieldKey}_${System.currentTimeMillis()}.jpg")
        capture.takePicture(
            ImageCapture.OutputFileOptions.Builder(file).build(),
            ContextCompat.getMainExecutor(this),
            TakePhotoCallback(file, this, fieldKey)
        )
    }

    companion object {
        private const val EXTRA_FIELD_KEY = "fieldKey"

        fun createIntent(context: Context, extraFieldKey: String): Intent =
            Intent(context, PhotoCameraActivity::class.java).putExtra(EXTRA_FIELD_KEY, extraFieldKey)
    }
}
