/*
 * Shows one summary row per BottomSheetMvSummaryAdapterParam. BaseListAdapter gets each row view
 * from createBinding and fills it in bind. bind loads the photo into the avatar through Glide,
 * puts the name in textTwo and puts the currency-formatted amount in textOne.
 */
package com.elnera.majelisVisitPublic.ui.summary.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.elnera.common.base.BaseListAdapter
import com.elnera.common.helper.DisplayHelper
import com.elnera.majelisVisitPublic.databinding.ItemTitipBayarSummaryBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class BottomSheetMvSummaryAdapter :
    BaseListAdapter<BottomSheetMvSummaryAdapterParam, ItemTitipBayarSummaryBinding>() {
    override fun bind(
        binding: ItemTitipBayarSummaryBinding,
        data: BottomSheetMvSummaryAdapterParam,
        position: Int
    ) {
        // Glide decodes the photo at 50 by 50 pixels and keeps both the source and the resized
        // image in its disk cache, so rows with the same photo reuse them.
        val request = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .override(50, 50)

        Glide.with(binding.root.context)
            .load(data.photo)
            .apply(request)
            .placeholder(com.elnera.common.R.drawable.ic_placeholder_image)
            .into(binding.avatar)

        binding.textTwo.text = data.name
        binding.textOne.text =
            DisplayHelper.formatCurrency(data.amount)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemTitipBayarSummaryBinding {
        // Passing false leaves the view unattached, so parent only supplies layout params.
        return ItemTitipBayarSummaryBinding.inflate(inflater, parent, false)
    }
}
