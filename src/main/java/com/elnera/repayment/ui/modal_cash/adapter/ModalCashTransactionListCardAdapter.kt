/*
 * Binds one repayment card showing a customer photo loaded by Glide, the customer name, the
 * formatted amount and the VA number. A tap on the description area passes the repayment on, and
 * the action button passes its VA number on. Cards whose type is not PENDING switch to a compact
 * layout: the description and pill are hidden and the formatted presettlement date is shown
 * instead.
 */
package com.elnera.repayment.ui.modal_cash.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.elnera.borrowerGroup.databinding.ItemTitipBayarCardBinding
import com.elnera.common.R
import com.elnera.common.base.BaseListAdapter
import com.elnera.common.extensions.nonEmptyOrDash
import com.elnera.common.extensions.setGone
import com.elnera.common.extensions.setVisible
import com.elnera.common.helper.DisplayHelper
import com.elnera.repayment.data.remote.model.response.CashHandlingRepayment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ModalCashTransactionListCardAdapter: BaseListAdapter<ModalCashTransactionListCardParam, ItemTitipBayarCardBinding>() {

    var onDetailClick : (CashHandlingRepayment) -> Unit = {}
    var onVaClick : (String) -> Unit = {}

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemTitipBayarCardBinding {
        return ItemTitipBayarCardBinding.inflate(inflater, parent, false)
    }

    override fun bind(binding: ItemTitipBayarCardBinding, data: ModalCashTransactionListCardParam, position: Int) {
        // Downscales the photo to 50 by 50 and lets Glide cache it on disk, with the placeholder
        // shown while it loads.
        val requestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
            .override(50,50)

        val url = data.repayment.customerPhoto
        Glide.with(binding.root.context)
            .load(url)
            .apply(requestOptions)
            .placeholder(R.drawable.P)
            .into(binding.iconThree)
        binding.iconTwo.setImageResource(R.drawable.x)
        if(data.type != "PENDING"){
            binding.llDesc.setGone()
            binding.pillContainer.setGone()
            binding.tvSubtitle.setVisible()
            // A null presettlement date is passed to the formatter as an empty string.
            binding.tvSubtitle.text = DisplayHelper.formatLocalDate(data.repayment.presettlementDate ?: "", "dd MMM yyyy, HH:mm")
            binding.contentLayout.background = null
            // setPadding takes pixels, so this is 12 px at the bottom and none on the other sides.
            binding.contentLayout.setPadding(0,0,0,12)


            // In the compact layout the first card hides its top divider, so the list does not
            // start with a line.
            if(position == 0){
                binding.dividerTop.setGone()
            }else{
                binding.dividerTop.setVisible()
            }
        }
        /**
        1. Nama Pelanggan => binding.subtitleText
        2.nominal title => binding.titleText
        **/
        binding.subtitleText.text = data.repayment.customerName.nonEmptyOrDash()
        binding.titleText.text = DisplayHelper.formatCurrency(data.repayment.presettlementAmount)
        binding.statusText.text = "No. ${data.repayment.vaNumber}"

        binding.llDesc.setOnClickListener {
            onDetailClick.invoke(data.repayment)
        }
        binding.actionButton.setOnClickListener {
            // A null VA number is sent as an empty string, so onVaClick receives a String in every
            // case.
            onVaClick.invoke(data.repayment.vaNumber?:"")
        }

    }
}
