/*
 * Bottom sheet that records why a disbursement did not go through: tapping one of two options sets
 * a local status to ARCHIVE or FAILED and shows linearLayout4, then a reason is picked from a
 * spinner and saved. setupView initialises the view model with the loan id, fills the spinner and
 * wires the listeners. The save handler sends the status, reason text and document id to the view
 * model as one update event, then dismisses the sheet.
 */
package com.elnera.disbursement.presentation.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elnera.common.base.BaseBottomSheetDialog
import com.elnera.common.extensions.showToastFromFragment
import com.elnera.common.ui.SpinnerAdapterWithDefaultValue
import com.elnera.disbursement.R
import com.elnera.disbursementpublic.data.local.enums.DisbursementStatus
import com.elnera.disbursementpublic.databinding.BottomSheetDisbTidakCairBinding
import com.elnera.disbursementpublic.helper.DisbursementEventTracker
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class BottomSheetDisbursementReason : BaseBottomSheetDialog<BottomSheetDisbTidakCairBinding>() {

    private val reasonViewModel: DisbursementReasonViewModel by viewModel()
    private val eventTracker: DisbursementEventTracker by inject()
    /**
     * Read from the fragment arguments on first access, so it must not be used before arguments
     * are set; a missing key gives an empty string.
     */
    private val documentId: String by lazy { readDocumentId() }

    private fun readDocumentId(): String =
        arguments?.getString("documentId").orEmpty()

    private fun setupReasonSpinner() {
        // Null when the fragment has no context, in which case the spinner is given a null
        // adapter.
        val adapter = context?.let { ctx ->
            val list = resources.getStringArray(R.array.b).toMutableList()
            val firstItem = resources.getString(R.string.j)
            // Shuffling happens before the prompt is inserted, so the order of the reasons can
            // differ each time the spinner is set up.
            list.shuffle()
            // The default prompt stays on top of the shuffled reasons
            list.add(0, firstItem)
            SpinnerAdapterWithDefaultValue(ctx, R.layout.q, R.id.x0, list)
        }
        binding.spinner.adapter = adapter
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = BottomSheetDisbTidakCairBinding.inflate(inflater, container, false)

    override fun setupView() {
        val loanId = arguments?.getInt("loanId") ?: 0
        val fullName = arguments?.getString("fullName") ?: ""

        reasonViewModel.handleEvent(DisbursementReasonViewModel.ViewEvent.Init(loanId))

        setupReasonSpinner()

        // The click listeners below capture and change this value; it stays EMPTY if save is
        // tapped before either option is chosen, and EMPTY is then sent.
        var disbursementStatus = DisbursementStatus.EMPTY
        binding.textView3.text = getString(R.string.E, fullName)

        binding.linearLayout.setOnClickListener {
            binding.linearLayout4.visibility = View.VISIBLE
            binding.linearLayout.setBackgroundResource(R.drawable.l)
            binding.linearLayout2.setBackgroundResource(R.drawable.m)

            disbursementStatus = DisbursementStatus.ARCHIVE
        }

        binding.linearLayout2.setOnClickListener {
            binding.linearLayout4.visibility = View.VISIBLE
            binding.linearLayout.setBackgroundResource(R.drawable.m)
            binding.linearLayout2.setBackgroundResource(R.drawable.l)

            disbursementStatus = DisbursementStatus.FAILED
        }

        binding.button.setOnClickListener {
            // Tracked on every tap, including taps that the check below rejects.
            eventTracker.trackBorrowerNotAttendSaved()

            val permasalahan = binding.spinner.selectedItem.toString()
            if (permasalahan.equals(getString(R.string.B), ignoreCase = true)) {
                showToastFromFragment("Mohon pilih alasan terlebih dahulu")
                return@setOnClickListener
            }

            reasonViewModel.handleEvent(
                DisbursementReasonViewModel.ViewEvent.OnUpdateFailedDisbursement(
                    status = disbursementStatus,
                    reason = permasalahan,
                    documentId = documentId
                )
            )

            dismiss()
        }
    }
}
