/*
 * Shows a non-cancellable confirmation dialog whose single button notifies a CallBack and then
 * closes the dialog. The listener is resolved in onAttach, preferring the parent fragment over the
 * activity, and stays null if neither implements CallBack, in which case the button only
 * dismisses.
 */
package com.elnera.common.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import com.elnera.common.base.BaseDialogFragmentV2
import com.elnera.common.databinding.AppInstallDialogBinding
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class AppInstallDialog: BaseDialogFragmentV2<AppInstallDialogBinding>() {

    private var callBack: CallBack? = null

    private fun setupClickListener() = with(binding) {
        button.setOnClickListener { _ ->
            callBack?.onConfirmed()
            dismiss()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looked up on every attach, so the host is found again whenever the fragment reattaches.
        callBack = (parentFragment as? CallBack) ?: (activity as? CallBack)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.apply {
            // Back presses and outside touches cannot close it, so the button is the only way out
            // unless code calls dismiss.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
        return dialog
    }

    override fun setupView() {
        setupClickListener()
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): AppInstallDialogBinding = AppInstallDialogBinding.inflate(inflater, container, false)

    interface CallBack {
        fun onConfirmed()
    }

    companion object {
        fun newInstance(): AppInstallDialog = AppInstallDialog()
    }
}
