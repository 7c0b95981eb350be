/*
 * Shows a two-button confirmation sheet that reports each tap to the injected event tracker and
 * then closes. Only the cancel button runs the caller's callback, between tracking the submit
 * event and dismissing; the approve button tracks the back event and closes without it.
 */
package com.elnera.changerequest.presentation.detail.restructure.confirmation

import android.view.LayoutInflater
import android.view.ViewGroup
import com.elnera.changeRequestPublic.helper.ChangeRequestEventTracker
import com.elnera.changerequest.databinding.FragmentSheetConfirmationApproveBinding
import com.elnera.common.base.BaseBottomSheetDialog
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.android.ext.android.inject

/**
 * The callback defaults to an empty lambda, so a sheet built through the no-argument constructor,
 * as the framework does when it restores a fragment, closes without notifying anyone.
 */
@Instrumented
class ConfirmationApproveBottomSheet(private val callback: () -> Unit = {}):
        BaseBottomSheetDialog<FragmentSheetConfirmationApproveBinding>() {

    // Koin resolves the tracker lazily, on first use, which is the first button tap.
    private val eventTracker: ChangeRequestEventTracker by inject()

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSheetConfirmationApproveBinding {
        return FragmentSheetConfirmationApproveBinding.inflate(inflater, container, false)
    }

    override fun setupView() {
        bindListeners()
    }

    private fun bindListeners() {
        binding.approveButton.setOnClickListener {
            eventTracker.checkerApprovalBack()
            dismiss()
        }

        binding.cancelButton.setOnClickListener {
            eventTracker.checkerApprovalSubmit()
            callback()
            dismiss()
        }
    }

    @Instrumented
    companion object {
        fun newInstance(
            callback: () -> Unit
        ): ConfirmationApproveBottomSheet {
            return ConfirmationApproveBottomSheet(callback)
        }
    }
}
