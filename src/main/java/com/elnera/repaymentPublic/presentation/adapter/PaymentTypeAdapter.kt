/*
 * Fills each payment-type summary row with the item's type label, its count as text and its amount
 * formatted as currency. A row flagged isTotal shows all three texts in bold, and any other row
 * shows them in the normal style.
 */
package com.elnera.repaymentPublic.presentation.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup

import com.elnera.common.base.BaseListAdapter
import com.elnera.common.helper.DisplayHelper
import com.elnera.repaymentPublic.databinding.ItemPaymentTypeBinding
import com.elnera.repaymentPublic.domain.model.PaymentTypeItemUiModel

class PaymentTypeAdapter : BaseListAdapter<PaymentTypeItemUiModel, ItemPaymentTypeBinding>() {

    override fun bind(binding: ItemPaymentTypeBinding, data: PaymentTypeItemUiModel, position: Int) {
        val count = data.count.toString()

        binding.thirdText.text = data.type
        binding.secondText.text = count
        binding.firstText.text = DisplayHelper.formatCurrency(data.amount)

        with(binding) {
            // Both branches set all three typefaces, so a binding that is bound again for another
            // item never keeps the bold or normal style of the previous one.
            if (data.isTotal) {
                thirdText.setTypeface(null, Typeface.BOLD)
                secondText.setTypeface(null, Typeface.BOLD)
                firstText.setTypeface(null, Typeface.BOLD)
            } else {
                thirdText.setTypeface(null, Typeface.NORMAL)
                secondText.setTypeface(null, Typeface.NORMAL)
                firstText.setTypeface(null, Typeface.NORMAL)
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup) =
        ItemPaymentTypeBinding.inflate(inflater, parent, false)
}
