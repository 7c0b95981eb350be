/*
 * Lets the user draw a signature for an FPPM document of type MITRA or PJ and save it. setupView
 * reads the intent extras and passes them to the view model in a setup event. It then fills in the
 * labels and wires the pad and button listeners. Finally it starts observing state and one-shot
 * view effects. Data flows one way: the view only sends events, and the view model answers with
 * state (whether the pad is signed) and effects (clear, toast, show a saved bitmap, finish).
 */
package com.elnera.ukval.ui.fppm.digital.signature

import android.app.Activity
import android.graphics.Bitmap
import android.os.Build
import android.os.Parcelable
import androidx.core.view.isVisible
import com.elnera.common.base.BaseActivity
import com.elnera.common.extensions.setGone
import com.elnera.common.extensions.setVisible
import com.elnera.common.extensions.showToastFromActivity
import com.elnera.common.extensions.valueOrDefault
import com.elnera.ukval.R
import com.elnera.ukval.databinding.ActivityUkValFppmSignatureBinding
import com.elnera.ukval.domain.enums.FppmType
import com.elnera.ukval.domain.model.UkValHomeRevamp
import com.bumptech.glide.Glide
import com.github.gcacace.signaturepad.views.SignaturePad
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

@Instrumented
class UkValFppmSignatureRevampActivity : BaseActivity<ActivityUkValFppmSignatureBinding>() {

    /**
     * A missing extra falls back to "MITRA", but valueOf throws IllegalArgumentException for any
     * string that is not an exact FppmType constant name.
     */
    private val fppmType by lazy {
        FppmType.valueOf(
            intent.getStringExtra("fppmType").valueOrDefault("MITRA")
        )
    }

    private val documentId by lazy {
        // A missing documentId becomes an empty string rather than null.
        intent.getStringExtra("documentId").orEmpty()
    }
    private val viewModel: UkValFppmSignatureRevampVm by viewModel()
    override fun getViewBinding(): ActivityUkValFppmSignatureBinding =
        ActivityUkValFppmSignatureBinding.inflate(layoutInflater)

    override fun setupView() {
        val ukValHome = try {
            // On API 33 and later the typed overload is used; older versions use the untyped call
            // with a safe cast, so an extra of another type yields null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("UK_VAL_HOME", UkValHomeRevamp::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Parcelable>("UK_VAL_HOME") as? UkValHomeRevamp
            }
        } catch (e: Exception) {
            // Any failure while reading the extra leaves ukValHome null, and the setup event is
            // still sent with that null.
            Timber.e("Got exception at Intent.getParcelableOrNull. ${e.printStackTrace()}")
            null
        }
        // The setup event is sent before the observers are attached, so its results reach the
        // screen only when observeState and observeViewEffects start observing.
        viewModel.handleEvent(
            UkValFppmSignatureRevampVm.ViewEvent.OnSetupViewStarted(
                ukValHome = ukValHome,
                fppmType = fppmType,
                documentId = documentId
            )
        )
        initTexts()
        bindListeners()
        observeState()
        observeViewEffects()
    }

    private fun bindListeners() = with(binding) {
        signaturePad.setOnSignedListener(object : SignaturePad.OnSignedListener {
            override fun onStartSigning() {}

            override fun onSigned() {
                // The whole current pad bitmap is sent each time the pad reports a signature, not
                // just the latest stroke.
                val signature = signaturePad.signatureBitmap
                viewModel.handleEvent(
                    UkValFppmSignatureRevampVm.ViewEvent.OnSigned(
                        digisignFppmBitmap = signature
                    )
                )
            }

            override fun onClear() {}

        })

        button.setOnClickListener {
            viewModel.handleEvent(UkValFppmSignatureRevampVm.ViewEvent.OnSaveButtonClicked)
        }

        // The secondary text doubles as the retry control.
        secondaryText.setOnClickListener {
            viewModel.handleEvent(UkValFppmSignatureRevampVm.ViewEvent.OnRetryButtonClicked)
        }

        appbar.icon.setOnClickListener {
            onBackPressed()
        }

    }

    private fun initTexts() = with(binding) {
        // label
        appbar.titleText.text =
            getString(R.string.title_fppm_signature, if (fppmType == FppmType.MITRA) "Mitra" else "PJ")
        if (fppmType == FppmType.PJ) {
            primaryText.text = getString(R.string.label_signature_pj)
        }
        // It starts hidden; observeState shows it once the state reports isSigned.
        secondaryText.setGone()
    }

    private fun observeState() {
        // Each state emission enables the save button and shows the retry text together, only
        // while isSigned is true.
        viewModel.stateLiveData.observe(this) {
            binding.button.isEnabled = it.isSigned
            binding.secondaryText.isVisible = it.isSigned
            binding.secondaryText.isEnabled = it.isSigned
        }
    }

    private fun observeViewEffects() {
        viewModel.viewEffect.observe(this) { event ->
            when (val viewEffect = event.getContentIfNotHandled()) {
                UkValFppmSignatureRevampVm.ViewEffect.ClearSignView ->
                    clearSignature()

                is UkValFppmSignatureRevampVm.ViewEffect.ShowToastMessage ->
                    showToastFromActivity(viewEffect.message)

                is UkValFppmSignatureRevampVm.ViewEffect.ShowSavedSignature ->
                    viewEffect.digisignFppmBitmap?.let { showSignature(it) }

                UkValFppmSignatureRevampVm.ViewEffect.FinishScreen -> {
                    // The result is set before finish so the calling screen receives RESULT_OK.
                    setResult(Activity.RESULT_OK)
                    finish()
                }

                null -> {}
            }
        }
    }

    private fun showSignature(signatureBitmap: Bitmap) = with(binding) {
        // The drawing pad is swapped for a static image, so the saved signature can no longer be
        // edited on screen.
        signaturePad.setGone()

        imageView.setVisible()
        Glide.with(this@UkValFppmSignatureRevampActivity)
            .load(signatureBitmap)
            .into(imageView)
    }

    private fun clearSignature() = with(binding) {
        signaturePad.clear()
        signaturePad.setVisible()
        imageView.setGone()

        // The save button stays disabled and the retry text hidden until the next state emission
        // re-enables them.
        button.isEnabled = false
        secondaryText.setGone()
    }
}
