/*
 * Shows the image passed in the launching intent and lets the user replace it through the image
 * selection sheet. setupView reads the intent extras, sends them to FppmReviewViewModel as OnInit,
 * and then wires the click handlers and the effect observer. A tap on the review image goes to the
 * view model as OnEditClicked. The view model answers with a ShowImageSelectBottomSheet effect,
 * which opens the sheet. When the sheet posts its fragment result, the activity finishes with
 * RESULT_OK.
 */
package com.elnera.ukval.ui.fppm.review

import com.elnera.common.base.BaseActivity
import com.elnera.common.helper.loadImageWithUrl
import com.elnera.ukval.R
import com.elnera.ukval.databinding.ActivityFppmReviewBinding
import com.elnera.ukval.domain.enums.FppmType
import com.elnera.ukval.ui.fppm.sheet.BottomSheetUkValImageSelectRevamp
import org.koin.androidx.viewmodel.ext.android.viewModel

class FppmReviewActivity : BaseActivity<ActivityFppmReviewBinding>() {

    override fun getViewBinding() = ActivityFppmReviewBinding.inflate(layoutInflater)

    private val viewModel: FppmReviewViewModel by viewModel()

    /**
     * Read lazily, on the first sheet opened. A missing extra becomes an empty string, which is
     * still passed to the sheet.
     */
    private val documentId by lazy { intent.getStringExtra(KEY_DOCUMENT_ID) ?: "" }

    override fun setupView() {
        // Missing extras default to 0, so a position of 0 selects R.string.p for the title and
        // MITRA in the view model.
        val taskId = intent.getIntExtra(KEY_TASK_ID, 0)
        val position = intent.getIntExtra(KEY_POSITION, 0)
        val imgPath = intent.getStringExtra(KEY_IMG_PATH) ?: ""

        viewModel.dispatch(FppmReviewViewModel.ViewEvent.OnInit(taskId, position))
        // Registered on each creation, so an image sheet shown again after a rotation still ends
        // the review once a photo is taken or picked.
        supportFragmentManager.setFragmentResultListener(BottomSheetUkValImageSelectRevamp.REQUEST_KEY, this) { _, _ ->
            finishWithResult()
        }

        // This must follow the same position rule as the view model: position 0 gives R.string.p,
        // and any other value, such as 3, gives R.string.r.
        binding.header.title.setText(
            getString(if (position == 0) R.string.p else R.string.r)
        )
        loadImageWithUrl(binding.imgPreview, imgPath)

        setupListeners()
        observeViewEffect()
    }

    private fun setupListeners() {
        binding.reviewImg.setOnClickListener {
            viewModel.dispatch(FppmReviewViewModel.ViewEvent.OnEditClicked)
        }

        // Finishes without calling setResult, so the caller gets the default RESULT_CANCELED.
        binding.header.backButton.setOnClickListener { finish() }
    }

    private fun observeViewEffect() {
        // A null content is ignored, so only an effect not yet handled opens the sheet.
        viewModel.viewEffect.observe(this) { event ->
            when (val effect = event.getContentIfNotHandled()) {
                is FppmReviewViewModel.ViewEffect.ShowImageSelectBottomSheet -> {
                    showImageSelectSheet(effect.taskId, effect.blurThreshold, effect.fppmType)
                }
                null -> {}
            }
        }
    }

    private fun showImageSelectSheet(taskId: Int, blurThreshold: Int, fppmType: FppmType) {
        BottomSheetUkValImageSelectRevamp.newInstance(
            taskId = taskId,
            blurThreshold = blurThreshold,
            fppmType = fppmType,
            documentId = documentId
        ).show(supportFragmentManager, null)
    }

    private fun finishWithResult() {
        // The result is set before finish so that it reaches the caller.
        setResult(RESULT_OK)
        finish()
    }

    companion object {
        /**
         * These keys must match the extra names the launching code puts in the intent.
         */
        private const val KEY_TASK_ID = "taskId"
        private const val KEY_POSITION = "position"
        private const val KEY_IMG_PATH = "imgPath"
        private const val KEY_DOCUMENT_ID = "documentId"
    }
}
