/*
 * Shows one contract page full screen, where the user can go back, delete it or replace it.
 * configManager.isRewardFeatureEnabled picks the image source: when it is on, the image comes from
 * the "imgPath" extra; when it is off, the view model receives imageId and the activity observes
 * its contract. The same flag picks which delete call goes to the view model. A delete or a
 * completed replacement ends the activity with RESULT_OK. Cancelling the replacement shows a
 * prompt dialog and keeps the screen open.
 */
package com.elnera.disbursement.presentation.contract.review

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import com.elnera.common.base.BaseActivity
import com.elnera.common.utils.UrlConverter
import com.elnera.disbursement.R
import com.elnera.disbursement.data.local.entity.DisbursementContract
import com.elnera.disbursement.presentation.contract.select.BottomSheetContractImageSelect
import com.elnera.disbursementpublic.databinding.ActivityDocumentReviewBinding
import com.elnera.disbursementpublic.helper.DisbursementEventTracker
import com.elnera.superapppublic.config.ConfigManager
import com.bumptech.glide.Glide
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

@Instrumented
class DocumentReviewActivity : BaseActivity<ActivityDocumentReviewBinding>() {
    private val viewModel: DocumentReviewViewModel by viewModel()
    private val eventTracker: DisbursementEventTracker by inject()
    private val urlConverter: UrlConverter by inject()
    private val configManager: ConfigManager by inject()
    
    /**
     * Both values are read lazily from the launching intent. position is zero-based: it is shown
     * as position + 1 and sent to the sheet as position + 1.
     */
    private val documentId by lazy { intent.getStringExtra("documentId").orEmpty() }
    private val position by lazy { intent.getIntExtra("position", 0) }
    
    @Deprecated("")
    private fun observeContract() {
        // Each emission reloads the image; loadContractImage skips a null contract.
        viewModel.contract.observe(this) {
            loadContractImage(it)
        }
    }
    
    private fun loadContractImage(contract: DisbursementContract?) {
        contract?.let {
            // Any exception from URL conversion or Glide setup is printed, and the current image
            // stays as it is.
            try {
                val signedUrl = urlConverter
                    .convertToSignedUrl(it.path)
                    ?: it.path
                Glide.with(this)
                    .load(signedUrl)
                    .into(binding.imageView4)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    
    private fun onImageRejected() {
        showPromptDialog()
    }
    
    private fun finishWithResult() {
        setResult(RESULT_OK)
        finish()
    }
    
    /**
     * Position choices from the selection sheet have no effect on this screen.
     */
    private fun ignoreSelection() {
        // do nothing
    }
    
    private fun onBackClicked(it: View) {
        onBackPressed()
    }
    
    private fun onDeleteClicked(it: View) {
        eventTracker.trackDeleteAkad()
        showDeleteDialog()
    }
    
    private fun onEditClicked(loanId: Int, imageId: Int, blurThreshold: Int, it: View) {
        eventTracker.trackChangeAkad()
        // The sheet gets a one-based position: an intent position of 2 reaches it as 3.
        showImageSelectSheet(documentId, loanId, imageId, blurThreshold, position + 1)
    }
    
    private fun showPromptDialog() {
        // The prompt only informs the user. Its button just dismisses it and sets no result.
        Dialog(this).run {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(true)
            setContentView(R.layout.dialog_prompt)
            
            window?.run {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
            }

            val textMessage = findViewById<TextView>(R.id.text_message)
            val button = findViewById<LinearLayout>(R.id.prompt_button)
            textMessage.text = getString(R.string.prompt_dialog_message)

            run {
                button.setOnClickListener {
                    dismiss()
                }
            }

            show()
        }
    }
    
    private fun showDeleteDialog() {
        // Cancel only closes the dialog. Delete sends the removal to the view model, then closes
        // the dialog and the activity.
        Dialog(this).run {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(true)
            setContentView(R.layout.dialog_delete_confirmation)
            
            window?.run {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
            }
            
            val cancelButton = findViewById<TextView>(R.id.cancel_button)
            val deleteButton = findViewById<TextView>(R.id.delete_button)
            
            cancelButton.setOnClickListener {
                dismiss()
            }
            
            // With the flag on, the delete event carries documentId and the zero-based position.
            // With it off, the view model's delete call gets no arguments from here.
            deleteButton.setOnClickListener {
                if (configManager.isRewardFeatureEnabled) {
                    viewModel.onViewEvent(DocumentReviewViewModel.ViewEvent.OnDeleteContract(documentId, position))
                } else {
                    viewModel.deleteDisbursementContract()
                }
                // The dialog is dismissed before finish so it does not outlive the activity's
                // window.
                dismiss()
                setResult(RESULT_OK)
                finish()
            }
            
            show()
        }
    }
    
    private fun showImageSelectSheet(
        documentId: String,
        loanId: Int,
        imageId: Int,
        blurThreshold: Int,
        position: Int
    ) {
        // The callbacks are method references. Editing handles one image (isMultipleEnabled =
        // false) and marks the document as edited.
        BottomSheetContractImageSelect.newInstance(
            documentId,
            loanId,
            imageId,
            blurThreshold,
            position,
            isMultipleEnabled = false,
            isDocumentEdited = true,
            ::onImageSelected,
            ::onImageSelectCancelled,
            ::onPositionSelected
        )
            .show(supportFragmentManager, null)
    }
    
    /**
     * Any selection, even a null path, closes the screen with RESULT_OK.
     */
    private fun onImageSelected(path: String?) {
        finishWithResult()
    }
    
    /**
     * The path is ignored; a cancelled selection only shows the prompt.
     */
    private fun onImageSelectCancelled(path: String?) {
        onImageRejected()
    }
    
    private fun onPositionSelected(selected: Int?) {
        ignoreSelection()
    }
    
    private fun loadImageFromPath(){
        // A missing extra becomes an empty string, which still goes through the converter and
        // Glide.
        val imgPath = intent.getStringExtra("imgPath").orEmpty()
        try {
            val signedUrl = urlConverter
                .convertToSignedUrl(imgPath)
                ?: imgPath
            Glide.with(this)
                .load(signedUrl)
                .into(binding.imageView4)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    override fun getViewBinding(): ActivityDocumentReviewBinding {
        return ActivityDocumentReviewBinding.inflate(layoutInflater)
    }
    
    override fun setupView() {
        // Missing extras default to 0; all three are passed through unchanged to the edit sheet.
        val loanId = intent.getIntExtra("loanId", 0)
        val imageId = intent.getIntExtra("imageId", 0)
        val blurThreshold = intent.getIntExtra("blurThreshold", 0)
        
        // The flag is checked once here, so the image source stays fixed for this setup.
        if (configManager.isRewardFeatureEnabled) {
            loadImageFromPath()
        }else{
            viewModel.setPosition(imageId)
            observeContract()
        }
        
        binding.run {
            textView.text = getString(R.string.contract_page_label, position + 1)
            imageView.setOnClickListener { onBackClicked(it) }
            relativeLayout.setOnClickListener { onDeleteClicked(it) }
            relativeLayout2.setOnClickListener { onEditClicked(loanId, imageId, blurThreshold, it) }
        }
    }
}
