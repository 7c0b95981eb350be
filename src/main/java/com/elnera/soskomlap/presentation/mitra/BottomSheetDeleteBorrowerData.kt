/*
 * Shows a bottom sheet that asks the user to confirm deleting borrower data. When it attaches, it
 * takes its host as the callback if the host implements BottomSheetDeleteBorrowerDataListener.
 * Clicking btnYes reports the confirmation to that host and closes the sheet.
 */
package com.elnera.soskomlap.presentation.mitra

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.elnera.common.base.BaseBottomSheetDialog
import com.elnera.soskomlap.databinding.BottomSheetDeleteProspectiveBorrowerBinding
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class BottomSheetDeleteBorrowerData : BaseBottomSheetDialog<BottomSheetDeleteProspectiveBorrowerBinding>() {

    /**
     * This stays null when the host context does not implement the listener interface, and btnYes
     * then only dismisses the sheet.
     */
    private var listener: BottomSheetDeleteBorrowerDataListener? = null

    override fun onAttach(context: Context) {
        // The listener is stored before super.onAttach, so it is already set by the time the base
        // class starts building the view.
        if (context is BottomSheetDeleteBorrowerDataListener) {
            listener = context
        }
        super.onAttach(context)
    }

    override fun setupView() {
        setupListeners()
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): BottomSheetDeleteProspectiveBorrowerBinding = BottomSheetDeleteProspectiveBorrowerBinding.inflate(
        inflater,
        container,
        false
    )

    private fun setupListeners() = with(binding) {
        // The host is told before the sheet dismisses. positiveButton closes the sheet without
        // telling anyone.
        btnYes.setOnClickListener {
            listener?.onDeleteConfirmed()
            dismiss()
        }

        positiveButton.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        /**
         * There are no arguments, so the sheet needs nothing from its caller besides a host that
         * implements the listener.
         */
        fun newInstance(): BottomSheetDeleteBorrowerData = BottomSheetDeleteBorrowerData()
    }
}
