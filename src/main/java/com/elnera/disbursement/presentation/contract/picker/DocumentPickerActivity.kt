/*
 * Shows contract page images in a two-column grid, lets the user add pages through an image-select
 * bottom sheet, and asks the view model to turn the pages into a PDF at a path this screen builds.
 * A config flag chooses the flow in setupView. The new flow sends a setup event with the intent's
 * documentId and reacts to ViewState in applyViewState. The older flow loads the blur threshold
 * for the intent's loanId and reacts to detail records in bindContract, which also rewires the add
 * and save buttons. When a conversion result arrives, the progress dialog closes and the screen
 * either finishes with RESULT_OK or shows a failure dialog.
 */
package com.elnera.disbursement.presentation.contract.picker

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Environment
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elnera.common.base.BaseActivity
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.DisplayHelper
import com.elnera.common.utils.UrlConverter
import com.elnera.disbursement.R
import com.elnera.disbursement.data.local.entity.DisbursementContract
import com.elnera.disbursement.data.local.entity.DisbursementDetailWithContract
import com.elnera.disbursement.presentation.contract.review.DocumentReviewActivity
import com.elnera.disbursement.presentation.contract.select.BottomSheetContractImageSelect
import com.elnera.disbursementpublic.databinding.ActivityDocumentPickerBinding
import com.elnera.disbursementpublic.helper.DisbursementEventTracker
import com.elnera.superapppublic.config.ConfigManager
import com.newrelic.agent.android.instrumentation.Instrumented

import java.io.File

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter

@Instrumented
class DocumentPickerActivity : BaseActivity<ActivityDocumentPickerBinding>() {

    private val viewModel by viewModel<DocumentPickerViewModel>()
    private val eventTracker by inject<DisbursementEventTracker>()
    private val urlConverter: UrlConverter by inject()
    private val configManager: ConfigManager by inject()

    /**
     * Read lazily from the launching intent, so it falls back to 0 when the extra is absent.
     */
    private val loanId: Int by lazy { intent.getIntExtra("loanId", 0) }

    private lateinit var adapter: DocumentPickerAdapter
    private var progressDialog: Dialog? = null
    /**
     * Stays null until a view state or detail record arrives, so every reader falls back to 40.
     */
    private var blurThreshold: Int? = null

    override fun getViewBinding(): ActivityDocumentPickerBinding = ActivityDocumentPickerBinding.inflate(layoutInflater)

    /**
     * Back always reports RESULT_OK, the same code a successful conversion sets, so the caller
     * sees no difference between the two.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the callback so the dispatcher no longer holds this activity's anonymous object
        // after destruction.
        backPressedCallback.remove()
    }

    override fun setupView() {
        onBackPressedDispatcher.addCallback(backPressedCallback)
        val documentId: String = intent.getStringExtra("documentId").orEmpty()
        // Only the new flow wires the add and save buttons here; in the older flow bindContract
        // sets them once a detail record arrives.
        if (configManager.isNewContractFlowEnabled()) {
            viewModel.onEvent(
                DocumentPickerViewModel.ViewEvent.OnSetupViewStarted(documentId)
            )
            setupClickListeners()
        } else {
            viewModel.setBlurThreshold(loanId)
        }
        // The adapter must exist before observeViewModel, because both observers call
        // adapter.replaceContracts as soon as data is delivered.
        setupRecyclerView()
        observeViewModel()
        binding.imageView.setOnClickListener { onBackButtonClick() }
    }

    private fun setupClickListeners() {
        binding.apply {
            btnAddImage.setOnClickListener {
                eventTracker.trackUploadAkad()
                // The next 1-based page position is passed, so three loaded contracts give 4.
                openImageSelector(
                    loanId = 0,
                    blurThreshold = blurThreshold ?: 40,
                    numberOfImage = (viewModel.state.domain?.contracts?.size).toIntOrZero() + 1,
                    documentId = viewModel.state.documentId
                )
            }
            btnSaveActive.setOnClickListener {
                eventTracker.trackSaveAkad()
                // The new flow passes an empty suffix, so the file name ends in _Akad__ followed
                // by the activity's loanId.
                val path = createPdfPath (loanId =this@DocumentPickerActivity.loanId, "")
                viewModel.onEvent(
                    DocumentPickerViewModel.ViewEvent.OnConvertDocument(path)
                )
                showProgressDialog()
            }
        }
    }

    // Before Android 11 the file goes to the app's media dir, otherwise to the public Documents folder.
    private fun createPdfPath(loanId: Int, suffix: String): String {
        val mediaDir = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            externalMediaDirs.firstOrNull()?.let {
                File(it, resources.getString(R.string.contract_folder_name))
            }
        } else {
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOCUMENTS + "/" + resources.getString(R.string.contract_folder_name)
            )
        }
        // The folder is created only when a directory was resolved; the result of mkdirs is not
        // checked.
        if (mediaDir != null && !mediaDir.exists()){
            mediaDir.mkdirs()
        }
        // Colons in the ISO time are replaced with hyphens, so a time part like 10:15:30+07:00
        // becomes 10-15-30+07-00 in the file name.
        val timestamp = OffsetDateTime.now().format(DateTimeFormatter.ISO_OFFSET_DATE_TIME).replace(":", "-")
        // For example, suffix A and loanId 12 give <dir>/<timestamp>_Akad_A_12.pdf.
        return "${mediaDir}/${timestamp}_Akad_${suffix}_${loanId}.pdf"
    }

    private fun observeViewModel() {
        viewModel.detailLiveData.observe(this, ::bindContract)
        viewModel.stateLiveData.observe(this, ::applyViewState)
    }

    private fun applyViewState(viewState: DocumentPickerViewModel.ViewState) {
        // Overwritten on every state, so a later state carrying null sends readers back to the 40
        // fallback.
        blurThreshold = viewState.blurThreshold
        // Null means no conversion has finished yet; true or false first closes the progress
        // dialog opened by the save button.
        viewState.convertSuccess?.let { success ->
            progressDialog?.dismiss()
            if (success) {
                setResult(RESULT_OK)
                finish()
            } else {
                showErrorDialog()
            }
        }
        viewState.domain?.let {
            // Each stored path becomes a DisbursementContract whose loanId is its list index, so
            // the first page gets 0, and the review screen receives that value.
            val contracts = it.contracts.mapIndexed { i, path ->
                DisbursementContract(loanId = i, path = path)
            }
            adapter.replaceContracts(contracts)
            binding.snackbar.snackbarText.text = DisplayHelper.capitalizeWords(it.fullName)
            // Save is shown as active only when at least one page exists; otherwise the inactive
            // button takes its place.
            binding.btnSaveActive.isVisible = it.contracts.isNotEmpty()
            binding.btnSaveInactive.isVisible = it.contracts.isEmpty()
        }
    }

    /**
     * A null record is ignored, leaving the grid and buttons as they were.
     */
    private fun bindContract(contract: DisbursementDetailWithContract?) {
        contract?.let {
            adapter.replaceContracts(contract.contract)
            blurThreshold = it.detail.blurThreshold ?: 40
            binding.snackbar.snackbarText.text = it.detail.fullName?.let { name ->
                DisplayHelper.capitalizeWords(
                    name
                )
            }
            // Re-registered on each emission, so numberOfImage follows the latest page count, for
            // example five pages give 6.
            binding.btnAddImage.setOnClickListener {
                eventTracker.trackUploadAkad()
                openImageSelector(
                    loanId = contract.detail.loanId,
                    blurThreshold = blurThreshold ?: 40,
                    numberOfImage = contract.contract.size + 1,
                    documentId = ""
                )
            }
            if (contract.contract.isNotEmpty()) {
                binding.btnSaveActive.isVisible = true
                binding.btnSaveInactive.isVisible = false
            } else {
                binding.btnSaveActive.isVisible = false
                binding.btnSaveInactive.isVisible = true
            }
            // The older flow stores the path in the view model before requesting conversion, and
            // it uses the record's loanId and groupName instead of the intent's loanId.
            binding.btnSaveActive.setOnClickListener {
                eventTracker.trackSaveAkad()
                val path = createPdfPath(contract.detail.loanId, contract.detail.groupName.orEmpty())
                viewModel.setPdfPath(path)
                viewModel.onEvent(
                    DocumentPickerViewModel.ViewEvent.OnConvertDocument(path)
                )
                showProgressDialog()
            }
        }
    }

    private fun showSelectionError() {
        showMessageDialog(getString(R.string.message_image_select_failed))
    }

    private fun clearSelection() {
    }

    /**
     * The sheet always opens with imageId 0, multiple selection on and isDocumentEdited false. Its
     * blur and limit callbacks surface message dialogs, and success calls clearSelection.
     */
    private fun openImageSelector(
        loanId: Int,
        blurThreshold: Int,
        numberOfImage: Int,
        documentId: String
    ) {
        BottomSheetContractImageSelect.newInstance(
            documentId = documentId,
            loanId = loanId,
            imageId = 0,
            blurThreshold = blurThreshold,
            position = numberOfImage,
            isMultipleEnabled = true,
            isDocumentEdited = false,
            onSuccessCallback = { clearSelection() },
            onBlurCallback = { showSelectionError() },
            onBlurCountCallback = { showLimitError(it) }
        ).show(supportFragmentManager, null)
    }

    /**
     * The threshold value is formatted into the limit message string.
     */
    private fun showLimitError(blurThreshold: Int) {
        showMessageDialog(getString(R.string.message_image_limit_reached, blurThreshold))
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = GridLayoutManager(
            this,
            NUMBER_OF_COLUMNS,
            RecyclerView.VERTICAL,
            false
        )
        adapter = DocumentPickerAdapter(urlConverter = urlConverter)
        binding.recyclerView.adapter = adapter
        // A tapped page opens DocumentReviewActivity in single-image mode, with its adapter
        // position, stored path and the current threshold, falling back to 40.
        adapter.setOnItemClickCallback(object : DocumentPickerAdapter.OnItemClickCallback {
            override fun onItemClick(data: DisbursementContract, position: Int) {
                val intent = Intent(this@DocumentPickerActivity, DocumentReviewActivity::class.java)
                intent.putExtra("loanId", data.loanId)
                intent.putExtra("imageId", data.id)
                intent.putExtra("position", position)
                intent.putExtra("blurThreshold", blurThreshold ?: 40)
                intent.putExtra("isMultipleEnabled", false)
                intent.putExtra("documentId", viewModel.state.documentId)
                intent.putExtra("imgPath", data.path)
                startActivity(intent)
            }
        })
    }

    private fun onBackButtonClick() {
        // onBackPressed goes through the back dispatcher, so the header image ends the screen the
        // same way as system back, with RESULT_OK.
        onBackPressed()
    }

    /**
     * The dialog cannot be cancelled by back or outside taps; only its OK button closes it.
     */
    private fun showMessageDialog(message: String) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_message)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        val tvTakePhoto = dialog.findViewById<TextView>(R.id.tv_message)
        val okButton = dialog.findViewById<LinearLayout>(R.id.btn_ok)
        tvTakePhoto.text = message
        okButton.setOnClickListener { dismissMessageDialog(dialog) }
        dialog.show()
    }

    private fun dismissMessageDialog(dialog: Dialog) {
        dialog.dismiss()
    }

    private fun showProgressDialog() {
        // Built once and reused, so repeated saves show the same dialog instance that
        // applyViewState later dismisses.
        if (progressDialog == null) {
            progressDialog = Dialog(this)
            progressDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            progressDialog?.setCancelable(false)
            progressDialog?.setContentView(R.layout.dialog_loading)
            progressDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            progressDialog?.window?.setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        progressDialog?.show()
    }

    /**
     * A new non-cancellable dialog is built for each failed conversion; the screen stays open so
     * the user can try saving again.
     */
    private fun showErrorDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_convert_failed)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        dialog.findViewById<LinearLayout>(R.id.btn_close)
            .setOnClickListener { dismissErrorDialog(dialog) }
        dialog.show()
    }

    private fun dismissErrorDialog(dialog: Dialog) {
        dialog.dismiss()
    }

    companion object {
        /**
         * Column count of the GridLayoutManager used for the page grid.
         */
        private const val NUMBER_OF_COLUMNS = 2
    }
}
