package com.elnera.changerequest.presentation.detail.restructure.confirmation

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.setFragmentResult
import com.elnera.changeRequestPublic.helper.ChangeRequestEventTracker
import com.elnera.changerequest.R
import com.elnera.changerequest.databinding.FragmentSheetConfirmationRejectBinding
import com.elnera.common.base.BaseBottomSheetDialog
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.android.ext.android.inject

@Instrumented
class ConfirmationRejectBottomSheet : BaseBottomSheetDialog<FragmentSheetConfirmationRejectBinding>() {

    private val eventTracker: ChangeRequestEventTracker by inject()

    private var reason = ""

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSheetConfirmationRejectBinding {
        return FragmentSheetConfirmationRejectBinding.inflate(inflater, container, false)
    }

    override fun setupView() {
        // Set before any typing, so the sheet opens showing a length of 0 against 150 with submit
        // disabled.
        updateReasonCounter()
        updateSubmitButtonState()
        bindListeners()
    }

    // Shows the current reason length against the maximum of 150 characters
    private fun updateReasonCounter() {
        binding.titleText.text = HtmlCompat.fromHtml(getString(R.string.reason_length_counter, reason.length, 150), 0)
    }

    private fun updateSubmitButtonState() {
        // Submit stays disabled until the reason has at least one character; spaces alone count.
        binding.cancelButton.isEnabled = reason.isNotEmpty()
    }

    private fun bindListeners() {
        binding.rejectButton.setOnClickListener {
            eventTracker.checkerRejectBack()
            dismiss()
        }

        binding.cancelButton.setOnClickListener {
            eventTracker.checkerRejectSubmit()
            // The REQUEST_KEY result carries no reason, so the screen must use the last value it
            // received as the EDIT_REQUEST_KEY result.
            setFragmentResult(REQUEST_KEY, bundleOf())
            dismiss()
        }

        binding.etReason.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(editable: Editable?) = Unit

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                // A null sequence becomes an empty reason, which disables submit again.
                reason = sequence?.toString().orEmpty()
                // Runs on every change, including clearing the field, so the caller always holds
                // the current text.
                setFragmentResult(EDIT_REQUEST_KEY, bundleOf(KEY_REASON to reason))
                updateReasonCounter()
                updateSubmitButtonState()
            }
        })
    }

    @Instrumented
    companion object {
        const val REQUEST_KEY = "confirmation_reject"
        const val EDIT_REQUEST_KEY = "confirmation_reject_edit"
        const val KEY_REASON = "reason"

        // Each edit of the reason is sent as the EDIT_REQUEST_KEY result and the submit as the
        // REQUEST_KEY result, which a sheet made again after a rotation or a restore still sends.
        fun newInstance(): ConfirmationRejectBottomSheet {
            return ConfirmationRejectBottomSheet()
        }
    }
}
