/*
 * Shows a consent screen for one document: a header and a numbered list of strings from the view
 * model's state, a consent button, and an outcome message. setupView reads the intent extras,
 * sends OnInit to the view model, then wires the top bar, the button and the observers. Dialog
 * choices become view events for the view model, and its one-time view effects drive the dialogs,
 * the highlighted message and the snackbars.
 */
package com.elnera.ukval.ui.tr

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import com.elnera.common.base.BaseActivity
import com.elnera.common.custom.HighlightedMessage
import com.elnera.common.extensions.observeLiveData
import com.elnera.common.extensions.setGone
import com.elnera.common.extensions.setVisible
import com.elnera.common.helper.withResultListener
import com.elnera.common.ui.DialogProvider.Alignment
import com.elnera.common.ui.DialogProvider.ButtonProps.Two
import com.elnera.common.ui.DialogProvider.MessageProps
import com.elnera.common.ui.DialogProvider.Props
import com.elnera.common.ui.customview.CustomSnackBarView
import com.elnera.ukval.R
import com.elnera.ukval.databinding.ActivityUkValTrBinding
import com.elnera.ukval.ui.tr.UkValTrViewModel.ViewEffect.ShowConsentMessage
import com.elnera.ukval.ui.tr.UkValTrViewModel.ViewEffect.ShowErrorMessage
import com.elnera.ukval.ui.tr.UkValTrViewModel.ViewEffect.ShowNotConsentConfirmationDialog
import com.elnera.ukval.ui.tr.UkValTrViewModel.ViewEffect.ShowNotConsentMessage
import com.elnera.ukval.ui.tr.UkValTrViewModel.ViewEvent
import com.elnera.ukval.ui.tr.UkValTrViewModel.ViewEvent.OnConfirmNotConsent
import com.elnera.ukval.ui.tr.UkValTrViewModel.ViewEvent.OnConsentAgree
import com.elnera.ukval.ui.tr.UkValTrViewModel.ViewEvent.OnConsentDisagree
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.androidx.viewmodel.ext.android.viewModel

@Instrumented
internal class UkValTrActivity : BaseActivity<ActivityUkValTrBinding>() {

    private val viewModel: UkValTrViewModel by viewModel()

    /**
     * Read on first access in setupView; a missing "documentId" extra becomes an empty string.
     */
    private val documentId: String by lazy { readDocumentId() }

    override fun getViewBinding() = ActivityUkValTrBinding.inflate(layoutInflater)

    override fun setupView() {
        // Missing extras fall back to 0 for the id and false for the consent flag.
        val principalId = intent.getIntExtra("taskId", 0)
        val consented = intent.getBooleanExtra("data", false)
        viewModel.handleEvent(ViewEvent.OnInit(principalId, documentId))
        // When the caller reports consent as already given, the consent button starts hidden, so
        // the consent dialog can't be opened from it.
        binding.button.isGone = consented
        setupTopBar()
        setupConsentButton()
        observeViewModel()
    }

    private fun observeViewModel() {
        observeLiveData(viewModel.stateLiveData) {
            with(binding) {
                // Each state emission builds a new adapter instead of updating the old one; a null
                // ukValTR gives an empty list and an empty header.
                recyclerView.adapter = UkValTrAdapter(it.ukValTR?.data ?: emptyList())
                textView.text = it.ukValTR?.header ?: ""
            }
        }
        // Only unhandled effect content is acted on; a null from getContentIfNotHandled skips that
        // emission.
        observeLiveData(viewModel.viewEffect) { value ->
            value.getContentIfNotHandled()?.let { effect ->
                when (effect) {
                    ShowConsentMessage -> showConsentMessage(true)
                    ShowNotConsentConfirmationDialog -> showNotConsentDialog()
                    ShowNotConsentMessage -> showConsentMessage(false)
                    is ShowErrorMessage -> showMessageDialog(effect.message)
                }
            }
        }
    }

    private fun setupConsentButton() = with(binding) {
        button.setOnClickListener { showConsentDialog(it) }
    }

    /**
     * The view argument is not used; the negative button is labelled disagree and the positive one
     * agree, and the result is delivered to onConsentResult.
     */
    private fun showConsentDialog(view: View) {
        val dialog = dialogProvider.createDialogEntry(
            props = Props(
                iconRes = R.drawable.ic_uk_val_tr_consent,
                title = getString(R.string.uk_val_tr_consent_dialog_title),
                subtitle = getString(R.string.uk_val_tr_consent_dialog_message),
                buttonProps = Two(
                    negativeText = getString(R.string.uk_val_tr_disagree),
                    positiveText = getString(R.string.uk_val_tr_agree)
                ),
                alignment = Alignment.CENTER
            )
        ).withResultListener(this, ::onConsentResult).dialog

        showDialog(dialog)
    }

    /**
     * Routes the dialog result by the "result" string in the bundle; the key is not read, and any
     * other value, including null, sends no event.
     */
    private fun onConsentResult(key: String, result: Bundle) {
        when (result.getString("result")) {
            "result_positive" -> viewModel.handleEvent(OnConsentAgree)
            "result_negative" -> viewModel.handleEvent(OnConsentDisagree)
        }
    }

    private fun setupTopBar() = with(binding) {
        appbar.titleText.text = getString(R.string.uk_val_tr_title)
        appbar.icon.setOnClickListener { onCloseClicked(it) }
    }

    private fun onCloseClicked(view: View) {
        finish()
    }

    /**
     * The positive button here is labelled disagree, so choosing it confirms the refusal; cancel
     * sends nothing, since onNotConsentResult acts only on the positive result.
     */
    private fun showNotConsentDialog() {
        val dialog = dialogProvider.createDialogEntry(
            props = Props(
                iconRes = R.drawable.ic_uk_val_tr_not_consent,
                title = getString(R.string.uk_val_tr_not_consent_dialog_title),
                subtitle = getString(R.string.uk_val_tr_not_consent_dialog_message),
                buttonProps = Two(
                    negativeText = getString(R.string.uk_val_tr_cancel),
                    positiveText = getString(R.string.uk_val_tr_disagree)
                ),
                messageProps = MessageProps(
                    message = getString(R.string.uk_val_tr_not_consent_dialog_warning),
                    type = HighlightedMessage.MessageType.WARNING
                )
            )
        ).withResultListener(this, ::onNotConsentResult).dialog

        showDialog(dialog)
    }

    private fun onNotConsentResult(key: String, result: Bundle) {
        when (result.getString("result")) {
            "result_positive" -> viewModel.handleEvent(OnConfirmNotConsent)
        }
    }

    /**
     * Both outcomes show the highlighted message and hide the consent button; consent uses the
     * INFO style and refusal the ERROR style, each with its own snackbar text. If makeDefault
     * returns null, no snackbar is shown.
     */
    private fun showConsentMessage(consented: Boolean) = with(binding) {
        message.setVisible()
        button.setGone()
        if (consented) {
            message.setMessage(getString(R.string.uk_val_tr_consent_info))
            message.setType(HighlightedMessage.MessageType.INFO)
            CustomSnackBarView.makeDefault(
                coordinatorLayout,
                getString(R.string.uk_val_tr_consent_snackbar)
            )?.setAction(getString(R.string.uk_val_tr_snackbar_action), ::ignoreSnackBarAction)?.show()
        } else {
            message.setMessage(getString(R.string.uk_val_tr_not_consent_info))
            message.setType(HighlightedMessage.MessageType.ERROR)
            CustomSnackBarView.makeDefault(
                coordinatorLayout,
                getString(R.string.uk_val_tr_not_consent_snackbar)
            )?.setAction(getString(R.string.uk_val_tr_snackbar_action), ::ignoreSnackBarDismiss)?.show()
        }
    }

    /**
     * Empty handlers passed as the snackbar action callback, so tapping the action runs no code of
     * this activity.
     */
    private fun ignoreSnackBarAction(view: View) {}

    private fun ignoreSnackBarDismiss(view: View) {}

    private fun readDocumentId() = intent.getStringExtra("documentId") ?: ""
}
