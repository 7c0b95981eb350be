/*
 * A full-screen camera screen that passes user taps to KtpCameraViewModel as events and carries
 * out the one-shot effects the view model sends back. setupView must run first: it builds the
 * ImageCapture use case before the start event is sent and before effects are observed, because
 * the StartCamera branch dereferences it with !!. A StartCamera effect binds the preview to the
 * chosen lens. TakePhoto saves an image to the output directory and hands the saved Uri and file
 * back to the view model. FinishWithResult returns the image string to the caller under the
 * imgSource key.
 */
package com.elnera.common.ui.ktpcamera

import android.content.Intent
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import com.elnera.common.R
import com.elnera.common.base.BaseActivity
import com.elnera.common.databinding.ActivityKtpCameraBinding
import com.elnera.common.extensions.valueOrDefault
import com.elnera.common.utils.getOutputDirectory
import com.elnera.common.utils.startCamera
import com.elnera.common.utils.takePhoto
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class KtpCameraActivity : BaseActivity<ActivityKtpCameraBinding>() {

    private val viewModel by viewModel<KtpCameraViewModel>()
    private var imageCapture: ImageCapture? = null

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            // The toolbar title comes from the optional title extra, with a string resource passed
            // in as the default.
            title = intent.extras?.getString("title").valueOrDefault(
                getString(R.string.y)
            )
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
    }

    /**
     * This when is exhaustive over the camera state, so a new state will not compile until it gets
     * a lens here.
     */
    private fun selectCameraSelector(state: KtpCameraViewModel.CameraState): CameraSelector =
        when (state) {
            KtpCameraViewModel.CameraState.BACK -> CameraSelector.DEFAULT_BACK_CAMERA
            KtpCameraViewModel.CameraState.FRONT -> CameraSelector.DEFAULT_FRONT_CAMERA
        }

    private fun finishWithResult(imgSource: String) {
        val intent = Intent().apply {
            putExtra("imgSource", imgSource)
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun setupView() {
        imageCapture = ImageCapture.Builder().build()

        viewModel.handleEvent(KtpCameraViewModel.ViewEvent.OnSetupViewStarted)

        setupToolbar()
        setupClickListeners()
        observeViewEffects()
    }

    override fun getViewBinding(): ActivityKtpCameraBinding =
        ActivityKtpCameraBinding.inflate(layoutInflater)

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar up arrow behaves exactly like the back button.
        onBackPressed()
        return true
    }

    private fun observeViewEffects() {
        viewModel.viewEffect.observe(this) {
            // A wrapped effect is acted on only if getContentIfNotHandled returns it, so an effect
            // that was already handled is skipped.
            it.getContentIfNotHandled()?.let { viewEffect ->
                when (viewEffect) {
                    KtpCameraViewModel.ViewEffect.BackToPreviousScreen -> finish()
                    is KtpCameraViewModel.ViewEffect.TakePhoto -> takePhoto(
                        imageCapture,
                        getOutputDirectory(R.string.b)
                    ) { output, photoFile ->
                        viewModel.handleEvent(
                            KtpCameraViewModel.ViewEvent.OnPhotoTaken(
                                output.savedUri,
                                photoFile
                            )
                        )
                    }
                    is KtpCameraViewModel.ViewEffect.FinishWithResult -> finishWithResult(
                        viewEffect.imageUri
                    )
                    is KtpCameraViewModel.ViewEffect.StartCamera -> try {
                        // If binding the camera fails, the error is only logged at debug level and
                        // the screen stays open without a preview.
                        startCamera(
                            binding.cameraView,
                            imageCapture!!,
                            selectCameraSelector(viewEffect.cameraState)
                        )
                    } catch (e: Exception) {
                        Timber.d(e)
                    }
                }
            }
        }
    }

    /**
     * Both listeners only forward events to the view model; the camera reacts later, through the
     * effects observed above.
     */
    private fun setupClickListeners() = binding.apply {
        shapeableImage.setOnClickListener {
            viewModel.handleEvent(KtpCameraViewModel.ViewEvent.OnTakePhotoIconClicked)
        }
        imageTwo.setOnClickListener {
            viewModel.handleEvent(KtpCameraViewModel.ViewEvent.OnSwitchCameraIconClicked)
        }
    }

}
