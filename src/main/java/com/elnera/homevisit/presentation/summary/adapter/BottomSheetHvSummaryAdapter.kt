/*
 * Shows each summary row as a photo, a name and an amount formatted as currency. createBinding
 * inflates the row without attaching it to the parent, and bind fills that row's views from one
 * param.
 */
package com.elnera.homevisit.presentation.summary.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.elnera.common.R
import com.elnera.common.base.BaseListAdapter
import com.elnera.common.helper.DisplayHelper
import com.elnera.homevisit.databinding.ItemTitipBayarHvSummaryBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class BottomSheetHvSummaryAdapter : BaseListAdapter<BottomSheetHvSummaryAdapterParam, ItemTitipBayarHvSummaryBinding>() {
    override fun bind(
        binding: ItemTitipBayarHvSummaryBinding,
        data: BottomSheetHvSummaryAdapterParam,
        position: Int
    ) {
        // Despite the variable name, these options do no rounding. They cache on disk with
        // DiskCacheStrategy.ALL and ask Glide to size the image to 50 by 50 pixels.
        val roundedCorner = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .override(50, 50)

        // The load is tied to the row's context. The placeholder drawable is shown until the photo
        // arrives.
        Glide.with(binding.root.context)
            .load(data.photo)
            .apply(roundedCorner)
            .placeholder(R.drawable.P)
            .into(binding.e)

        binding.g.text = data.name
        binding.f.text = DisplayHelper.formatCurrency(data.amount)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ) = ItemTitipBayarHvSummaryBinding.inflate(inflater, parent, false)
}
