/*
 * Renders each payment instruction as a numbered row. The step's HTML text has every
 * "{virtualAccountNumber}" placeholder, matched in any letter case, replaced with the account
 * number given at construction, and is then parsed into styled text. The row number comes from the
 * item's position.
 */
package com.elnera.borrowerGroup.presentation.topup_method.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import com.elnera.borrowerGroup.databinding.ItemStepTopupPaymentBinding
import com.elnera.common.base.BaseListAdapter

class DetailStepTopUpAdapter(
    private val vaNumber: String
) : BaseListAdapter<StepItem, ItemStepTopupPaymentBinding>() {

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ) =
        ItemStepTopupPaymentBinding.inflate(inflater, parent, false)

    override fun bind(
        binding: ItemStepTopupPaymentBinding,
        data: StepItem,
        position: Int
    ) = with(binding) {
        // The placeholder is replaced before parsing, so the inserted account number is read as
        // part of the HTML.
        subtitleText.text = HtmlCompat.fromHtml(
            data.content.replace(
                "{virtualAccountNumber}",
                vaNumber,
                ignoreCase = true
            ), HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        // Positions start at zero, so the first step shows "1".
        titleText.text = (position + 1).toString()
        // The connecting line is hidden after the last step
        lineBottom1.isVisible = position != currentList.lastIndex
    }
}
