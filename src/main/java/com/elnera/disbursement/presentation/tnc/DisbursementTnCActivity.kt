/*
 * Shows a terms page in a WebView and lets the user move on only after toggling acceptance and
 * holding the required permissions, then drives a chain of child activities. Approval opens the
 * validation bottom sheet, whose listener callbacks start either a QR scan of the ID card or
 * selfie guidance. Selfie guidance leads to the selfie preview, and an OK preview leads to the
 * digital contract or the document guidance screen. Both of those, like a successful QR
 * validation, return through documentLauncher, where an OK result finishes this activity with
 * RESULT_OK. The lazily read intent extras and the view model carry the loan and document data
 * along the chain.
 */
package com.elnera.disbursement.presentation.tnc

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.CompoundButton
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.PermissionChecker
import androidx.core.os.bundleOf
import com.elnera.common.base.BaseActivity
import com.elnera.common.connection.model.LocationData
import com.elnera.common.custom.PopupSingleButtonDialog
import com.elnera.common.extensions.orEmptyLocation
import com.elnera.common.extensions.setGone
import com.elnera.common.extensions.setVisible
import com.elnera.common.extensions.showToastFromActivity
import com.elnera.common.helper.SingleEvent
import com.elnera.common.utils.ResultState
import com.elnera.disbursement.R
import com.elnera.disbursement.databinding.ActivityDisbursementTncBinding
import com.elnera.disbursement.presentation.contract.guidance.DocumentGuidanceActivity
import com.elnera.disbursement.presentation.digitalcontract.DisbursementDigitalContractActivity
import com.elnera.disbursement.presentation.photo.selfie.guidance.DisbursementSelfieGuidanceActivity
import com.elnera.disbursement.presentation.photo.selfie.preview.DisbursementSelfiePreviewActivity
import com.elnera.disbursement.presentation.tnc.DisbursementTnCViewModel.ViewEffect
import com.elnera.disbursement.presentation.tnc.DisbursementTnCViewModel.ViewEvent
import com.elnera.disbursementpublic.helper.DisbursementEventTracker
import com.elnera.qrscanner.QrScanner
import com.elnera.superapppublic.ui.MitraValidationBottomSheet
import com.elnera.superapppublic.ui.MitraValidationBottomSheetListener
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

@Instrumented
class DisbursementTnCActivity : BaseActivity<ActivityDisbursementTncBinding>(), MitraValidationBottomSheetListener {

    /**
     * Every extra below is read once, on first use, from this bundle. A missing bundle gives empty
     * strings, 0 or false.
     */
    private val extras: Bundle? by lazy { intent.extras }
    private val documentId: String by lazy {
        extras?.getString("documentId").orEmpty()
    }
    private val fullName: String by lazy {
        extras?.getString("fullName").orEmpty()
    }
    private val idCardNo: String by lazy {
        extras?.getString("idCardNo").orEmpty()
    }
    private val loaDoc: String by lazy {
        extras?.getString("loaDoc").orEmpty()
    }
    /**
     * The ?: 0 only covers a null bundle. If the bundle exists but has no "loanId" key, getInt
     * still returns 0.
     */
    private val loanId: Int by lazy {
        extras?.getInt("loanId") ?: 0
    }
    /**
     * Chooses where the flow goes after the selfie: true goes to the digital contract screen,
     * false goes to document guidance.
     */
    private val isEligibleDigitallySigned: Boolean by lazy {
        extras?.getBoolean("isEligibleDigitallySigned") ?: false
    }

    private val viewModel: DisbursementTnCViewModel by viewModel()
    private val eventTracker: DisbursementEventTracker by inject()

    /**
     * Every launcher is registered as a property initializer, so registration happens during
     * construction, before the activity is started.
     */
    private val permissionsLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        this::onPermissionsResult
    )

    private val documentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), this::onActivityResultFinish
    )

    /**
     * The selfie steps are chained: the guidance result opens the preview, and the preview result
     * is handled by onLivePhotoResult.
     */
    private val selfiePreviewLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), this::onLivePhotoResult
    )

    /**
     * The callback of this launcher is onSelfiePreviewResult because an OK guidance result is what
     * opens the preview.
     */
    private val selfieGuidanceLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), this::onSelfiePreviewResult
    )

    /**
     * A scanned text goes to onQrResult for validation, and a scan error goes to onQrError, which
     * shows a toast.
     */
    private val qrScanner = QrScanner(this, ::onQrResult, ::onQrError)

    override fun getViewBinding(): ActivityDisbursementTncBinding {
        return ActivityDisbursementTncBinding.inflate(layoutInflater)
    }

    override fun setupView() {
        // The setup event and the supplementary file request both use the loanId extra. They run
        // before the observers are attached.
        viewModel.onViewEvent(ViewEvent.OnSetupViewStarted(documentId, loanId))
        viewModel.loadSuppFileUrl(loanId)
        observeViewModel()
        observeViewEffect()
        binding.f.setOnCheckedChangeListener(::onSaveToggle)
        binding.d.setOnClickListener(::onNextClick)
        binding.c.setOnClickListener(::onCloseClick)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun observeViewModel() {
        // suppFileUrl is nullable. When it is null, no page is observed or loaded.
        viewModel.suppFileUrl?.observe(this, ::loadWebUrl)
        viewModel.idCardResult.observe(this, ::onViewModelState)
    }

    private fun observeViewEffect() {
        viewModel.viewEffect.observe(this, ::handleViewEffect)
    }

    /**
     * Only non-null content is handled. ShowError is currently the only effect, and it is shown as
     * a toast.
     */
    private fun handleViewEffect(event: SingleEvent<ViewEffect>) {
        event.getContent()?.let {
            when (it) {
                is ViewEffect.ShowError -> showToastFromActivity(it.message)
            }
        }
    }

    /**
     * A null URL is ignored. Any exception thrown while configuring or loading the WebView is
     * printed, and the activity stays open.
     */
    private fun loadWebUrl(url: String?) {
        url?.let {
            try {
                binding.u.apply {
                    webViewClient = MyWebClient()
                    // Enables JavaScript, DOM storage, and content and file access before loadUrl,
                    // so the first page load already uses these settings.
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true
                    settings.allowContentAccess = true
                    settings.allowFileAccess = true
                    loadUrl(it)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * A cancelled guidance screen stops the chain. The preview is launched only on RESULT_OK.
     */
    private fun onSelfiePreviewResult(activityResult: ActivityResult) {
        if (activityResult.resultCode == Activity.RESULT_OK) {
            val intent = DisbursementSelfiePreviewActivity.createIntent(this, loanId)
            selfiePreviewLauncher.launch(intent)
        }
    }

    /**
     * Success of the ID card QR validation goes straight to document guidance. Failure only shows
     * a toast, and any other state does nothing.
     */
    private fun onViewModelState(state: ResultState<*>?) {
        state?.let {
            if (it is ResultState.Success<*>) {
                showToastFromActivity(getString(R.string.w))
                val intent = Intent(this, DocumentGuidanceActivity::class.java)
                intent.putExtra("loanId", loanId)
                intent.putExtra("documentId", documentId)
                documentLauncher.launch(intent)
            } else if (it is ResultState.Failure) {
                showToastFromActivity(getString(R.string.u))
            }
        }
    }

    /**
     * Called by the validation bottom sheet through MitraValidationBottomSheetListener.
     */
    override fun onQrRequested() {
        qrScanner.launch()
    }

    /**
     * Compares the ID card number passed in as an extra with the scanned text. The outcome arrives
     * later through idCardResult.
     */
    private fun onQrResult(it: String) {
        viewModel.validateIdCardNoQr(idCardNo, it)
    }

    private fun onQrError(it: String) {
        val message = resources.getString(R.string.v)
        showToastFromActivity(message)
    }

    /**
     * Also called by the validation bottom sheet. This opens the selfie route instead of the QR
     * route.
     */
    override fun onSelfieRequested() {
        val intent = Intent(this, DisbursementSelfieGuidanceActivity::class.java)
        selfieGuidanceLauncher.launch(intent)
    }

    private fun onPermissionsResult(permissions: Map<String, Boolean>) {
        // The approve step runs only when every returned value is true. A single denial shows the
        // settings dialog, and an empty map leaves the terms unapproved.
        if (permissions.isEmpty()) return
        val listGranted = permissions.map { it.value }
        if (listGranted.contains(false)) {
            showPermissionDeniedDialog()
        } else {
            eventTracker.trackAttendSyaratUmum()
            viewModel.updateIsTnCApproved(true)
            showValidationSheet()
        }
    }

    /**
     * Checks five permissions, including both storage permissions. If any one is not granted, the
     * three in PERMISSIONS are requested, and onPermissionsResult decides from the result map.
     */
    private fun checkPermissionsAndProceed() {
        val permissions = arrayListOf(
            PermissionChecker.checkSelfPermission(this, Manifest.permission.CAMERA),
            PermissionChecker.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ),
            PermissionChecker.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ),
            PermissionChecker.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ),
            PermissionChecker.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ),
        )
        // When everything is already granted, this runs the same three steps as a fully granted
        // request result: track the event, mark the terms approved, and open the sheet.
        when {
            permissions.any { it != PermissionChecker.PERMISSION_GRANTED } -> permissionsLauncher.launch(
                PERMISSIONS
            )

            else -> {
                eventTracker.trackAttendSyaratUmum()
                viewModel.updateIsTnCApproved(true)
                showValidationSheet()
            }
        }
    }

    /**
     * Shared by the QR success path, document guidance and the digital contract. An OK result
     * passes RESULT_OK back to this activity's caller, and anything else leaves the user here.
     */
    private fun onActivityResultFinish(activityResult: ActivityResult) {
        if (activityResult.resultCode == Activity.RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        }
    }

    private fun onLivePhotoResult(activityResult: ActivityResult) {
        if (activityResult.resultCode == Activity.RESULT_OK) {
            // A missing "imgPath" becomes an empty string. That empty path is still forwarded to
            // the view model below.
            val path = activityResult?.data?.getStringExtra("imgPath").orEmpty()
            // Reads the chosen location, using the typed API on Android 13 and later
            val location = activityResult.data?.let { data ->
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        data.getSerializableExtra("chosenLocation", LocationData::class.java)
                    } else {
                        data.getSerializableExtra("chosenLocation") as? LocationData
                    }
                } catch (e: Exception) {
                    Timber.e(e, "Got exception at Intent.getSerializableOrNull.")
                    null
                }
            }
            // A missing timestamp stays null here and becomes an empty string when it is passed
            // on.
            val timestamp = activityResult?.data?.getStringExtra("timestamp")

            // The view model receives the path twice: once as a view event, and once together with
            // the location and timestamp. A missing location is replaced by orEmptyLocation.
            viewModel.onViewEvent(ViewEvent.OnUpdateLivePhotoPath(path))
            viewModel.updateSelfiePathAndLocationTimestamp(
                path = path,
                location = location.orEmptyLocation(),
                timestamp = timestamp.orEmpty()
            )

            // Both branches pass loanId and documentId. The contract branch also passes idCardNo,
            // fullName and loaDoc.
            if (isEligibleDigitallySigned) {
                val bundle = bundleOf(
                    "idCardNo" to idCardNo,
                    "fullName" to fullName,
                    "loanId" to loanId,
                    "loaDoc" to loaDoc,
                    "documentId" to documentId
                )
                DisbursementDigitalContractActivity.newIntent(this, bundle).apply {
                    documentLauncher.launch(this)
                }
            } else {
                val intent = Intent(this, DocumentGuidanceActivity::class.java)
                intent.putExtra("documentId", documentId)
                intent.putExtra("loanId", loanId)
                documentLauncher.launch(intent)
            }
        }
    }

    /**
     * The two views always swap visibility: when checked, d is shown and e is gone, and the
     * reverse when unchecked. This means the next action can be reached only while the toggle is
     * on.
     */
    private fun onSaveToggle(button: CompoundButton, isCheked: Boolean) {
        if (isCheked) {
            binding.d.setVisible()
            binding.e.setGone()
        } else {
            binding.d.setGone()
            binding.e.setVisible()
        }
    }

    private fun onNextClick(view: View) {
        checkPermissionsAndProceed()
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    /**
     * Opens this app's system settings page, where the user can grant the denied permissions by
     * hand.
     */
    private fun openAppSettings(it: View) {
        startActivity(
            Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", packageName, null)
            )
        )
    }

    /**
     * The sheet's results come back through onQrRequested and onSelfieRequested.
     */
    private fun showValidationSheet() {
        MitraValidationBottomSheet.newInstance()
            .apply { show(supportFragmentManager, tag) }
    }

    /**
     * The dialog's single button opens the app settings through openAppSettings.
     */
    private fun showPermissionDeniedDialog() {
        PopupSingleButtonDialog.Builder()
            .setTitle(R.string.I)
            .setMessage(R.string.H)
            .setButtonText(R.string.F)
            .setIcon(R.drawable.i)
            .setOnButtonClick(this::openAppSettings)
            .build()
            .show(supportFragmentManager)
    }

    @Instrumented
    inner class MyWebClient : WebViewClient() {
        /**
         * The n view is shown when a page starts loading and hidden when it finishes, so it also
         * tracks links that are followed inside the WebView.
         */
        override fun onPageFinished(webview: WebView?, url: String?) {
            super.onPageFinished(webview, url)
            binding.n.setGone()
        }

        override fun onPageStarted(webview: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(webview, url, favicon)
            binding.n.setVisible()
        }

        /**
         * Every link is loaded in this same WebView, and returning true stops the system from
         * handling the URL itself.
         */
        override fun shouldOverrideUrlLoading(webview: WebView, url: String): Boolean {
            webview.loadUrl(url)
            return true
        }
    }

    companion object {
        /**
         * Only these three are requested at runtime, even though checkPermissionsAndProceed also
         * checks the two storage permissions.
         */
        private val PERMISSIONS = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

        /**
         * Builds the launch intent for this activity. The given bundle supplies the extras read
         * above, such as documentId and loanId.
         */
        fun newIntent(
            context: Context,
            bundle: Bundle? = null,
            init: Intent.() -> Unit = {}
        ) =
            Intent(context, DisbursementTnCActivity::class.java).apply {
                // The bundle is copied in before init runs, so init can override any extra that
                // has the same key.
                bundle?.let { putExtras(bundle) }
                init()
            }
    }
}
