/*
 * Shows a PDF form fetched by the view model and lets the user go on to a signature screen.
 * setupView hands the parcelable home from the intent to the view model, which starts the
 * download, and then sets the title, click listeners and both observers. Each state update toggles
 * the progress bar and, on success, loads the file into the PDF renderer. One-shot effects show a
 * toast, open the signature screen with request code 200, or finish this screen. A RESULT_OK from
 * the signature screen also closes this one.
 */
package com.elnera.ukval.ui.fppm.digital.template

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import com.elnera.common.base.BaseActivity
import com.elnera.common.extensions.getParcelableOrNull
import com.elnera.common.extensions.setVisibleOrGone
import com.elnera.common.extensions.showToastFromActivity
import com.elnera.common.utils.ResultState
import com.elnera.ukval.R
import com.elnera.ukval.databinding.ActivityUkValDigitalFormBinding
import com.elnera.ukval.domain.model.UkValHomeRevamp
import com.elnera.ukval.ui.fppm.digital.signature.UkValFppmSignatureRevampActivity
import com.rajat.pdfviewer.PdfRendererView
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.io.File

@SuppressLint("UseKtx")
class UkValDigitalFormRevampActivity : BaseActivity<ActivityUkValDigitalFormBinding>(), PdfRendererView.StatusCallBack {
    companion object

    private val viewModel: UkValDigitalFormRevampVm by viewModel()

    private fun setupTitle() {
        binding.header.titleText.text = getString(R.string.uk_val_fppm_digital_form_title)
    }

    private fun navigateToSignature(ukValHome: UkValHomeRevamp) {
        // The same 200 is checked in onActivityResult, so both must change together or a
        // successful signature will no longer close this screen.
        val requestCode = 200
        val intent = Intent(this, UkValFppmSignatureRevampActivity::class.java).apply {
            // The home travels under the same "UK_VAL_HOME" key that setupView reads from this
            // screen's own intent.
            putExtras(bundleOf("UK_VAL_HOME" to ukValHome))
        }

        startActivityForResult(intent, requestCode)
    }

    private fun observeViewState() {
        viewModel.stateLiveData.observe(this) { state ->
            state.applyViewState()
        }
    }

    private fun observeViewEffects() {
        viewModel.viewEffect.observe(this) { singleEvent ->
            singleEvent.getContentIfNotHandled()?.applyViewEffect()
        }
    }

    private fun UkValDigitalFormRevampVm.ViewState.applyViewState() {
        showPdfState(downloadFppmTemplateResult)
    }

    private fun UkValDigitalFormRevampVm.ViewEffect.applyViewEffect() {
        when (this) {
            is UkValDigitalFormRevampVm.ViewEffect.ShowToastMessage -> showToastFromActivity(message)
            is UkValDigitalFormRevampVm.ViewEffect.NavigateToFppmDigiSignScreen -> navigateToSignature(
                ukValHome
            )

            UkValDigitalFormRevampVm.ViewEffect.FinishScreen -> finish()
        }
    }

    private fun showPdfState(state: ResultState<File>) {
        // The progress bar is hidden whenever the result is not loading, so it disappears on both
        // failure and success.
        binding.pb.setVisibleOrGone(state.isLoading())

        if (state is ResultState.Success) {
            // The listener is attached before initWithFile so that rendering errors from this file
            // reach onError.
            binding.pdfRendererView.statusListener = this
            binding.pdfRendererView.initWithFile(state.data)
        }
    }

    private fun bindClickListeners() {
        binding.button.setOnClickListener(::onSignFppmClicked)
        binding.header.closeButton.setOnClickListener(::onCloseClicked)
    }

    private fun onCloseClicked(view: View) {
        finish()
    }

    private fun onSignFppmClicked(view: View) {
        viewModel.dispatchEvent(UkValDigitalFormRevampVm.ViewEvent.OnSignFppmButtonClicked)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The form is done once the signature screen reports success.
        if (resultCode == Activity.RESULT_OK && requestCode == 200) {
            finish()
        }
    }

    /**
     * Called by the PDF renderer through StatusCallBack. When the error has no message, toString
     * turns the null into the text "null" for the toast.
     */
    override fun onError(error: Throwable) {
        super.onError(error)
        showToastFromActivity(error.message.toString())
        Timber.d(error)
    }

    override fun getViewBinding(): ActivityUkValDigitalFormBinding = ActivityUkValDigitalFormBinding.inflate(layoutInflater)

    override fun setupView() {
        // The home may be absent from the intent, in which case the view model shows its error
        // toast instead of downloading.
        viewModel.dispatchEvent(
            UkValDigitalFormRevampVm.ViewEvent.OnSetupViewStarted(
                intent.getParcelableOrNull(
                    "UK_VAL_HOME"
                )
            )
        )
        setupTitle()
        bindClickListeners()
        observeViewState()
        observeViewEffects()
    }
}
