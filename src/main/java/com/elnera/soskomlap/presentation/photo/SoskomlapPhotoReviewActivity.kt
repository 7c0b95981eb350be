/*
 * Shows a just-captured photo for review and lets the user approve it or discard it. Every button
 * click goes to the view model as an event, and every navigation step comes back from it as a
 * one-shot effect. setupView reads the image path, document id and task id from the launching
 * intent and sends them in OnActivityStarted before listeners and the effect observer are
 * attached. LiveData still delivers the ShowImage value already set, because it replays its
 * current value to a new observer once the activity is started. Approving closes with RESULT_OK,
 * while retake, back and the up arrow delete the photo file first.
 */
package com.elnera.soskomlap.presentation.photo

import android.app.Activity
import android.net.Uri
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.elnera.common.base.BaseActivity
import com.elnera.common.custom.CustomSnackBar
import com.elnera.common.helper.loadImageWithUri
import com.elnera.soskomlap.R
import com.elnera.soskomlap.databinding.ActivitySoskomlapPhotoReviewBinding
import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.File
import org.koin.androidx.viewmodel.ext.android.viewModel

@Instrumented
class SoskomlapPhotoReviewActivity : BaseActivity<ActivitySoskomlapPhotoReviewBinding>() {
    private val viewModel: SoskomlapPhotoReviewViewModel by viewModel()
    /**
     * Set only when a non-empty path is shown; retakePhoto checks it to decide whether there is
     * anything to discard, and onBackPressed deletes it.
     */
    private var photoFile: File? = null

    private fun showPhoto(path: String) {
        // An empty path arrives when the intent had no "imgPath" extra, because setupView
        // substitutes "" for a missing value.
        if (path.isNotEmpty()) {
            photoFile = File(path)
            val uri = Uri.fromFile(photoFile)
            loadImageWithUri(binding.capturedImage, uri)
            binding.btnCApprove.isEnabled = true
            binding.btnCApprove.setBackgroundResource(R.drawable.bg_button_enabled)
            binding.btnCApprove.setTextColor(ContextCompat.getColor(this, R.color.button_text_enabled))
        } else {
            val rootView = window.decorView.rootView as ViewGroup
            CustomSnackBar.make(
                rootView,
                false,
                getString(R.string.message_photo_unavailable)
            ).show()

            // Approval is disabled here so that the save event, which would send an empty path to
            // the use case, cannot be triggered from this button.
            binding.btnCApprove.isEnabled = false
            binding.btnCApprove.setBackgroundResource(R.drawable.bg_button_disabled)
            binding.btnCApprove.setTextColor(ContextCompat.getColor(this, R.color.button_text_disabled))
        }
    }

    private fun finishWithResult() {
        // RESULT_OK lets the caller tell approval apart from back navigation, which leaves the
        // default canceled result.
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun setupListeners() {
        binding.btnCDismiss.setOnClickListener {
            viewModel.onEvent(SoskomlapPhotoReviewViewModel.ViewEvent.OnButtonRetakeClicked)
        }

        binding.btnCApprove.setOnClickListener {
            viewModel.onEvent(SoskomlapPhotoReviewViewModel.ViewEvent.OnButtonSaveClicked)
        }
    }

    private fun observeViewEffects() {
        // The null branch covers events whose content getContentIfNotHandled no longer hands out,
        // so a consumed effect does not run twice.
        viewModel.viewEffect.observe(this) { event ->
            when (val effect = event.getContentIfNotHandled()) {
                is SoskomlapPhotoReviewViewModel.ViewEffect.FinishScreen -> finishWithResult()
                is SoskomlapPhotoReviewViewModel.ViewEffect.Retake -> retakePhoto()
                is SoskomlapPhotoReviewViewModel.ViewEffect.ShowImage -> showPhoto(effect.imgPath)
                null -> Unit
            }
        }
    }

    private fun retakePhoto() {
        // Retake closes the screen only when a photo was shown; without a file there is nothing to
        // discard, and the unavailable message is repeated as a toast.
        if (photoFile != null) {
            onBackPressed()
        } else {
            Toast.makeText(
                this,
                getString(R.string.message_photo_unavailable),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar2)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    override fun onBackPressed() {
        // Deleting here makes back, the up arrow and retake all discard the captured file, while
        // finishWithResult calls finish directly and keeps it.
        photoFile?.delete()
        super.onBackPressed()
    }

    /**
     * Returning true marks up navigation as handled after onBackPressed has already closed the
     * screen.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun getViewBinding() = ActivitySoskomlapPhotoReviewBinding.inflate(layoutInflater)

    override fun setupView() {
        setupToolbar()
        // Missing extras become "" and 0, so the view model always gets a non-null path and task
        // id.
        val imgPath = intent.getStringExtra("imgPath") ?: ""
        val documentId = intent.getStringExtra("documentId") ?: ""
        val taskId = intent.getIntExtra("taskId", 0)
        viewModel.onEvent(
            SoskomlapPhotoReviewViewModel.ViewEvent.OnActivityStarted(
                taskId, imgPath, documentId
            )
        )
        setupListeners()
        observeViewEffects()
    }
}
