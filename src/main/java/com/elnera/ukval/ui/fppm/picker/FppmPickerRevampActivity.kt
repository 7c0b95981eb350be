/*
 * Shows a screen with two photo slots, MITRA and PJ, plus a save button. Clicks become view events
 * sent to FppmPickerRevampVm. The screen rebuilds itself from that view model's state, and it
 * carries out one-shot effects such as navigating, opening the image sheet, showing toasts,
 * showing the converting dialogs and finishing. setupView sends Init with the task and document
 * ids before it attaches the click listeners and observers. The document id is passed on to the
 * review screen and to the image sheet.
 */
package com.elnera.ukval.ui.fppm.picker

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.elnera.common.base.BaseActivity
import com.elnera.common.extensions.isNotNullOrEmpty
import com.elnera.common.extensions.setVisible
import com.elnera.common.extensions.showToastFromActivity
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.loadImageWithUrl
import com.elnera.ukval.R
import com.elnera.ukval.databinding.ActivityFppmPickerRevampBinding
import com.elnera.ukval.domain.enums.FppmType
import com.elnera.ukval.ui.fppm.review.FppmReviewActivity
import com.elnera.ukval.ui.fppm.sheet.BottomSheetUkValImageSelectRevamp
import org.koin.androidx.viewmodel.ext.android.viewModel

class FppmPickerRevampActivity : BaseActivity<ActivityFppmPickerRevampBinding>() {

    private val viewModel by viewModel<FppmPickerRevampVm>()

    /**
     * Read from the launching intent once, on first use, then reused for Init, the review screen
     * and the image sheet.
     */
    private val documentId: String by lazy {
        intent.getStringExtra("documentId").orEmpty()
    }

    /**
     * Only the converting dialog is kept, so that later progress updates and the dismiss reach it.
     * The failed dialog is not stored.
     */
    private var convertingDialog : Dialog? = null

    override fun getViewBinding(): ActivityFppmPickerRevampBinding {
        return ActivityFppmPickerRevampBinding.inflate(layoutInflater)
    }

    override fun setupView() {
        // A missing extra gives the default 0, and toIntOrZero turns a null result from a null
        // intent into 0.
        val taskId = intent?.getIntExtra("taskId",0).toIntOrZero()
        // Sent before the observers are attached. If stateLiveData is a LiveData, as its
        // observe(this) call suggests, a state set during Init still reaches this screen when
        // observeViewState subscribes.
        viewModel.handleEvent(FppmPickerRevampVm.ViewEvent.Init(taskId,documentId))
        // Registered on each creation, so an image sheet shown again after a rotation still
        // reports its selection. The selection ignores its result.
        supportFragmentManager.setFragmentResultListener(BottomSheetUkValImageSelectRevamp.REQUEST_KEY, this) { _, _ ->
            onImageSelected()
        }
        setTexts()
        bindClickListeners()
        observeViewState()
        observeViewEffects()
    }

    private fun bindClickListeners() {
        binding.run {
            appBarTitle.backButton.setOnClickListener {
                onBackPressed()
            }
            firstUploadItem.image.setOnClickListener {
                viewModel.handleEvent(FppmPickerRevampVm.ViewEvent.OnItemClicked(FppmType.MITRA))
            }
            secondUploadItem.image.setOnClickListener {
                viewModel.handleEvent(FppmPickerRevampVm.ViewEvent.OnItemClicked(FppmType.PJ))
            }
            button.setOnClickListener {
                viewModel.handleEvent(FppmPickerRevampVm.ViewEvent.OnSaveClicked)
            }
        }
    }

    private fun setTexts() {
        binding.run {
            appBarTitle.textView.setText(getString(R.string.I))
            firstUploadItem.title.setText(getString(R.string.p))
            firstUploadItem.subtitle.setText(getString(R.string.l))
            secondUploadItem.title.setText(getString(R.string.r))
            secondUploadItem.subtitle.setText(getString(R.string.m))
        }
    }

    private fun observeViewState() {
        viewModel.stateLiveData.observe(this) { state ->
            val data = state.data ?: return@observe
            // Each state with isConverting true calls showConvertingDialog, and the
            // convertingDialog field then points to the most recently created dialog.
            if (state.isConverting) {
                showConvertingDialog()
            } else {
                dismissConvertingDialog()
            }
            binding.run {
                this@FppmPickerRevampActivity.loadImageWithUrl(firstUploadItem.image, data.fppmMitraPath)
                this@FppmPickerRevampActivity.loadImageWithUrl(secondUploadItem.image, data.fppmPjPath)
                // A slot's title shows only when that slot has a path. For example, an empty
                // fppmMitraPath hides the first title and gives the first slot the background
                // R.drawable.p instead of R.drawable.q.
                firstUploadItem.title.isVisible = data.fppmMitraPath.isNotNullOrEmpty()
                secondUploadItem.title.isVisible = data.fppmPjPath.isNotNullOrEmpty()
                firstUploadItem.root.background = ContextCompat.getDrawable(
                    this@FppmPickerRevampActivity,
                    if (data.fppmMitraPath.isNotNullOrEmpty()) R.drawable.q else R.drawable.p
                )
                secondUploadItem.root.background = ContextCompat.getDrawable(
                    this@FppmPickerRevampActivity,
                    if (data.fppmPjPath.isNotNullOrEmpty()) R.drawable.q else R.drawable.p
                )
                // Whether saving is allowed is decided by the view model, not by this screen.
                button.isEnabled = state.saveEnabled
            }
        }
    }

    @SuppressLint
    private fun observeViewEffects() {
        viewModel.viewEffect.observe(this) { viewEffectEvent ->
            val viewEffect = viewEffectEvent?.getContentIfNotHandled() ?: return@observe
            when (viewEffect) {
                is FppmPickerRevampVm.ViewEffect.NavigateToReview -> {
                    openReview(viewEffect.taskId, viewEffect.path, viewEffect.position)
                }
                is FppmPickerRevampVm.ViewEffect.ShowImagePicker -> {
                    showImagePicker(viewEffect.taskId, viewEffect.blurThreshold, viewEffect.fppmType)
                }
                is FppmPickerRevampVm.ViewEffect.ShowToastMessage -> {
                    showToastFromActivity(viewEffect.message)
                }
                is FppmPickerRevampVm.ViewEffect.UpdateProgressConvertingDialog -> {
                    // Does nothing if no converting dialog exists. Otherwise it shows the progress
                    // frame and writes the count, so progress 2 of total 5 reads "2/5".
                    convertingDialog?.let { dialog ->
                        dialog.findViewById<FrameLayout>(R.id.u)?.setVisible()
                        dialog.findViewById<TextView>(R.id.n1)
                            ?.setText("${viewEffect.progress}/${viewEffect.total}")
                    }
                }
                FppmPickerRevampVm.ViewEffect.Finish -> {
                    finishWithResult()
                }
                FppmPickerRevampVm.ViewEffect.ShowFailedConvertingDialog -> {
                    showFailedDialog()
                }
            }
        }
    }

    /**
     * The review screen receives this screen's documentId along with the task, position and image
     * path.
     */
    private fun openReview(taskId: Int, imgPath: String, position: Int) {
        startActivity(
            Intent(this, FppmReviewActivity::class.java).apply {
                putExtra("taskId", taskId)
                putExtra("position", position)
                putExtra("imgPath", imgPath)
                putExtra("documentId", documentId)
            }
        )
    }

    private fun showConvertingDialog() {
        // Not cancelable, so the user cannot dismiss it while conversion is running. Only a state
        // with isConverting false closes it.
        convertingDialog = Dialog(this).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(false)
            setContentView(R.layout.r)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }.also { dialog ->
            dialog.show()
        }
    }

    private fun showFailedDialog() {
        // Also not cancelable, so the only way to close it is a click on the R.id.j view.
        Dialog(this).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(false)
            setContentView(R.layout.q)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            findViewById<LinearLayout>(R.id.j).setOnClickListener {
                dismiss()
            }
        }.also { dialog ->
            dialog.show()
        }
    }

    /**
     * Shown without a tag. Its result comes back through the fragment result listener registered
     * in setupView.
     */
    private fun showImagePicker(taskId: Int, blurThreshold: Int, fppmType: FppmType) {
        BottomSheetUkValImageSelectRevamp.newInstance(taskId, blurThreshold, fppmType, documentId).show(
            supportFragmentManager,
            null
        )
    }

    // The selected image path is not used here.
    private fun onImageSelected() {

    }

    private fun dismissConvertingDialog() {
        convertingDialog?.dismiss()
    }

    private fun finishWithResult() {
        // The result is set before finish, so the caller receives RESULT_OK.
        setResult(RESULT_OK)
        finish()
    }
}
