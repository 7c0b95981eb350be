/*
 * Shows a two-column grid of the contract images saved for one loan and lets the user add an image
 * through a bottom sheet, open one for review, or convert the set into a document. The loan id
 * from the intent goes to the view model as an Init event. The view model then publishes
 * disbursementWithContract, which fills the adapter, sets blurThreshold and picks which of two
 * buttons is visible. It also sends one-shot view effects that open the sheet, report a failed
 * conversion or close the screen. blurThreshold is known only after the first data arrives, so
 * each use falls back to 40 until then.
 */
package com.elnera.gradloan.presentation.disbursement.contract.picker

import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elnera.common.base.BaseActivity
import com.elnera.common.helper.DisplayHelper
import com.elnera.disbursementpublic.data.local.enums.DisbursementStatus
import com.elnera.disbursementpublic.databinding.ActivityDocumentPickerBinding
import com.elnera.gradloan.R
import com.elnera.gradloan.data.local.entity.GraduationLoanDisbursementContract
import com.elnera.gradloan.presentation.disbursement.contract.review.GraduationLoanDocumentReviewActivity
import com.elnera.gradloan.presentation.disbursement.contract.select.BottomSheetGraduationLoanContractImageSelect
import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.File
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter

@Instrumented
class GraduationLoanDocumentPickerActivity : BaseActivity<ActivityDocumentPickerBinding>() {

  private val viewModel: GraduationLoanDocumentPickerViewModel by viewModel()

  /**
   * Null until the first disbursement data is observed, which is why every read supplies the 40
   * fallback.
   */
  private var blurThreshold: Int? = null
  private lateinit var adapter: GraduationLoanDocumentPickerAdapter

  /**
   * Leaving by back reports RESULT_OK, the same code the Finish effect sets, so the caller cannot
   * tell the two apart by result code.
   */
  private val onBackPressedCallback = object : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
      setResult(RESULT_OK)
      finish()
    }
  }

  override fun getViewBinding() = ActivityDocumentPickerBinding.inflate(layoutInflater)

  override fun setupView() {
    onBackPressedDispatcher.addCallback(onBackPressedCallback)

    // A missing extra gives loanId 0, which is still passed to Init.
    val loanId = intent.getIntExtra("loanId", 0)
    viewModel.handleEvent(GraduationLoanDocumentPickerViewModel.ViewEvent.Init(loanId))

    setupRecyclerView()
    bindObservers()

    binding.imageView.setOnClickListener {
      // Goes through the back dispatcher, so the callback above sets RESULT_OK before finishing.
      onBackPressed()
    }

    binding.linearLayout.setOnClickListener {
      viewModel.handleEvent(GraduationLoanDocumentPickerViewModel.ViewEvent.ShowImageSelectBottomSheet)
    }

    binding.button.setOnClickListener {
      // Each tap builds a fresh timestamped path. The progress dialog shown after it is dismissed
      // only by the ShowFailedConvertDialog or Finish effects.
      val output = createOutputPath()
      viewModel.handleEvent(GraduationLoanDocumentPickerViewModel.ViewEvent.ConvertDocument(output, DisbursementStatus.SUCCESS))
      progressBar.show(this)
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // The callback was added without a lifecycle owner, so it is detached here explicitly.
    onBackPressedCallback.remove()
  }

  private fun setupRecyclerView() {
    binding.recyclerView.layoutManager = GridLayoutManager(
      this@GraduationLoanDocumentPickerActivity,
      2,
      RecyclerView.VERTICAL,
      false
    )
    adapter = GraduationLoanDocumentPickerAdapter()
    binding.recyclerView.adapter = adapter
    adapter.setOnItemClickCallback(object : GraduationLoanDocumentPickerAdapter.OnItemClickCallback {
      override fun onItemClick(contract: GraduationLoanDisbursementContract, position: Int) {
        val intent = Intent(
          this@GraduationLoanDocumentPickerActivity,
          GraduationLoanDocumentReviewActivity::class.java
        ).apply {
          putExtra("loanId", contract.loanId)
          putExtra("imageId", contract.id)
          putExtra("position", position)
          // Uses the observed threshold, or 40 if data has not arrived yet, and opens the review
          // screen with multiple selection turned off.
          putExtra("blurThreshold", blurThreshold ?: 40)
          putExtra("isMultipleEnabled", false)
        }
        startActivity(intent)
      }
    })
  }

  private fun bindObservers() {
    // Null emissions are ignored, which leaves the previous list and button state in place.
    viewModel.disbursementWithContract.observe(this) { data ->
      data?.let {
        adapter.setItems(it.contract)
        blurThreshold = it.disbursement.blurThreshold ?: 40
        binding.snackbar.snackbarText.text = it.disbursement.fullName?.let { name -> DisplayHelper.capitalizeWords(name) }

        // With at least one image the convert button is shown. With none, button2 replaces it.
        if (it.contract.isNotEmpty()) {
          binding.button.visibility = View.VISIBLE
          binding.button2.visibility = View.GONE
        } else {
          binding.button.visibility = View.GONE
          binding.button2.visibility = View.VISIBLE
        }
      }
    }

    // Each effect is taken through getContentIfNotHandled, so only content not yet handled is
    // acted on.
    viewModel.viewEffect.observe(this) { event ->
      event.getContentIfNotHandled()?.let { effect ->
        when (effect) {
          is GraduationLoanDocumentPickerViewModel.ViewEffect.ShowImageSelectBottomSheet -> {
            // currentImageCount is the existing count plus one. For example, 3 saved images pass
            // 4.
            showImageSelectSheet(
              loanId = effect.data.disbursement.loanId ?: 0,
              blurThreshold = blurThreshold ?: 40,
              currentImageCount = effect.data.contract.size + 1
            )
          }
          is GraduationLoanDocumentPickerViewModel.ViewEffect.ShowFailedConvertDialog -> {
            // Closes the progress dialog shown by the convert button before the error dialog
            // appears.
            progressBar.dialog?.dismiss()
            showFailedConvertDialog(effect.message)
          }
          is GraduationLoanDocumentPickerViewModel.ViewEffect.Finish -> {
            progressBar.dialog?.dismiss()
            setResult(RESULT_OK)
            finish()
          }
        }
      }
    }
  }

  private fun showImageSelectSheet(loanId: Int, blurThreshold: Int, currentImageCount: Int) {
    // Gallery errors and blur warnings both end up as message dialogs, and a null threshold from
    // the sheet is shown as 0.
    BottomSheetGraduationLoanContractImageSelect.newInstance(
      loanId,
      0,
      blurThreshold,
      currentImageCount,
      true,
      false,
      { onCameraSelected() },
      { showGalleryError() },
      { threshold -> showBlurWarning(threshold ?: 0) }
    ).show(supportFragmentManager, null)
  }

  private fun onCameraSelected() {
  }

  private fun showGalleryError() {
    showMessageDialog(getString(R.string.gallery_error_message))
  }

  private fun showBlurWarning(threshold: Int) {
    showMessageDialog(getString(R.string.blur_warning_message, threshold))
  }

  private fun showMessageDialog(message: String) {
    Dialog(this).apply {
      requestWindowFeature(Window.FEATURE_NO_TITLE)
      setCancelable(true)
      setContentView(R.layout.dialog_message)
      // ColorDrawable(0) is fully transparent, so only the inflated layout's own background is
      // visible.
      window?.setBackgroundDrawable(ColorDrawable(0))
      window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
      findViewById<TextView>(R.id.tv_message).text = message
      findViewById<LinearLayout>(R.id.btn_close).setOnClickListener { dismiss() }
      show()
    }
  }

  private fun showFailedConvertDialog(message: String?) {
    Dialog(this).apply {
      requestWindowFeature(Window.FEATURE_NO_TITLE)
      // The dialog cannot be cancelled, so only the OK button closes it.
      setCancelable(false)
      setContentView(R.layout.dialog_failed_convert)
      window?.setBackgroundDrawable(ColorDrawable(0))
      window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
      findViewById<LinearLayout>(R.id.btn_ok).setOnClickListener { dismiss() }
      // With no message, the text already in the layout is left unchanged.
      if (message != null) {
        findViewById<TextView>(R.id.tv_failed_message).text = "${getString(R.string.failed_convert_message)}\n$message"
      }
      show()
    }
  }

  // Timestamped output path inside the first external media directory, else the app files directory.
  private fun createOutputPath(): String {
    val path = externalMediaDirs.firstOrNull()?.let {
      File(it, resources.getString(R.string.document_folder_name)).apply { mkdirs() }
    } ?: File(filesDir, resources.getString(R.string.document_folder_name)).apply { mkdirs() }
    // The file name is the current time in ISO offset date-time format, with no extension added.
    val name = OffsetDateTime.now().format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
    return "$path/$name"
  }
}
