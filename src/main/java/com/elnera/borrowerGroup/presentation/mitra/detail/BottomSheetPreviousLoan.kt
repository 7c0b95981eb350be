/*
 * A bottom-sheet dialog that shows the details of one earlier loan. On setup it reads the loan id,
 * customer number and product type from its arguments, sends them to the view model in an Init
 * event, and then observes both the state and the one-shot effects. While the state is loading,
 * only the spinner shows. Once loaded, GL loans are drawn from the mitra detail and other product
 * types from the loan domain, both into the same text views. A failure effect or a missing record
 * shows a short toast and closes the sheet.
 */
package com.elnera.borrowerGroup.presentation.mitra.detail

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import com.elnera.borrowerGroup.R
import com.elnera.borrowerGroup.databinding.BottomSheetPreviousLoanBinding
import com.elnera.borrowerGroup.domain.model.DetailMitraDomain
import com.elnera.common.base.BaseBottomSheetDialog
import com.elnera.common.extensions.getSerializableOrNull
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.DisplayHelper
import com.elnera.common.helper.SingleEvent
import com.elnera.common.utils.TimeUtils
import com.elnera.common.utils.applyDpdStyle
import com.elnera.superapppublic.data.local.enums.ProductType
import com.elnera.superapppublic.domain.model.LoanDomain
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.androidx.viewmodel.ext.android.viewModel

@Instrumented
class BottomSheetPreviousLoan : BaseBottomSheetDialog<BottomSheetPreviousLoanBinding>() {

    private val viewModel by viewModel<BottomSheetPreviousLoanVm>()

    /**
     * Each lazy reads the arguments bundle on first access, which happens in setupView. A missing
     * string key becomes an empty string, and requireArguments throws if the sheet has no
     * arguments bundle.
     */
    private val loanId by lazy { readLoanId() }
    private val customerNumber by lazy { readCustomerNumber() }
    private val productType by lazy { readProductType() }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        BottomSheetPreviousLoanBinding.inflate(inflater, container, false)

    override fun setupView() {
        // Init is sent before the observers attach. LiveData hands its latest value to a new
        // observer, so a state set during Init still gets rendered.
        viewModel.handleEvent(
            BottomSheetPreviousLoanVm.ViewEvent.Init(
                loanId = loanId,
                customerNumber = customerNumber,
                productType = productType
            )
        )

        with(binding) {
            // The button only closes the sheet; the clicked view is passed along but not used.
            button.setOnClickListener {
                dismissOnClick(it)
            }
        }
        observeViewState()
        observeViewEffect()
    }

    private fun readCustomerNumber(): String {
        return requireArguments().getString("customerNumber") ?: ""
    }

    private fun readLoanId(): String {
        return requireArguments().getString("loanId") ?: ""
    }

    // Falls back to GL when the argument is missing or unreadable.
    private fun readProductType(): ProductType {
        return requireArguments().getSerializableOrNull<ProductType>("productType") ?: ProductType.GL
    }

    private fun observeViewEffect() {
        viewModel.viewEffect.observe(this) {
            handleViewEffect(it)
        }
    }

    private fun handleViewEffect(event: SingleEvent<BottomSheetPreviousLoanVm.ViewEffect>) {
        // A null from getContentIfNotHandled falls through to the no-op branch below.
        val effect = event.getContentIfNotHandled()
        when (effect) {
            is BottomSheetPreviousLoanVm.ViewEffect.ShowFailure -> {
                showErrorAndDismiss(effect.message)
            }

            null -> Unit
        }
    }

    private fun observeViewState() {
        viewModel.stateLiveData.observe(this) {
            renderState(it)
        }
    }

    private fun renderState(state: BottomSheetPreviousLoanVm.ViewState) {
        // The spinner follows every state, and the early return while loading leaves the
        // previously bound text in place.
        binding.loadingIndicator.isVisible = state.isLoading
        if (state.isLoading) {
            return
        }

        // GL reads `state.data` and every other product type reads `state.loan`. Whichever one
        // is missing shows the same error and closes the sheet.
        if (state.productType == ProductType.GL) {
            val detail = state.data
            if (detail?.loan == null) {
                showErrorAndDismiss(getString(R.string.q))
                return
            }
            bindMitraLoan(detail)
        } else {
            val loan = state.loan
            if (loan == null) {
                showErrorAndDismiss(getString(R.string.q))
                return
            }
            bindPreviousLoan(loan)
        }
    }

    @SuppressLint("")
    private fun bindMitraLoan(domain: DetailMitraDomain) {
        val loan = domain.loan
        // The cycle is paid installments over tenor: 3 paid of 10 gives "3/10". The tenor line is
        // the raw tenor with a fixed suffix appended.
        val cycle = "${loan.installmentPaidCount}/${loan.tenor}"
        val tenor = "${loan.tenor} minggu"
        with(binding) {
            principalText.text = cycle
            // The GL path formats outstanding and installment with formatCurrencyFloat, while the
            // other path formats them with formatCurrencyInteger. The plafond uses the integer
            // formatter in both paths.
            titleText.text = DisplayHelper.formatCurrencyFloat(loan.outStanding)
            statusText.text = DisplayHelper.formatCurrencyFloat(loan.installment)
            paymentText.text = loan.loanId.toString()

            balanceText.text = DisplayHelper.formatCurrencyInteger(loan.plafond)
            borrowerText.text = tenor
            amountText.text = loan.dpd.toString()
            // A null restructuring date is passed to formatDateLong as an empty string.
            termText.text = getString(
                R.string.t0,
                TimeUtils.formatDateLong(loan.loanRestructuringDate.orEmpty())
            )
        }
    }

    @SuppressLint("")
    private fun bindPreviousLoan(domain: LoanDomain) {
        val cycle = "${domain.installmentPaidCount}/${domain.tenor}"
        val tenor = "${domain.tenor} minggu"
        with(binding) {
            principalText.text = cycle
            titleText.text = DisplayHelper.formatCurrencyInteger(domain.outstandingAmount)
            statusText.text = DisplayHelper.formatCurrencyInteger(domain.installment)
            paymentText.text = domain.id.toString()

            balanceText.text = DisplayHelper.formatCurrencyInteger(domain.plafond)
            borrowerText.text = tenor
            amountText.text = domain.dpd.toString()
            termText.text = getString(
                R.string.t0,
                TimeUtils.formatDateLong(domain.restructureApproveAt.orEmpty())
            )
            // The DPD style is applied only when the converted dpd is above zero and only in this
            // non-GL path. Zero, negative or null-converted values leave the label as it was.
            if (domain.dpd.toIntOrZero() > 0) {
                loanLabel.applyDpdStyle(domain.dpd.toIntOrZero())
            }
        }
    }

    private fun dismissOnClick(view: View) {
        dismiss()
    }

    private fun showErrorAndDismiss(message: String) {
        // requireContext throws if the sheet is no longer attached when this runs.
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        dismiss()
    }
}
