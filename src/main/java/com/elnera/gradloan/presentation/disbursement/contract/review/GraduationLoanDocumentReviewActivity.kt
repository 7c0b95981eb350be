/*
 * Shows one disbursement contract image, chosen by an id from the launching intent, and lets the
 * user go back, delete it or replace it. setupView hands the id to the view model, and Glide draws
 * the LiveData contract it returns. Delete goes through a confirm dialog and then finishes with
 * RESULT_OK. Replace opens a single-select bottom sheet: success also finishes with RESULT_OK, and
 * failure shows an error dialog while the screen stays open.
 */
package com.elnera.gradloan.presentation.disbursement.contract.review

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView

import com.elnera.common.base.BaseActivity
import com.elnera.disbursementpublic.databinding.ActivityDocumentReviewBinding
import com.elnera.gradloan.R
import com.elnera.gradloan.data.local.entity.GraduationLoanDisbursementContract
import com.elnera.gradloan.presentation.disbursement.contract.select.BottomSheetGraduationLoanContractImageSelect
import com.bumptech.glide.Glide

import org.koin.androidx.viewmodel.ext.android.viewModel

class GraduationLoanDocumentReviewActivity:BaseActivity<ActivityDocumentReviewBinding>() {

    private val viewModel: GraduationLoanDocumentReviewViewModel by viewModel()

    override fun getViewBinding(): ActivityDocumentReviewBinding {
        return ActivityDocumentReviewBinding.inflate(layoutInflater)
    }

    override fun setupView() {
        // Each missing extra reads as 0, so an absent imageId selects id 0 and an absent position
        // is shown as the first document.
        val loanId = intent.getIntExtra("loanId",0)
        val imageId = intent.getIntExtra("imageId",0)
        val blurThreshold = intent.getIntExtra("blurThreshold",0)
        val position = intent.getIntExtra("position",0)
        // Selecting before observing still works, because the contract LiveData only starts
        // delivering once observed and then uses the latest id.
        viewModel.selectImage(imageId)
        observeContract()
        // position is zero-based here, so position 0 is titled as document 1.
        binding.textView.text = getString(R.string.document_position_title,position+1)
        binding.imageView.setOnClickListener { onBackClicked(it) }
        binding.relativeLayout.setOnClickListener { onDeleteClicked(it) }
        binding.relativeLayout2.setOnClickListener { onImageClicked(loanId, imageId, blurThreshold, position, it) }
    }

    private fun observeContract() {
        viewModel.getContract().observe(this) { contract ->
            showContractImage(contract)
        }
    }

    private fun showContractImage(contract: GraduationLoanDisbursementContract?){
        try {
            contract?.let {
                // Glide loads the stored path asynchronously into imageView4 and ties the request
                // to this activity; a null contract leaves the view as it is.
                Glide.with(this)
                    .load(it.path)
                    .into(binding.imageView4)
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    private fun onDeleteClicked(v: View){
        showDeleteConfirmDialog()
    }
    private fun onImageClicked(loanId: Int, imageId: Int, blurThreshold: Int, position: Int, v: View){
        // The sheet gets a one-based position that matches the title, so position 2 here becomes
        // 3.
        showImageSelectSheet(loanId, imageId, blurThreshold, position+1)
    }

    private fun showErrorDialog(){
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.dialog_error)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT)

        val txtTitle = dialog.findViewById<TextView>(R.id.txt_title)
        val btnYes = dialog.findViewById<LinearLayout>(R.id.btn_yes)
        txtTitle.text = getString(R.string.error_dialog_title)

        btnYes.setOnClickListener { dismissErrorDialog(dialog, it) }

        dialog.show()
    }
    private fun dismissErrorDialog(dialog: Dialog, v: View){
        dialog.dismiss()
    }

    private fun showDeleteConfirmDialog(){
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.dialog_delete_confirm)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT)

        val txtCancel = dialog.findViewById<TextView>(R.id.txt_cancel)
        val txtDel = dialog.findViewById<TextView>(R.id.txt_delete)
        txtCancel.setOnClickListener {
            dismissConfirmDialog(dialog, it)
        }
        txtDel.setOnClickListener {
            // The dialog is dismissed first so it is not left attached to a finishing activity.
            dialog.dismiss()
            onDeleteConfirmed(it)
        }
        dialog.show()
    }

    private fun dismissConfirmDialog(dialog: Dialog, v: View){
        dialog.dismiss()
    }

    private fun onDeleteConfirmed(v: View){
        // Deletion runs in the view model's coroutine, so the activity finishes without waiting
        // for it. The caller gets RESULT_OK just as it does after a replacement.
        viewModel.deleteContract()
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun showImageSelectSheet(loanId: Int, imageId: Int, blurThreshold: Int, position: Int){
        // The sheet opens in edit mode for a single image. Success goes to finishWithResult,
        // failure to the error dialog, and rejected images to onImageRemoved.
        val bs = BottomSheetGraduationLoanContractImageSelect.newInstance(loanId, imageId, blurThreshold, position, isMultipleSelect = false, isDocumentEdited = true, onSuccess = ::onImageSaved, onFailure = :: onImageError, onRejectedCount = :: onImageRemovedCallback)
        bs.show(this.supportFragmentManager, null)
    }

    /**
     * The saved path is not used; success alone closes this screen.
     */
    private fun onImageSaved(imagePath: String?){
        finishWithResult()
    }
    private fun onImageRemoved(){
    }
    /**
     * The error text is dropped and a fixed title is shown, and the activity stays open.
     */
    private fun onImageError(error: String?){
        handleError()
    }
    private fun onImageRemovedCallback(id: Int?){
        onImageRemoved()
    }

    private fun handleError(){
        showErrorDialog()
    }

    private fun finishWithResult(){
        setResult(Activity.RESULT_OK)
        finish()
    }
}
