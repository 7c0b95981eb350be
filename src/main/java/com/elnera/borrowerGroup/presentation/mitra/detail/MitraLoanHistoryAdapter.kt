/*
 * Binds each LoanDomain of a submitted list into a loan history row: disbursement number, loan id,
 * outstanding amount, paid/tenor progress, and the due date passed to the constructor. Loans that
 * carry a restructure id get a label and a clickable row. Tapping that row opens
 * BottomSheetPreviousLoan for the earlier loan, passing the loan id along with the adapter's
 * productType and customerNumber. Rows are inflated by createBinding, and list handling comes from
 * BaseListAdapter.
 */
package com.elnera.borrowerGroup.presentation.mitra.detail

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.elnera.borrowerGroup.R
import com.elnera.borrowerGroup.databinding.ItemLoanHistoryBinding
import com.elnera.common.base.BaseListAdapter
import com.elnera.common.extensions.setGone
import com.elnera.common.extensions.setVisible
import com.elnera.common.helper.DisplayHelper
import com.elnera.common.utils.TimeUtils
import com.elnera.superapppublic.data.local.enums.ProductType
import com.elnera.superapppublic.domain.model.LoanDomain
import com.elnera.ui.icon.FunDsIcon
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class MitraLoanHistoryAdapter(
    private val productType: ProductType,
    private val dueDate: String,
    private val customerNumber: String,
) : BaseListAdapter<LoanDomain, ItemLoanHistoryBinding>() {

    @SuppressLint("all")
    override fun bind(binding: ItemLoanHistoryBinding, data: LoanDomain, position: Int) {
        // A loan counts as restructured only when its id is not null, not empty and not "0". So
        // "0" and null both give false, while "123" gives true.
        val isRestructure = !data.restructureLoanId.isNullOrEmpty() && data.restructureLoanId != "0"
        with(binding) {
            val pos = position + 1
            if (pos == itemCount) {
                divider.root.setGone()
            } else {
                divider.root.setVisible()
            }
            valueThree.text = data.id.toString()
            // pos is 1-based, so the first loan shows number 1.
            valueFive.text = "Pencairan ke $pos"
            valueOne.text = DisplayHelper.formatCurrencyInteger(data.outstandingAmount)
            valueFour.text = "${data.installmentPaidCount}/${data.tenor}"
            // Every row shows the same due date, which comes from the adapter rather than from the
            // loan.
            valueTwo.text = TimeUtils.formatDateLong(dueDate)
            label.visibility = if (isRestructure) View.VISIBLE else View.GONE
            label.text = root.context.resources.getString(R.string.restructure_label)
            label.startIcon =
                FunDsIcon.loadDrawable(root.context.resources, FunDsIcon.iconRes)
            label.drawablePadding = R.dimen.label_drawable_padding

            rowOne.visibility = if (isRestructure) View.VISIBLE else View.GONE
            rowOne.setOnClickListener { v ->
                val loanId = data.restructureLoanId.orEmpty()
                // An empty id becomes 0, which hides the row. A positive id keeps the row visible.
                val id = loanId.takeIf { it.isNotEmpty() }?.toLong() ?: 0L
                val isVisible = id > 0L

                rowOne.visibility = if (isVisible) View.VISIBLE else View.GONE

                // Opens the restructured previous loan in a bottom sheet
                BottomSheetPreviousLoan().apply {
                    // These are the keys under which the loan id, product type and customer number
                    // are handed to the sheet. productType is put as a Serializable.
                    arguments = Bundle().apply {
                        putString("loanId", loanId)
                        putSerializable("productType", productType)
                        putString("customerNumber", customerNumber)
                    }
                }.also { sheet ->
                    (v.context as? AppCompatActivity)
                        ?.supportFragmentManager
                        ?.let { fm -> sheet.show(fm, sheet.tag) }
                }
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemLoanHistoryBinding {
        return ItemLoanHistoryBinding.inflate(inflater, parent, false)
    }
}
