/*
 * Asks the user to confirm leaving the current screen. It sets a fixed icon, title, message and
 * two button labels from resources. Cancel only closes the sheet, while confirm ends the whole
 * host activity.
 */
package com.elnera.borrowerGroup.presentation.majelis.restructure.sheet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elnera.borrowerGroup.R
import com.elnera.common.base.BaseBottomSheetDialog
import com.elnera.common.databinding.ComponentSheetConfirmationBinding
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
internal class ConfirmationBackBottomSheet : BaseBottomSheetDialog<ComponentSheetConfirmationBinding>() {

    override fun setupView() {
        binding.apply {
            icon.setImageResource(R.drawable.ic_confirmation_back)
            titleText.text = getString(R.string.confirmation_back_title)
            messageText.text = getString(R.string.confirmation_back_subtitle)
            cancelButton.text = getString(R.string.action_cancel)
            confirmButton.text = getString(R.string.action_exit)

            cancelButton.setOnClickListener(this@ConfirmationBackBottomSheet::onDismissClicked)
            confirmButton.setOnClickListener(this@ConfirmationBackBottomSheet::onFinishClicked)
        }
    }

    /**
     * Finishes the hosting activity rather than only the sheet, so the sheet goes with it; if the
     * sheet is no longer attached, activity is null and the tap does nothing.
     */
    private fun onFinishClicked(view: View) {
        activity?.finish()
    }

    /**
     * Dismiss bottom sheet.
     */
    private fun onDismissClicked(view: View) {
        dismiss()
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ComponentSheetConfirmationBinding =
        ComponentSheetConfirmationBinding.inflate(inflater, container, false)
}
