/*
 * Asks the user to grant a permission in a bottom sheet built on the shared base dialog. setupView
 * fills in the three texts and wires up the action button. Tapping the button runs onActivate and
 * then dismisses the sheet. Cancelling the sheet runs onDismiss, if one was given.
 */
package com.elnera.common.ui.widget

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.elnera.common.base.BaseBottomSheetDialog
import com.elnera.common.databinding.FragmentPermissionsDialogBinding
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Bottom modal to ask for permissions
 */

@Instrumented
class PermissionsDialog(
    private val title: String,
    private val subtitle: String,
    private val buttonText: String,
    private val onActivate: () -> Unit,
    private val onDismiss: (() -> Unit)?,
) :
    BaseBottomSheetDialog<FragmentPermissionsDialogBinding>() {

    companion object {
        fun create(
            title: String,
            subtitle: String,
            buttonText: String,
            onActivate: () -> Unit,
            onDismiss: (() -> Unit)?,
        ): PermissionsDialog {
            return PermissionsDialog(title, subtitle, buttonText, onActivate, onDismiss)
        }
    }

    override fun setupView() {
        bindText()
        bindClickListeners()
    }

    private fun bindText() {
        with(binding) {
            titleText.text = title
            messageText.text = subtitle
            actionButton.text = buttonText
        }

    }

    private fun bindClickListeners() {
        with(binding) {
            actionButton.setOnClickListener(this@PermissionsDialog::onActivateClick)
        }
    }

    private fun onActivateClick(it: View) {
        // onActivate runs before dismiss, so the caller's action starts before the sheet is
        // closed.
        onActivate.invoke()
        this@PermissionsDialog.dismiss()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // onDismiss is optional; when it is null, cancelling only closes the sheet. It is not
        // called when the action button closes the sheet, because that path calls dismiss and does
        // not cancel.
        onDismiss?.invoke()
        dismiss()
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPermissionsDialogBinding {
        return FragmentPermissionsDialogBinding.inflate(inflater)
    }
}
