/*
 * Runs a CameraX capture screen. setupCamera creates the ImageCapture and the output folder, and
 * once the camera provider is ready on the main executor it binds a preview and that capture to
 * the back camera. setupView wires the buttons, and both the capture and flash handlers do nothing
 * until imageCapture exists. Each capture is saved, resolved to a file path and checked for blur,
 * with every check result sent to the event tracker.
 */
package com.elnera.disbursement.presentation.photo.loa.preview

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.elnera.common.base.BaseCameraPreviewActivity
import com.elnera.common.helper.ContentUriUtils
import com.elnera.common.utils.getOutputDirectory
import com.elnera.common.utils.isSharp
import com.elnera.common.utils.takePhoto
import com.elnera.disbursement.R
import com.elnera.disbursement.presentation.photo.loa.review.DisbursementPhotoReviewActivity
import com.elnera.disbursementpublic.databinding.ActivityDisbursementPhotoPreviewBinding
import java.io.File

/**
 * Camera screen for one loan-agreement (akad) photo: a sharp capture goes on to
 * DisbursementPhotoReviewActivity with the caller's extras, a blurred one shows the blur dialog.
 */
class DisbursementPhotoPreviewActivity : BaseCameraPreviewActivity<ActivityDisbursementPhotoPreviewBinding>() {

    /**
     * Assigned in setupCamera; the handlers test isInitialized because a tap can come before that.
     */
    lateinit var imageCapture: ImageCapture
    private lateinit var outputDirectory: File
    /**
     * Enabled in setupCamera and disabled in onDestroy, before the activity is torn down.
     */
    private var orientationListener: StartCameraOrientationListener? = null

    private val eventTracker by lazy(DisbursementEventTrackerProvider(this, null, null))
    private val blurDetectionEngine by lazy(BlurDetectionEngineProvider(this, null, null))

    /**
     * Registered as a property initializer so it exists before the activity starts, as
     * registerForActivityResult requires.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // The review screen's success closes this screen too; anything else lets the user retake.
            if (result.resultCode == RESULT_OK) {
                setResult(RESULT_OK)
                finish()
            }
        }

    override fun getViewBinding(): ActivityDisbursementPhotoPreviewBinding =
        ActivityDisbursementPhotoPreviewBinding.inflate(layoutInflater)

    override fun setupView() {
        // Local to setupView and captured by the flash handler, so the flash starts off each time
        // setupView runs.
        var isFlashOn = false
        // The position extra, or 0 when it is absent, is formatted into the title string.
        binding.tvTitle.text = getString(R.string.l, intent.getIntExtra("position", 0))
        binding.ivBack.setOnClickListener { onBackPressed() }
        binding.btnCapture.setOnClickListener {
            if (!::imageCapture.isInitialized) return@setOnClickListener
            // The progress bar stays visible until the capture callback runs.
            binding.progressBar.visibility = View.VISIBLE
            takePhoto(imageCapture, outputDirectory) { results, photoFile ->
                val uri = results.savedUri ?: Uri.fromFile(photoFile)
                // The path comes from the save result's Uri, or from the photo file's own Uri when
                // the result carries none. A Uri that can't be resolved yields an empty path,
                // which still goes to the blur check.
                val imgPath = ContentUriUtils.getPath(this, uri).orEmpty()
                if (checkImageQuality(imgPath)) {
                    // Forwards the caller's extras unchanged along with the new image path. When
                    // absent, documentId is null; loanId, imageId and position fall back to 0;
                    // isDocumentEdited to false; and blurThreshold to 40.
                    val review = Intent(this, DisbursementPhotoReviewActivity::class.java).apply {
                        putExtra("documentId", intent.getStringExtra("documentId"))
                        putExtra("loanId", intent.getIntExtra("loanId", 0))
                        putExtra("imageId", intent.getIntExtra("imageId", 0))
                        putExtra("imgPath", imgPath)
                        putExtra("isDocumentEdited", intent.getBooleanExtra("isDocumentEdited", false))
                        putExtra("position", intent.getIntExtra("position", 0))
                        putExtra("blurThreshold", intent.getIntExtra("blurThreshold", 40))
                    }
                    resultLauncher.launch(review)
                } else {
                    showBlurDialog()
                }
                // Hidden after either branch, so a blurred photo leaves the screen ready for
                // another capture.
                binding.progressBar.visibility = View.GONE
            }
        }
        binding.ivFlash.setOnClickListener {
            if (::imageCapture.isInitialized) {
                isFlashOn = !isFlashOn
                // The new mode applies to captures taken after the toggle.
                imageCapture.flashMode = if (isFlashOn) ImageCapture.FLASH_MODE_ON else ImageCapture.FLASH_MODE_OFF
                binding.ivFlash.setImageDrawable(
                    ContextCompat.getDrawable(this, if (isFlashOn) R.drawable.ic_flash_on else R.drawable.ic_flash_off)
                )
            }
        }
    }

    override fun setupCamera() {
        imageCapture = ImageCapture.Builder().build()
        outputDirectory = getOutputDirectory(R.string.contract_folder_name)
        val providerFuture = ProcessCameraProvider.getInstance(this)
        providerFuture.addListener({
            val provider = providerFuture.get()
            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(binding.previewView.surfaceProvider)
            // Clearing earlier bindings first lets this callback bind preview and capture again
            // without conflicting with use cases already bound.
            provider.unbindAll()
            val camera = provider.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, preview, imageCapture)
            binding.previewView.viewTreeObserver.addOnGlobalLayoutListener(
                StartCameraAfterMeasuredListener(binding.previewView, this, camera)
            )
        }, ContextCompat.getMainExecutor(this))
        orientationListener = StartCameraOrientationListener(this).apply { enable() }
    }

    override fun onDestroy() {
        orientationListener?.disable()
        super.onDestroy()
    }

    /**
     * The success callback tracks the inverse of isBlur along with the score and process values.
     * The error callback tracks a failed check with the error message.
     */
    private fun checkImageQuality(imgPath: String): Boolean =
        blurDetectionEngine.isSharp(imgPath, { _, data ->
            eventTracker.trackBlurDetection(!data.isBlur, "preview form akad", "-", data.score.toString(), data.process.toString())
        }, {
            eventTracker.trackBlurDetection(false, "preview form akad", it.message.toString(), "-", "")
        })

    private fun showBlurDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.dialog_blur_image)
        // A transparent window background lets the dialog layout's own shape show, and
        // WRAP_CONTENT sizes the window to it.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.findViewById<TextView>(R.id.tv_blur_message).text = getString(R.string.blur_image_message)
        // Closing only dismisses the dialog; the camera stays bound for a retake.
        dialog.findViewById<LinearLayout>(R.id.btn_close).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
}
