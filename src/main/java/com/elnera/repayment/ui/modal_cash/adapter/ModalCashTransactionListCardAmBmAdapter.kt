/*
 * Binds a compact card for each repayment with a fixed profile icon, the agent name or a dash, and
 * the formatted presettlement amount. It has no click handling and loads no per-repayment image.
 */
package com.elnera.repayment.ui.modal_cash.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.elnera.borrowerGroup.databinding.ItemTitipBayarCardAmBmBinding
import com.elnera.common.R
import com.elnera.common.base.BaseListAdapter
import com.elnera.common.extensions.nonEmptyOrDash
import com.elnera.common.extensions.setGone
import com.elnera.common.extensions.setVisible
import com.elnera.common.helper.DisplayHelper
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ModalCashTransactionListCardAmBmAdapter: BaseListAdapter<ModalCashTransactionListCardAmBmParam, ItemTitipBayarCardAmBmBinding>() {

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemTitipBayarCardAmBmBinding {
        return ItemTitipBayarCardAmBmBinding.inflate(inflater, parent, false)
    }

    override fun bind(binding: ItemTitipBayarCardAmBmBinding, data: ModalCashTransactionListCardAmBmParam, position: Int) {
        // The first card hides its top divider and every later card shows it. This is set on each
        // bind, so recycled views take the state of their new position.
        if(position == 0){
            binding.dividerTop.setGone()
        }else{
            binding.dividerTop.setVisible()
        }

        //profile picture
        binding.iconView.setImageResource(R.drawable.P)
        /**
         * agentname -> binding.amountText
         * amount -> binding.titleText
         */
        binding.amountText.text = data.repayment.agentName.nonEmptyOrDash()
        // The amount goes through the same DisplayHelper.formatCurrency call as in the other card
        // adapter, so both card types show amounts the same way.
        binding.titleText.text = DisplayHelper.formatCurrency(data.repayment.presettlementAmount)

    }
}
