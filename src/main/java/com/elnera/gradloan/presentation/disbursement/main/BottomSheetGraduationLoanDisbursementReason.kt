/*
 * Bottom sheet where the user marks a loan's disbursement as archived or failed and picks a
 * reason. Taps on the two option rows store the choice in disbursementStatus and swap the rows'
 * backgrounds. Submit reads the spinner, rejects the placeholder entry, then hands status, reason
 * and loan id to the view model and closes the sheet. setupView reads the loanId, fullName and
 * isPendingable arguments once and wires the click listeners.
 */
package com.elnera.gradloan.presentation.disbursement.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elnera.common.base.BaseBottomSheetDialog
import com.elnera.common.extensions.showToastFromFragment
import com.elnera.common.ui.SpinnerAdapterWithDefaultValue
import com.elnera.disbursementpublic.data.local.enums.DisbursementStatus
import com.elnera.disbursementpublic.databinding.BottomSheetDisbTidakCairBinding
import com.elnera.gradloan.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class BottomSheetGraduationLoanDisbursementReason : BaseBottomSheetDialog<BottomSheetDisbTidakCairBinding>() {

	private val viewModel: BottomSheetGraduationLoanDisbursementReasonViewModel by viewModel()
	/**
	 * Shared between the option handlers and submit. Submit checks only the reason, so EMPTY is
	 * sent if no option was tapped.
	 */
	private var disbursementStatus = DisbursementStatus.EMPTY

	override fun createViewBinding(
		inflater: LayoutInflater,
		container: ViewGroup?,
	): BottomSheetDisbTidakCairBinding {
		return BottomSheetDisbTidakCairBinding.inflate(inflater, container, false)
	}

	private fun setupReasonSpinner() {
		// The adapter stays null when the fragment has no context, which leaves the spinner
		// without items.
		val adapter = context?.let {
			val spinnerArray = resources.getStringArray(R.array.disbursement_failed_reasons).toList()
			SpinnerAdapterWithDefaultValue(
				it,
				R.layout.item_spinner_reason,
				R.id.tv_spinner_text,
				spinnerArray,
			)
		}
		binding.spinner.adapter = adapter
	}

	private fun onArchiveSelected() {
		binding.linearLayout4.visibility = View.VISIBLE
		binding.linearLayout.setBackgroundResource(R.drawable.bg_option_selected)
		binding.linearLayout2.setBackgroundResource(R.drawable.bg_option_unselected)

		disbursementStatus = DisbursementStatus.ARCHIVE
	}

	private fun onFailedSelected() {
		binding.linearLayout4.visibility = View.VISIBLE
		binding.linearLayout.setBackgroundResource(R.drawable.bg_option_unselected)
		binding.linearLayout2.setBackgroundResource(R.drawable.bg_option_selected)

		disbursementStatus = DisbursementStatus.FAILED
	}

	private fun onSubmitClicked(loanId: Int) {
		val reason = binding.spinner.selectedItem.toString()
		// A case-insensitive match with the placeholder text means no real reason was picked. The
		// sheet then stays open and shows a toast.
		if (reason.equals(getString(R.string.select_reason_placeholder), ignoreCase = true)) {
			showToastFromFragment("Mohon pilih alasan terlebih dahulu")
			return
		}

		viewModel.updateFailedDisbursement(disbursementStatus, reason, loanId)
		dismiss()
	}

	override fun setupView() {
		// Missing arguments fall back to loan id 0, an empty name and not pendingable.
		val loanId = arguments?.getInt("loanId") ?: 0
		val fullName = arguments?.getString("fullName") ?: ""
		val isPendingable = arguments?.getBoolean("isPendingable", false) ?: false

		setupReasonSpinner()
		// Reset so each setup starts with no option chosen.
		disbursementStatus = DisbursementStatus.EMPTY

		binding.textView3.text = getString(R.string.reason_title, fullName)
		binding.textView5.text = getString(R.string.reason_subtitle)
		binding.textView4.text = getString(R.string.reason_archive_label)
		binding.textView2.text = getString(R.string.reason_failed_label)
		binding.textView6.text = getString(R.string.reason_submit_label)

		// Pendingable loans show linearLayout2, the failed option, and hide linearLayout3. Other
		// loans get the reverse.
		if (isPendingable) {
			binding.linearLayout2.visibility = View.VISIBLE
			binding.linearLayout3.visibility = View.GONE
		} else {
			binding.linearLayout2.visibility = View.GONE
			binding.linearLayout3.visibility = View.VISIBLE
		}

		binding.linearLayout.setOnClickListener { onArchiveSelected() }
		binding.linearLayout2.setOnClickListener { onFailedSelected() }
		binding.button.setOnClickListener { onSubmitClicked(loanId) }
	}
}
