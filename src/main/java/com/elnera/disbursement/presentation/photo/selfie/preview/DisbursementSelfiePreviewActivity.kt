/*
 * Captures a geotagged selfie and passes the processed result back to the screen that opened this
 * one. setupCamera builds the ImageCapture use case, starts the preview and picks the output
 * folder. setupView sends Init with the loan id, asks for the last known location, wires the
 * buttons and observes the view model. On capture, the saved file is decoded with its orientation
 * applied. The on-screen geotag panel is then drawn over the bottom tenth of the image, and the
 * bitmap goes to the view model. The view model answers with GoToSelfieResult, which opens the
 * result screen, or ShowErrorMessage. A RESULT_OK from the result screen is relayed unchanged to
 * this activity's caller.
 */
package com.elnera.disbursement.presentation.photo.selfie.preview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.location.Location
import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import com.elnera.common.base.BaseCameraPreviewActivity
import com.elnera.common.connection.model.LocationData
import com.elnera.common.extensions.getSerializableOrNull
import com.elnera.common.extensions.setGone
import com.elnera.common.extensions.setVisible
import com.elnera.common.extensions.showToastFromActivity
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.BitmapHelper
import com.elnera.common.helper.ContentUriUtils
import com.elnera.common.helper.DisplayHelper
import com.elnera.common.helper.LocationHelper
import com.elnera.common.helper.SingleEvent
import com.elnera.common.utils.getOutputDirectory
import com.elnera.common.utils.startCamera
import com.elnera.common.utils.takePhoto
import com.elnera.disbursement.R
import com.elnera.disbursement.databinding.ActivityDisbursementSelfiePreviewBinding
import com.elnera.disbursement.presentation.photo.selfie.result.DisbursementSelfieResultActivity
import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.koin.androidx.viewmodel.ext.android.viewModel

@Instrumented
class DisbursementSelfiePreviewActivity<VB : ActivityDisbursementSelfiePreviewBinding> :
    BaseCameraPreviewActivity<VB>() {
    private val viewModel by viewModel<DisbursementSelfiePreviewViewModel>()
    /**
     * Set only in setupCamera. Capture and camera switching check isInitialized, so a tap that
     * comes before setup does nothing.
     */
    private lateinit var imageCapture: ImageCapture
    private lateinit var outputDirectory: File
    private lateinit var cameraExecutor: ExecutorService

    /**
     * Starts on the back camera. switchCamera flips between the two default selectors.
     */
    private var cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

    companion object {
        /**
         * The extra is stored under "loanId", the same key setupView reads.
         */
        fun createIntent(context: Context, loanId: Int): Intent {
            return Intent(context, DisbursementSelfiePreviewActivity::class.java).apply {
                putExtra("loanId", loanId)
            }
        }
    }

    override fun getViewBinding(): VB {
        return ActivityDisbursementSelfiePreviewBinding.inflate(layoutInflater) as VB
    }

    override fun setupCamera() {
        imageCapture = ImageCapture.Builder().build()

        startCamera(binding.viewFinder, imageCapture, cameraSelector)

        outputDirectory = getOutputDirectory(R.string.selfie_folder_name)

        cameraExecutor = Executors.newSingleThreadExecutor()
    }

    override fun setupView() {
        // extras may be null, so loanId is an Int?. It is passed through toIntOrZero before going
        // into Init.
        val loanId = intent.extras?.getInt("loanId")
        viewModel.processEvent(DisbursementSelfiePreviewViewModel.ViewEvent.Init(loanId.toIntOrZero()))

        // The location arrives asynchronously, so the address and coordinate texts fill in after
        // the screen is already showing.
        requestLocation()

        binding.backButton.setOnClickListener { handleBackClick() }
        binding.switchCameraButton.setOnClickListener { switchCamera() }
        binding.captureButton.setOnClickListener { takePhotoClicked() }

        viewModel.viewEffect.observe(this) { handleViewEffect(it) }
        viewModel.stateLiveData.observe(this) { renderState(it) }
    }

    private fun handleViewEffect(event: SingleEvent<DisbursementSelfiePreviewViewModel.ViewEffect>?) {
        // Only content that has not been handled yet is acted on.
        event?.getContentIfNotHandled()?.let {
            when (it) {
                is DisbursementSelfiePreviewViewModel.ViewEffect.GoToSelfieResult -> {
                    // This undoes what takePhotoClicked did, so the user can take another picture
                    // after coming back from the result screen.
                    binding.captureButton.isEnabled = true
                    binding.progressBar.setGone()

                    // These extra keys match the ones onResultReceived reads back from the result
                    // screen's reply.
                    val intent = Intent(this, DisbursementSelfieResultActivity::class.java).apply {
                        putExtra("imgPath", it.path)
                        putExtra("chosenLocation", it.location)
                        putExtra("timestamp", it.timestamp)
                    }
                    resultLauncher.launch(intent)
                }
                is DisbursementSelfiePreviewViewModel.ViewEffect.ShowErrorMessage -> {
                    showToastFromActivity(it.message)
                    binding.captureButton.isEnabled = true
                    binding.progressBar.setGone()
                }
            }
        }
    }

    private fun renderState(state: DisbursementSelfiePreviewViewModel.ViewState) {
        binding.dateText.text = state.date
        binding.timeText.text = state.time
        // With no address the text is empty. Otherwise it is formatted from the locality and
        // country name.
        binding.addressText.text =
            state.address?.let { getString(R.string.geotag_address_format, it.locality, it.countryName) }.orEmpty()
    }

    private fun handleBackClick() {
        onBackPressed()
    }

    private fun switchCamera() {
        // Any selector other than the two defaults is left unchanged.
        cameraSelector = if (cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA) {
            CameraSelector.DEFAULT_FRONT_CAMERA
        } else if (cameraSelector == CameraSelector.DEFAULT_FRONT_CAMERA) {
            CameraSelector.DEFAULT_BACK_CAMERA
        } else {
            cameraSelector
        }
        // The camera restarts with the same ImageCapture, so the capture button keeps working
        // after the switch.
        if (::imageCapture.isInitialized) {
            startCamera(binding.viewFinder, imageCapture, cameraSelector)
        }
    }

    private fun takePhotoClicked() {
        // Disabling the button blocks a second capture while this one is processed;
        // GoToSelfieResult and ShowErrorMessage enable it again.
        if (::imageCapture.isInitialized) {
            binding.captureButton.isEnabled = false
            binding.progressBar.setVisible()
            takePhoto(imageCapture, outputDirectory) { output, photoFile ->
                handleCapturedPhoto(output, photoFile)
            }
        }
    }

    private fun handleCapturedPhoto(
        output: ImageCapture.OutputFileResults,
        photoFile: File
    ) {
        // If savedUri is null, the Uri is built from the photo file instead.
        val savedUri = output.savedUri ?: Uri.fromFile(photoFile)
        val path = ContentUriUtils.getPath(this, savedUri)
        // A null path is passed as an empty string. If decoding or watermarking yields null, the
        // else branch shows an error and leaves the screen.
        var processedBitmap = BitmapHelper.decodeBitmapWithOrientation(path ?: "")
        processedBitmap = processedBitmap?.let { applyWatermark(it) }

        if (processedBitmap != null) {
            viewModel.processEvent(
                DisbursementSelfiePreviewViewModel.ViewEvent.OnWatermarkAdded(
                    processedBitmap,
                    this
                )
            )
        } else {
            val errMessage = getString(R.string.error_process_photo)
            showToastFromActivity(errMessage)
            onBackPressed()
        }
    }

    /**
     * The view must have a nonzero width and height, because Bitmap.createBitmap rejects sizes of
     * zero or less.
     */
    private fun drawViewToBitmap(view: View): Bitmap {
        // Laying the view out at the origin makes it draw into the bitmap's top-left corner. This
        // moves the live view, so applyWatermark restores its bounds afterwards.
        view.layout(0, 0, view.width, view.height)
        val returnedBitmap =
            Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(returnedBitmap)
        view.draw(canvas)
        return returnedBitmap
    }

    private fun applyWatermark(originalImage: Bitmap): Bitmap? {
        // The bounds are saved here because drawViewToBitmap relays the panel out at 0,0. They are
        // put back at the end of this method.
        val watermarkLeft = binding.geotagDetail.left
        val watermarkTop = binding.geotagDetail.top
        val watermarkRight = binding.geotagDetail.right
        val watermarkBottom = binding.geotagDetail.bottom

        val realWidth = originalImage.width
        val realHeight = originalImage.height
        // The image is scaled to its own size, so the pixel dimensions do not change.
        val resizedImage = Bitmap.createScaledBitmap(originalImage, realWidth, realHeight, false)

        // Canvas needs a mutable bitmap, hence the mutable copy. If the bitmap's config is null,
        // resultImage and canvas stay null and the method returns null.
        val resultImage = resizedImage.config?.let { resizedImage.copy(it, true) }
        val watermarkBitmap = drawViewToBitmap(binding.geotagDetail)

        val canvas = resultImage?.let { Canvas(it) }
        // The original is drawn over the whole canvas. Both have the same size, so pixels map one
        // to one.
        canvas?.drawBitmap(
            originalImage,
            null,
            RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat()),
            null
        )

        // The geotag overlay covers the bottom tenth of the image.
        canvas?.drawBitmap(
            watermarkBitmap,
            Rect(0, 0, watermarkBitmap.width, watermarkBitmap.height),
            RectF(
                0f,
                canvas.height.toFloat() - (canvas.height / 10),
                canvas.width.toFloat(),
                canvas.height.toFloat()
            ),
            null
        )

        // Put the geotag panel back where it was on screen.
        binding.geotagDetail.layout(
            watermarkLeft,
            watermarkTop,
            watermarkRight,
            watermarkBottom
        )
        return resultImage
    }

    private fun requestLocation() {
        LocationHelper.fetchLastLocation(
            context = this,
            onSuccess = { location ->
                onLocationReceived(location)
            }
        )
    }

    private fun onLocationReceived(location: Location?) {
        // A null location is ignored, so the address and coordinate texts stay as they were.
        if (location != null) {
            viewModel.processEvent(DisbursementSelfiePreviewViewModel.ViewEvent.SetLocationAndAddress(location))
            binding.coordinatesText.text =
                DisplayHelper.formatCoordinates(location)
        }
    }

    /**
     * Registered while the activity is being constructed, since the Activity Result API requires
     * registration before the activity reaches STARTED.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onResultReceived(result)
        }

    private fun onResultReceived(result: ActivityResult) {
        // Any other result code is ignored, and the user stays on the camera screen.
        if (result.resultCode == Activity.RESULT_OK) {
            val path = result.data?.getStringExtra("imgPath")
            val location = result.data?.getSerializableOrNull<LocationData>("chosenLocation")
            val timestamp = result.data?.getStringExtra("timestamp")

            // The same three keys are passed on, so the caller reads the result screen's values
            // directly.
            val resultIntent = Intent().apply {
                putExtra("imgPath", path)
                putExtra("chosenLocation", location)
                putExtra("timestamp", timestamp)
            }
            setResult(Activity.RESULT_OK, resultIntent)

            finish()
        }
    }
}
