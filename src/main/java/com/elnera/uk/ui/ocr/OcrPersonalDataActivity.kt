/*
 * Runs the KTP photo step before a form. It reads uuid, documentId, data, sectionKey and fieldKey
 * from the nested "bundle" extra and hands them to the view model once in setupView. After that it
 * mostly relays input: button clicks, back and up presses, the permission answer and the camera
 * result each become a view event. The view model replies through stateLiveData, which drives the
 * preview and the progress bar, and through view effects that open the camera, ask for permission,
 * show a toast or the no-connection sheet, or move on to FormActivity.
 */
package com.elnera.uk.ui.ocr

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import com.elnera.common.base.BaseActivity
import com.elnera.common.base.BaseToolbar
import com.elnera.common.extensions.setGone
import com.elnera.common.extensions.setVisible
import com.elnera.common.extensions.setVisibleOrGone
import com.elnera.common.extensions.showToastFromActivity
import com.elnera.common.helper.SingleEvent
import com.elnera.common.helper.loadImageWithUri
import com.elnera.common.ui.ktpcamera.KtpCameraActivity
import com.elnera.uk.R
import com.elnera.uk.databinding.ActivityOcrPersonalDataBinding
import com.elnera.uk.ui.form.FormActivity
import com.elnera.ukpublic.helper.UkEventTracker
import com.newrelic.agent.android.instrumentation.Instrumented
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

@Instrumented
class OcrPersonalDataActivity : BaseActivity<ActivityOcrPersonalDataBinding>(), BaseToolbar {
    companion object {
        /**
         * Callers pack all inputs into one Bundle under the "bundle" key, and every read in this
         * activity goes through that nested bundle rather than the intent's own extras.
         */
        fun createIntent(context: Context, bundle: Bundle?): Intent {
            val intent = Intent(context, OcrPersonalDataActivity::class.java)

            intent.putExtra("bundle", bundle)
            return intent
        }
    }

    /**
     * Assigned in setupView and serialised again in navigateToForm, so the form receives the same
     * object that was passed to the view model as rawJson.
     */
    private var dataJson: JSONObject? = null

    private val viewModel: OcrPersonalDataViewModel by viewModel()
    private val eventTracker: UkEventTracker by inject()

    private val intentBundle: Bundle? by lazy {
        intent.getBundleExtra("bundle")
    }

    /**
     * Both launchers are created as property initialisers, which registers them before the
     * activity starts, as the Activity Result API requires. Their callbacks only turn results into
     * view events.
     */
    private val ktpCameraLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onKtpCameraResult(it) }

    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        onCameraPermissionResult(it)
    }

    /**
     * A missing key gives an empty string. navigateToForm reads this property, while setupView
     * reads the same key into a local of the same name.
     */
    private val documentId: String by lazy {
        intentBundle?.getString("documentId") ?: ""
    }

    override fun getViewBinding(): ActivityOcrPersonalDataBinding {
        return ActivityOcrPersonalDataBinding.inflate(layoutInflater)
    }

    override fun setupView() {
        eventTracker.flush()
        setupActionBar()

        val uuid: String = intentBundle?.getString("uuid") ?: ""
        val documentId: String = intentBundle?.getString("documentId") ?: ""
        // The raw string is trimmed and treated as absent when empty or when it equals "null" in
        // any case. For example, "null" or "NULL" gives an empty object.
        val dataString: String? = (intentBundle?.getString("data") ?: "").trim().let {
            if (it.isNotEmpty() && !it.equals("null", true)) it else null
        }
        // JSONObject throws JSONException for text that is not a JSON object, such as "[1]". An
        // absent or "null" value gives an empty object, which later serialises as "{}".
        dataJson = if (dataString != null) JSONObject(dataString) else JSONObject()
        val sectionKey = intentBundle?.getString("sectionKey") ?: ""
        val fieldKey = intentBundle?.getString("fieldKey") ?: ""

        viewModel.onEvent(
            OcrPersonalDataViewModel.ViewEvent.OnSetupViewStarted(
                uuid = uuid,
                rawJson = dataJson,
                sectionKey = sectionKey,
                fieldKey = fieldKey,
                documentId = documentId,
            )
        )

        observeViewModel()

        setupButtons()

        binding.titleText.text = getString(R.string.ocr_personal_data_title, "KTP")
    }

    private fun observeViewModel() {
        viewModel.stateLiveData.observe(this) { renderState(it) }
        viewModel.viewEffect.observe(this) { handleViewEffect(it) }
    }

    /**
     * Both views are derived from state alone. The preview follows ktpImageUri, and the progress
     * bar shows only while doOcrKtpState reports loading.
     */
    private fun renderState(state: OcrPersonalDataViewModel.ViewState) {
        showImage(state.ktpImageUri)

        binding.pbDialog.setVisibleOrGone(state.doOcrKtpState.isLoading())
    }

    private fun handleViewEffect(event: SingleEvent<OcrPersonalDataViewModel.ViewEffect>) {
        // A null result from getContentIfNotHandled skips the when block entirely, so an effect
        // that is already handled does nothing here.
        event.getContentIfNotHandled()?.let {
            when (it) {
                is OcrPersonalDataViewModel.ViewEffect.NavigateToFormScreen -> {
                    navigateToForm(
                        uuid = it.uuid,
                        sectionKey = it.sectionKey,
                        fieldKey = it.fieldKey,
                    )
                }

                OcrPersonalDataViewModel.ViewEffect.ShowOcrNoConnectionSheet -> {
                    showNoConnectionSheet()
                }

                is OcrPersonalDataViewModel.ViewEffect.ShowToastMessage -> {
                    showToastFromActivity(it.message)
                }

                OcrPersonalDataViewModel.ViewEffect.NavigateToKtpCameraScreen -> {
                    openKtpCamera()
                }

                OcrPersonalDataViewModel.ViewEffect.RequestCameraPermission -> {
                    // The answer returns through onCameraPermissionResult, so the camera opens
                    // only if the view model then emits NavigateToKtpCameraScreen.
                    permissionLauncher.launch(android.Manifest.permission.CAMERA)
                }
            }
        }
    }

    private fun openKtpCamera() {
        val intent = Intent(this, KtpCameraActivity::class.java)
        // The camera screen receives only a title. Its outcome comes back through
        // ktpCameraLauncher as a raw ActivityResult that the view model interprets.
        val bundle = bundleOf(
            "title" to getString(R.string.ktp_camera_title)
        )

        intent.putExtras(bundle)

        ktpCameraLauncher.launch(intent)
    }

    /**
     * The uuid and keys come from the effect, but documentId and data come from this activity.
     * finish() removes this screen, so going back from the form does not land here.
     */
    private fun navigateToForm(uuid: String?, sectionKey: String?, fieldKey: String?) {
        val intent = Intent(this, FormActivity::class.java)
        intent.putExtra("documentId", documentId)
        intent.putExtra("uuid", uuid)
        intent.putExtra("sectionKey", sectionKey)
        intent.putExtra("fieldKey", fieldKey)
        intent.putExtra("data", dataJson.toString())

        startActivity(intent)
        finish()
    }

    private fun showImage(uri: Uri?) {
        // A null uri means no photo is shown yet, so the guidance layout replaces the result
        // layout.
        if (uri == null) {
            binding.mainLayout.setGone()
            binding.layoutGuidance.setVisible()
            return
        }

        binding.mainLayout.setVisible()
        binding.layoutGuidance.setGone()

        loadImageWithUri(binding.imgResult, uri)
    }

    private fun setupButtons() {
        binding.run {
            firstButton.setOnClickListener { onNextClicked() }
            thirdButton.setOnClickListener { onUseClicked() }
            secondButton.setOnClickListener { onRetakeClicked() }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The view model hears about the press before the default back handling runs.
        viewModel.onEvent(OcrPersonalDataViewModel.ViewEvent.OnBackButtonClicked)
        super.onBackPressed()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Toolbar up navigation goes through the same path, so OnBackButtonClicked is sent for
        // both.
        onBackPressed()
        return true
    }

    private fun onNextClicked() {
        viewModel.onEvent(OcrPersonalDataViewModel.ViewEvent.OnNextButtonClicked)
    }

    private fun onUseClicked() {
        viewModel.onEvent(OcrPersonalDataViewModel.ViewEvent.OnButtonUseClicked)
    }

    private fun onRetakeClicked() {
        viewModel.onEvent(OcrPersonalDataViewModel.ViewEvent.OnButtonRetakeClicked)
    }

    private fun onCameraPermissionResult(isGranted: Boolean) {
        viewModel.onEvent(OcrPersonalDataViewModel.ViewEvent.OnCameraPermissionResult(isGranted))
    }

    private fun onKtpCameraResult(result: ActivityResult) {
        viewModel.onEvent(OcrPersonalDataViewModel.ViewEvent.OnKtpCameraHasResult(result))
    }

    private fun setupActionBar() {
        setSupportActionBar(binding.toolbar)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
    }

    private fun showNoConnectionSheet() {
        // A new sheet is created for each effect, tagged with its class name. Its manual-fill
        // button reaches this activity's view model through the sheet's own lookup.
        val bottomSheet = OcrNoConnectionBottomSheet()
        bottomSheet.show(supportFragmentManager, OcrNoConnectionBottomSheet::class.java.name)
    }
}
