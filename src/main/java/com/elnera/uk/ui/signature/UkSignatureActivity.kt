/*
 * Captures a hand-drawn signature, or shows one saved earlier, and returns the saved result to the
 * caller. The caller builds the launch intent with an existing signature and a field key.
 * setupView reads these, sets the titles, wires the listeners and observers, and then shows the
 * saved image if one was passed. Saving sends the pad's bitmap and the field key to the view
 * model. Its loading state drives the progress bar, and its effects either toast an error or
 * finish with the returned path. The save control is two views, swapped by the pad's signed and
 * cleared callbacks.
 */
package com.elnera.uk.ui.signature

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.view.isVisible
import com.elnera.common.base.BaseActivity
import com.elnera.common.extensions.setGone
import com.elnera.common.extensions.setInvisible
import com.elnera.common.extensions.setVisible
import com.elnera.common.extensions.setVisibleOrGone
import com.elnera.common.extensions.showToastFromActivity
import com.elnera.common.helper.SingleEvent
import com.elnera.common.helper.loadImageWithUrl
import com.elnera.uk.R
import com.elnera.uk.databinding.ActivitySignatureUkBinding
import com.github.gcacace.signaturepad.views.SignaturePad
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.FileNotFoundException

@Instrumented
class UkSignatureActivity : BaseActivity<ActivitySignatureUkBinding>() {
    private val viewModel by viewModel<UkSignatureViewModel>()

    companion object {

        // This key is used both for the incoming signature extra and for the result extra set in
        // finishWithSignature.
        const val extraSignature = "signature"
        const val extraFieldKey = "fieldKey"

        fun createIntent(
            context: Context,
            extraSignature: String,
            extraFieldKey: String
        ) =
            Intent(context, UkSignatureActivity::class.java).apply {
                // The this@Companion qualifier is required because the parameters shadow the
                // constants. Without it, each value would also be used as its own key.
                putExtra(this@Companion.extraSignature, extraSignature)
                putExtra(this@Companion.extraFieldKey, extraFieldKey)
            }
    }

    override fun getViewBinding(): ActivitySignatureUkBinding {
        return ActivitySignatureUkBinding.inflate(layoutInflater)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun setupView() {

        setupToolbar()

        // A missing extra becomes an empty string. An empty signature means the pad starts blank
        // and no saved image is loaded.
        val signature = intent.getStringExtra(extraSignature) ?: ""
        val fieldKey = intent.getStringExtra(extraFieldKey) ?: ""

        var titleText = ""
        // Only the exact key "client_digital_signature" selects the client title. Any other key,
        // including an empty one, gets the generic title.
        titleText = if (fieldKey == "client_digital_signature") {
            getString(R.string.title_client_signature)
        } else {
            getString(R.string.title_signature)
        }

        // This value is formatted into signature_label: "mitra" for the client key, "PJ" for
        // everything else.
        val nameValue = if (fieldKey == "client_digital_signature") {
            "mitra"
        } else {
            "PJ"
        }

        binding.titleText.text = getString(R.string.signature_label, nameValue)

        binding.toolbar.title = titleText

        setupClickListeners(fieldKey)
        setupSignaturePad()
        observeViewModel()

        // This runs after setupSignaturePad, so the save button it disables already has its
        // listeners in place.
        if (signature.isNotEmpty()) {
            showSavedSignature(signature)
        }
    }

    private fun setupClickListeners(fieldKey: String) = with(binding) {
        tvResign.setOnClickListener {
            onClearClicked()
        }

        btnSaveEnabled.setOnClickListener {
            onSaveClicked(fieldKey)
        }
    }

    private fun setupSignaturePad() {
        binding.signaturePad.setOnSignedListener(object : SignaturePad.OnSignedListener {
            // signing started
            override fun onStartSigning() {}

            // pad cleared
            override fun onClear() {
                // Invisible rather than gone, so the re-sign label keeps its layout space while
                // hidden.
                binding.tvResign.setInvisible()
                disableSaveButton()
            }

            // signature drawn
            override fun onSigned() {
                binding.tvResign.setVisible()
                enableSaveButton()
            }
        })
    }

    private fun observeViewModel() {
        viewModel.stateLiveData.observe(this) { renderState(it) }
        viewModel.viewEffect.observe(this) { handleViewEffect(it) }
    }

    private fun renderState(state: UkSignatureViewModel.ViewState) {
        // isLoading is nullable; null counts as not loading and hides the progress bar.
        binding.progressBar.setVisibleOrGone(state.isLoading == true)
    }

    private fun handleViewEffect(effectEvent: SingleEvent<UkSignatureViewModel.ViewEffect>) {
        // The when branch runs only if getContentIfNotHandled returns non-null content.
        effectEvent.getContentIfNotHandled()?.let { effect ->
            when (effect) {
                is UkSignatureViewModel.ViewEffect.ShowErrorMessage -> {
                    showError(effect.message)
                }
                is UkSignatureViewModel.ViewEffect.FinishScreen -> {
                    finishWithSignature(effect.path)
                }
            }
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setTitleTextAppearance(this, R.style.ToolbarTitleTextAppearance)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
    }

    private fun onClearClicked() {
        // The clear call is skipped when the pad has no strokes.
        if (!binding.signaturePad.isEmpty) {
            binding.signaturePad.clear()
        }

        // While a saved image is shown, the pad is gone. This swaps the pad back in so the user
        // can sign again, and saving stays disabled until a new stroke fires onSigned.
        if (binding.imgSignature.isVisible) {
            binding.signaturePad.setVisible()
            binding.imgSignature.setGone()
        }
    }

    private fun onSaveClicked(fieldKey: String) {
        // The bitmap is taken from the pad only, never from the saved image view.
        val signatureBitmap = binding.signaturePad.signatureBitmap
        viewModel.handleEvent(
            UkSignatureViewModel.ViewEvent.OnSaveButtonClicked(
                this,
                fieldKey,
                signatureBitmap
            )
        )
    }

    private fun disableSaveButton() {
        binding.btnSaveEnabled.setGone()
        binding.btnSaveDisabled.setVisible()
    }

    private fun enableSaveButton() {
        binding.btnSaveEnabled.setVisible()
        binding.btnSaveDisabled.setGone()
    }


    private fun showError(message: String) {
        showToastFromActivity(message)
    }

    private fun finishWithSignature(signature: String) {
        val resultIntent = Intent()
        resultIntent.putExtra(extraSignature, signature)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    private fun showSavedSignature(signature: String) {
        try {
            // Only FileNotFoundException is caught. If loading throws it, the visibility swaps
            // below are skipped, so the pad stays visible and a toast shows the message.
            loadImageWithUrl(binding.imgSignature, signature)

            binding.signaturePad.setGone()
            binding.imgSignature.setVisible()
            binding.tvResign.setVisible()

            // Nothing new has been drawn yet, so saving the shown image is blocked until the user
            // signs again.
            disableSaveButton()

        } catch (ex: FileNotFoundException) {
            ex.printStackTrace()
            showToastFromActivity(ex.message ?: "")
        }
    }
}
