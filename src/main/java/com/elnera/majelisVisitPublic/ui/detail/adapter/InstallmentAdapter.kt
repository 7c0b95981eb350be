/*
 * Renders one row per installment in a nested list, turning either an MvBillInfoWorkingDomain bill
 * or a loan BillDomain into an amount and a short bracketed date. The sealed
 * InstallmentAdapterParam picks the branch in bind. Each variant reads its own fields and uses its
 * own currency formatter.
 */
package com.elnera.majelisVisitPublic.ui.detail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.elnera.common.base.BaseListAdapter
import com.elnera.common.helper.DisplayHelper
import com.elnera.common.utils.TimeUtils
import com.elnera.majelisVisitPublic.R
import com.elnera.majelisVisitPublic.databinding.ItemInstallmentBinding
import com.elnera.majelisVisitPublic.helper.billAmount

internal class InstallmentAdapter : BaseListAdapter<InstallmentAdapterParam, ItemInstallmentBinding>() {


    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemInstallmentBinding =
        ItemInstallmentBinding.inflate(inflater, parent, false)

    override fun bind(binding: ItemInstallmentBinding, data: InstallmentAdapterParam, position: Int) {
        // Set before the branch, so both variants show the same tertiary label.
        binding.tertiaryText.text = binding.root.context.getString(R.string.h)
        when (data) {
            is InstallmentAdapterParam.MvBillItem -> {
                val dateFormatted = TimeUtils.formatDateShort(data.data.scheduledAt)
                binding.secondaryText.text = " ($dateFormatted)"
                // The scheduled amount here goes through the float formatter, while the loan
                // branch formats the integer returned by billAmount().
                binding.primaryText.text = DisplayHelper.formatCurrencyFloat(data.data.scheduledAmount)
            }

            is InstallmentAdapterParam.LoanBillItem -> {
                // Loan bills may lack a date, so the secondary text is left empty when
                // scheduledAt is null.
                binding.secondaryText.text = data.data.scheduledAt?.let { "(${TimeUtils.formatDateShort(it)})" } ?: ""
                binding.primaryText.text = DisplayHelper.formatCurrencyInteger(data.data.billAmount())
            }
        }
    }

}
