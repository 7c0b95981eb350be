/*
 * Camera screen that captures one disbursement photo, checks it for blur and passes a sharp photo
 * on to the review screen. setupCamera creates the ImageCapture, starts the back camera and sets
 * the output directory. The capture and flash listeners ignore taps until that has happened. A
 * sharp shot opens the review screen with this screen's extras forwarded. When the review screen
 * returns RESULT_OK, this screen reports RESULT_OK and finishes. A blurred shot shows a dialog and
 * leaves the camera open for another try.
 */
package com.elnera.gradloan.presentation.disbursement.photo.preview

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
import androidx.core.content.ContextCompat
import com.elnera.common.base.BaseCameraPreviewActivity
import com.elnera.common.helper.ContentUriUtils
import com.elnera.common.imagequalitycheck.blurDetection.BlurDetectionEngine
import com.elnera.common.utils.getOutputDirectory
import com.elnera.common.utils.isSharp
import com.elnera.common.utils.startCamera
import com.elnera.common.utils.takePhoto
import com.elnera.disbursementpublic.databinding.ActivityDisbursementPhotoPreviewBinding
import com.elnera.disbursementpublic.helper.DisbursementEventTracker
import com.elnera.gradloan.R
import com.elnera.gradloan.presentation.disbursement.photo.review.GraduationLoanDisbursementPhotoReviewActivity
import com.elnera.superapppublic.config.ConfigManager
import org.koin.android.ext.android.inject
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class GraduationLoanDisbursementPhotoPreviewActivity : BaseCameraPreviewActivity<ActivityDisbursementPhotoPreviewBinding>() {

    private lateinit var cameraExecutor: ExecutorService
    private lateinit var imageCapture: ImageCapture
    private lateinit var outputDirectory: File

    private val configManager: ConfigManager by inject()
    private val eventTracker: DisbursementEventTracker by inject()
    private val blurDetectionEngine: BlurDetectionEngine by inject()

    /**
     * Registered in a field initializer, so it exists before the activity starts, as the Activity
     * Result API requires. Any result other than RESULT_OK keeps this screen open for a retake.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                setResult(RESULT_OK)
                finish()
            }
        }

    override fun onDestroy() {
        super.onDestroy()
        if (::cameraExecutor.isInitialized) {
            cameraExecutor.shutdown()
        }
    }

    override fun getViewBinding(): ActivityDisbursementPhotoPreviewBinding = ActivityDisbursementPhotoPreviewBinding.inflate(layoutInflater)

    override fun setupView() {
        val pos = intent.getIntExtra("position", 0)
        // This is a local captured by the flash listener, so the flash state lives only in that
        // closure and starts off each time setupView runs.
        var isFlashOn = false
        binding.tvTitle.text = getString(R.string.photo_preview_title, pos)
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        binding.btnCapture.setOnClickListener {
            // Stops a capture before setupCamera has assigned imageCapture.
            if (!::imageCapture.isInitialized) return@setOnClickListener
            binding.progressBar.visibility = View.VISIBLE
            takePhoto(imageCapture, outputDirectory) { results, photoFile ->
                val uri = results.savedUri ?: Uri.fromFile(photoFile)
                // Defaults to 40 when absent. The check in this class does not use it; it is only
                // forwarded to the review screen.
                val blurThreshold = intent.getIntExtra("blurThreshold", 40)
                val imgPath = ContentUriUtils.getPath(this, uri)
                // A path that cannot be resolved becomes an empty string and goes through the same
                // blur check.
                if (checkImageQuality(imgPath.orEmpty())) {
                    val imageId = intent.getIntExtra("imageId", 0)
                    val loanId = intent.getIntExtra("loanId", 0)
                    val isDocumentEdited = intent.getBooleanExtra("isDocumentEdited", false)
                    val position = intent.getIntExtra("position", 0)
                    // This local named intent shadows the activity's intent. For that reason,
                    // every extra is read from the incoming intent above this line.
                    val intent = Intent(this, GraduationLoanDisbursementPhotoReviewActivity::class.java).apply {
                        putExtra("loanId", loanId)
                        putExtra("imageId", imageId)
                        putExtra("imgPath", imgPath)
                        putExtra("isDocumentEdited", isDocumentEdited)
                        putExtra("position", position)
                        putExtra("blurThreshold", blurThreshold)
                    }
                    resultLauncher.launch(intent)
                } else {
                    showBlurDialog()
                }
                // Runs on both branches, so the spinner clears whether the review screen opens or
                // the dialog shows.
                binding.progressBar.visibility = View.GONE
            }
        }

        binding.ivFlash.setOnClickListener {
            // Ignore taps until the camera has been set up
            if (::imageCapture.isInitialized) {
                // Each tap flips between FLASH_MODE_OFF and FLASH_MODE_ON and swaps the icon to
                // match. Later captures use the new mode.
                if (isFlashOn) {
                    isFlashOn = false
                    imageCapture.flashMode = ImageCapture.FLASH_MODE_OFF
                    binding.ivFlash.setImageDrawable(
                        ContextCompat.getDrawable(this, R.drawable.ic_flash_off))
                } else {
                    isFlashOn = true
                    imageCapture.flashMode = ImageCapture.FLASH_MODE_ON
                    binding.ivFlash.setImageDrawable(
                        ContextCompat.getDrawable(this, R.drawable.ic_flash_on))
                }
            }
        }
    }

    override fun setupCamera() {
        imageCapture = ImageCapture.Builder().build()

        startCamera(
            binding.viewFinder,
            imageCapture,
            CameraSelector.DEFAULT_BACK_CAMERA
        )

        outputDirectory = getOutputDirectory(R.string.app_name)
        cameraExecutor = Executors.newSingleThreadExecutor()
    }

    private fun checkImageQuality(imgPath: String): Boolean {
        // The boolean returned by isSharp decides the navigation. The first callback logs the
        // outcome as sharp = !isBlur, with the score and process. The error callback logs the
        // capture as not sharp, along with the exception message.
        return blurDetectionEngine.isSharp(imgPath, { bitmap, blurDetectionData ->
            eventTracker.trackBlurDetection(!blurDetectionData.isBlur, "preview form akad", "-", blurDetectionData.score.toString(), blurDetectionData.process.toString())
        }, {
            eventTracker.trackBlurDetection(false, "preview form akad", it.message.toString(), "-", "")
        })
    }

    private fun showBlurDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The dialog can be dismissed with the back key as well as with the close button.
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.dialog_blur_image)

        // The window background is made transparent so that only the layout's own background
        // shows. The window is sized to wrap its content.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val title = dialog.findViewById<TextView>(R.id.tv_title)
        val dismissButton = dialog.findViewById<LinearLayout>(R.id.btn_close)
        val messageText = getString(R.string.blur_image_message)
        title.text = messageText
        dismissButton.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }
}
