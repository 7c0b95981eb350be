/*
 * Shows working bill entries as list rows, each with its loan id and formatted scheduled amount.
 * The base list adapter calls createBinding to inflate a row and bind to fill it for a position.
 */
package com.elnera.majelisVisitPublic.ui.bottomsheetattendance

import android.view.LayoutInflater
import android.view.ViewGroup
import com.elnera.common.base.BaseListAdapter
import com.elnera.common.helper.DisplayHelper
import com.elnera.majelisVisitPublic.R
import com.elnera.majelisVisitPublic.databinding.ItemMajelisVisitLoanBinding
import com.elnera.majelisVisitPublic.domain.model.MvBillInfoWorkingDomain

class BottomSheetMvAttendanceAdapter :
    BaseListAdapter<MvBillInfoWorkingDomain, ItemMajelisVisitLoanBinding>() {

    override fun bind(
        binding: ItemMajelisVisitLoanBinding,
        data: MvBillInfoWorkingDomain,
        position: Int
    ) = with(binding) {
        // The loan id is placed into a format string resource, so the row's wording comes from
        // resources.
        loanName.text = root.context.getString(R.string.format_loan_id, data.loanId)
        scheduledAmount.text = DisplayHelper.formatCurrencyFloat(data.scheduledAmount)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemMajelisVisitLoanBinding {
        // Passing false leaves attaching the row to the list itself.
        return ItemMajelisVisitLoanBinding.inflate(inflater, parent, false)
    }

}
