/*
 * Shows a loan's digital contract PDF, lets the borrower confirm it, and records the result.
 * Launch extras supply the document URL and the loan and borrower identity. setupView hands the
 * URL to the view model, whose documentPathLiveData feeds startDownload, and downloadState then
 * drives the loader, the PDF view and documentPath. Confirming, or passing the QR identity check,
 * marks the disbursement document SUCCESS, saves a DisbursementContract with documentPath, returns
 * RESULT_OK and closes. documentPath is set only by a successful download, so it stays empty until
 * one finishes.
 */
package com.elnera.disbursement.presentation.digitalcontract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.elnera.common.base.BaseActivity
import com.elnera.common.extensions.isNetworkAvailable
import com.elnera.common.extensions.isNotNullOrEmpty
import com.elnera.common.extensions.showToastFromActivity
import com.elnera.common.utils.DownloadState
import com.elnera.common.utils.ResultState
import com.elnera.disbursement.R
import com.elnera.disbursement.data.local.entity.DisbursementContract
import com.elnera.disbursement.databinding.ActivityDisbursementDigitalContractBinding
import com.elnera.disbursementpublic.data.local.enums.DisbursementStatus
import com.elnera.disbursementpublic.helper.DisbursementEventTracker
import com.elnera.qrscanner.QrScanner
import com.elnera.superapppublic.ui.MitraValidationBottomSheetListener
import com.rajat.pdfviewer.PdfRendererView
import java.io.File
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class DisbursementDigitalContractActivity : BaseActivity<ActivityDisbursementDigitalContractBinding>(),
    PdfRendererView.StatusCallBack, MitraValidationBottomSheetListener {

    private val viewModel: DisbursementDigitalContractViewModel by viewModel()
    private val eventTracker: DisbursementEventTracker by inject()
    private var documentPath: String = ""
    /**
     * Read once on first use; when the activity was started without extras, every field below
     * falls back to an empty string or 0.
     */
    private val intentExtrasLazy by lazy { intent.extras }
    private val documentId: String by lazy { intentExtrasLazy?.getString("documentId") ?: "" }
    private val loanId: Int by lazy { intentExtrasLazy?.getInt("loanId") ?: 0 }
    private val idCardNo: String by lazy { intentExtrasLazy?.getString("idCardNo") ?: "" }
    private val fullName: String by lazy { intentExtrasLazy?.getString("fullName") ?: "" }

    private val loaDoc: String by lazy {
        intentExtrasLazy?.getString("loaDoc") ?: ""
    }

    /**
     * The scanner's two callbacks route a scanned value to the ID card check and a failure to a
     * toast.
     */
    private val qrScanner: QrScanner = QrScanner(
        this,
        { onQrResultReceived(it) },
        { onQrScanError(it) }
    )

    // Folder inside the first external media dir; created on demand
    private val documentDirectory get() = externalMediaDirs.firstOrNull()?.let {
        // Being a getter, this is rebuilt on every read; when externalMediaDirs is empty the
        // result is the empty string rather than null.
        File(it, resources.getString(R.string.digital_contract_directory))
    }?.apply {
        if (!exists()) mkdirs()
    }?.absolutePath ?: ""

    companion object {
        /**
         * The bundle is copied in before init runs, so keys set inside init replace same-named
         * keys from the bundle.
         */
        fun newIntent(context: Context, bundle: Bundle? = null, init: Intent.() -> Unit = {}): Intent =
            Intent(context, DisbursementDigitalContractActivity::class.java).apply {
                if (bundle != null) { putExtras(bundle) }
                init()
            }
    }

    override fun getViewBinding(): ActivityDisbursementDigitalContractBinding {
        return ActivityDisbursementDigitalContractBinding.inflate(layoutInflater)
    }

    override fun setupView() {
        // The loan id goes to the view model before observers and events, so work triggered by
        // OnCheckUrl already sees it.
        viewModel.setLoanId(loanId)
        observeViewModel()
        // An empty loaDoc never starts a download: the loader is hidden, a toast is shown and the
        // error is tracked as invalid_url.
        if (loaDoc.isNotNullOrEmpty()) {
            binding.loadingIndicator.visibility = View.VISIBLE
            viewModel.handleEvent(DisbursementDigitalContractViewModel.ViewEvent.OnCheckUrl(loaDoc))
        } else {
            binding.loadingIndicator.visibility = View.GONE
            showToastFromActivity(getString(R.string.digital_contract_invalid_url))
            eventTracker.trackDigitalContractDownloadError("invalid_url", loaDoc)
        }
        with(binding) {
            pageImage.setOnClickListener(::onBackClicked)
            // Enabled at once when the voucher feature is off or there is no network; otherwise it
            // stays disabled until a download succeeds.
            signButton.isEnabled = !(viewModel.isVoucherEnabled) || !isNetworkAvailable()
            signButton.setOnClickListener(::onConfirmClicked)
        }
    }

    private fun observeViewModel() {
        with(viewModel) {
            documentPathLiveData.observe(this@DisbursementDigitalContractActivity, ::startDownload)
            downloadState.observe(this@DisbursementDigitalContractActivity, ::handleDownloadState)
            idCardValidationStateLiveData.observe(this@DisbursementDigitalContractActivity, ::handleResultState)
        }
    }

    private fun startDownload(path: String) {
        val dir = documentDirectory
        // Every colon in the name becomes a dot, so a date part such as 10:15 ends up as 10.15 in
        // the file name.
        val fileName = "${viewModel.currentDate}_Akad_Cashless_$loanId.pdf"
        viewModel.downloadPdf(path, dir, fileName.replace(":", "."))
    }

    private fun handleDownloadState(state: DownloadState?) {
        when (state) {
            is DownloadState.Loading -> binding.loadingIndicator.visibility = View.VISIBLE

            is DownloadState.Success -> {
                binding.loadingIndicator.visibility = View.GONE
                binding.signButton.isEnabled = true
                showPdf(state.file)
                // Either the local file or the converted remote URL is stored with the contract
                documentPath = if (viewModel.isQuoteFeatureEnabled) {
                    state.file.absolutePath
                } else {
                    // Falls back to an empty string when no converted URL has been published yet.
                    viewModel.convertedUrlLiveData.value ?: ""
                }
            }

            is DownloadState.Error -> {
                binding.loadingIndicator.visibility = View.GONE
                // Only the exact messages not_found and connection_or_timeout get their own
                // tracking label; any other message is tracked as unknown together with its raw
                // text.
                if (state.message == "not_found") {
                    eventTracker.trackDigitalContractDownloadError("not_found", null)
                    showToastFromActivity(getString(R.string.digital_contract_not_found))
                } else if (state.message == "connection_or_timeout") {
                    eventTracker.trackDigitalContractDownloadError("connection_or_timeout", null)
                    showToastFromActivity(getString(R.string.digital_contract_download_failed))
                } else {
                    eventTracker.trackDigitalContractDownloadError("unknown", state.message)
                    showToastFromActivity(getString(R.string.digital_contract_download_failed))
                }
            }

            else -> {}
        }
    }

    private fun showPdf(file: File) {
        with(binding.pdfView) {
            // The listener is attached before rendering starts, so status callbacks for this file
            // reach onError.
            statusListener = this@DisbursementDigitalContractActivity
            initWithFile(file)
        }
    }

    private fun onBackClicked(v: View) {
        onBackPressed()
    }

    private fun onConfirmClicked(v: View) {
        eventTracker.trackBorrowerAttendSign(fullName, idCardNo)
        // Steps run in order: agreement update, document status, local contract record, then the
        // OK result and finish; documentPath is whatever the last successful download stored.
        viewModel.handleEvent(DisbursementDigitalContractViewModel.ViewEvent.OnUpdateAgreement(
                documentId, DisbursementStatus.SUCCESS, documentPath))
        viewModel.updateDisbursementDocStatus(DisbursementStatus.SUCCESS)
        viewModel.insertContract(DisbursementContract(loanId = loanId, path = documentPath))
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun handleResultState(state: ResultState<*>?) {
        when (state) {
            is ResultState.Success -> {
                showToastFromActivity(getString(R.string.id_card_validation_success))
                viewModel.updateDisbursementDocStatus(DisbursementStatus.SUCCESS)
                viewModel.insertContract(DisbursementContract(loanId = loanId, path = documentPath))
                setResult(Activity.RESULT_OK)
                finish()
            }
            is ResultState.Failure -> showToastFromActivity(getString(R.string.id_card_validation_failed))
            else -> {}
        }
    }

    override fun onQrRequested() {
        // Called from the validation bottom sheet; the scanned text is then checked against
        // idCardNo in onQrResultReceived.
        qrScanner.launch()
    }

    override fun onSelfieRequested() {}

    private fun onQrResultReceived(it: String) {
        viewModel.validateIdCardNoQr(idCardNo, it)
    }

    private fun onQrScanError(it: String) {
        // The scanner's error text is ignored and a fixed message is shown instead.
        showToastFromActivity(resources.getString(R.string.qr_scan_failed))
    }

    override fun onError(error: Throwable) {
        super.onError(error)
        // The error is shown as a toast and logged after the base handling has run.
        showToastFromActivity(error.message.toString())
        Timber.d(error)
    }
}
