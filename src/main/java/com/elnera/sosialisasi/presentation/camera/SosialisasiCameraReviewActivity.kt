/*
 * Shows a just-captured photo for review and lets the user retake it or save it. setupView reads
 * the imgPath, taskId and documentId extras and passes them to the view model as
 * OnActivityStarted. Button clicks are also sent to the view model as events. The view model
 * answers with ShowImage, Retake or FinishScreen effects, which handleViewEffect routes to the
 * private methods here. The shown File is kept in imageFile, and every back or up navigation
 * deletes that file before leaving.
 */
package com.elnera.sosialisasi.presentation.camera

import android.app.Activity
import android.net.Uri
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.elnera.common.base.BaseActivity
import com.elnera.common.custom.CustomSnackBar
import com.elnera.common.helper.SingleEvent
import com.elnera.common.helper.loadImageWithUri
import com.elnera.sosialisasi.R
import com.elnera.sosialisasi.databinding.ActivitySosialisasiCameraReviewBinding
import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.File
import org.koin.androidx.viewmodel.ext.android.viewModel

@Instrumented
class SosialisasiCameraReviewActivity : BaseActivity<ActivitySosialisasiCameraReviewBinding>() {

    private val viewModel: SosialisasiCameraReviewViewModel by viewModel()
    private var imageFile: File? = null
    /**
     * A missing extra becomes an empty string, which the view model then stores and passes on when
     * saving.
     */
    private val documentId by lazy {
        intent.getStringExtra("documentId") ?: ""
    }

    // Going back discards the captured file so the camera can take a new one
    private fun retake() {
        // imageFile is set only when showImage got a non-empty path, so with no image the screen
        // stays open and only a toast appears.
        if (imageFile != null) {
            onBackPressed()
        } else Toast.makeText(this, getString(R.string.msg_image_unavailable), Toast.LENGTH_LONG).show()
    }

    private fun setupActionBar() = with(binding) {
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    private fun showImage(data: String) {
        with(binding) {
            // An empty path leaves imageFile null and disables the save button, so a save event
            // cannot be sent without an image.
            if (data.isNotEmpty()) {
                File(data).also {
                    imageFile = it
                    this@SosialisasiCameraReviewActivity.loadImageWithUri(imageView, Uri.fromFile(it))
                }
                secondButton.apply {
                    isEnabled = true
                    setBackgroundResource(R.drawable.bg_button_active)
                    setTextColor(
                        ContextCompat.getColor(this@SosialisasiCameraReviewActivity, R.color.color_button_text_active)
                    )
                }
            } else {
                CustomSnackBar.make(
                    window.decorView.rootView as ViewGroup,
                    false,
                    getString(R.string.msg_image_unavailable)
                ).show()
                secondButton.apply {
                    isEnabled = false
                    setBackgroundResource(R.drawable.bg_button_inactive)
                    setTextColor(
                        ContextCompat.getColor(this@SosialisasiCameraReviewActivity, R.color.color_button_text_inactive)
                    )
                }
            }
        }
    }

    private fun finishWithResult() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun setupListeners() = with(binding) {
        firstButton.setOnClickListener {
            viewModel.dispatchEvent(SosialisasiCameraReviewViewModel.ViewEvent.OnButtonRetakeClicked)
        }

        secondButton.setOnClickListener {
            viewModel.dispatchEvent(SosialisasiCameraReviewViewModel.ViewEvent.OnButtonSaveClicked)
        }
    }

    private fun handleViewEffect(event: SingleEvent<SosialisasiCameraReviewViewModel.ViewEffect>) {
        // Only a non-null result is acted on. When getContentIfNotHandled returns null, the effect
        // is ignored.
        event.getContentIfNotHandled()?.let {
            when (it) {
                is SosialisasiCameraReviewViewModel.ViewEffect.FinishScreen -> finishWithResult()
                is SosialisasiCameraReviewViewModel.ViewEffect.Retake -> retake()
                is SosialisasiCameraReviewViewModel.ViewEffect.ShowImage -> showImage(it.imgPath)
            }
        }
    }

    private fun observeViewEffect() {
        viewModel.viewEffect.observe(this) { handleViewEffect(it) }
    }

    override fun onBackPressed() {
        // The file is deleted before super so that it is removed on every back exit, including up
        // navigation. When no image was shown, nothing is deleted.
        imageFile?.delete()
        super.onBackPressed()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up goes through onBackPressed so the captured file is discarded the same way as with the
        // back button.
        onBackPressed()
        return true
    }

    override fun setupView() {
        setupActionBar()
        val imgPath = intent.getStringExtra("imgPath") ?: ""
        // A missing taskId arrives as 0.
        val taskId = intent.getIntExtra("taskId", 0)
        // Dispatching before observeViewEffect still works, because LiveData delivers its latest
        // value, here ShowImage, to the observer when it becomes active.
        viewModel.dispatchEvent(
            SosialisasiCameraReviewViewModel.ViewEvent.OnActivityStarted(
                taskId,
                imgPath,
                documentId
            )
        )
        setupListeners()
        observeViewEffect()
    }

    override fun getViewBinding(): ActivitySosialisasiCameraReviewBinding {
        return ActivitySosialisasiCameraReviewBinding.inflate(layoutInflater)
    }
}
