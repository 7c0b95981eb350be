/*
 * Renders each DisbursementDeductionLabelsResponse as a tappable label row whose look depends on
 * its isActive flag. bind reads that flag once and uses it to choose both a tint color and a
 * background drawable. The same color is applied to the icon and the text. A tap anywhere on the
 * row reaches the constructor callback through notifyInformationClick.
 */
package com.elnera.crosssellingpublic.ui.disbursementDeduction

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.elnera.common.base.BaseListAdapter
import com.elnera.common.extensions.toBooleanOrFalse
import com.elnera.crosssellingpublic.R
import com.elnera.crosssellingpublic.data.remote.response.DisbursementDeductionLabelsResponse
import com.elnera.crosssellingpublic.databinding.ItemDisbursementDeductionLabelsBinding
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class DisbursementDeductionLabelsAdapter(
    private val onInformationClick: (DisbursementDeductionLabelsResponse) -> Unit
) : BaseListAdapter<DisbursementDeductionLabelsResponse, ItemDisbursementDeductionLabelsBinding>() {

    override fun bind(
        binding: ItemDisbursementDeductionLabelsBinding,
        data: DisbursementDeductionLabelsResponse,
        position: Int
    ) {
        val ctx = binding.root.context
        // The flag is converted with toBooleanOrFalse; any value it does not turn into true
        // selects the first color and drawable pair.
        val active = data.isActive.toBooleanOrFalse()

        // The color and the drawable are chosen by the same flag, so the two stay in step for
        // every row.
        val tintRes = if (active) R.color.colorSecond else R.color.colorFirst
        val bgRes = if (active) R.drawable.drawableSecond else R.drawable.drawableFirst
        val color = ContextCompat.getColor(ctx, tintRes)

        binding.labelText.text = data.name

        // The listener is set again on every bind, so a recycled row reports the item it currently
        // shows and not an earlier one.
        binding.containerLayout.setOnClickListener { v -> notifyInformationClick(data, v) }

        // SRC_IN replaces the icon's own colors with the tint but keeps its shape.
        binding.iconImage.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        binding.labelText.setTextColor(color)
        binding.containerLayout.setBackgroundResource(bgRes)
    }

    override fun createBinding(
        inflater: LayoutInflater, parent: ViewGroup
    ): ItemDisbursementDeductionLabelsBinding =
        ItemDisbursementDeductionLabelsBinding.inflate(inflater, parent, false)

    /**
     * Only the bound item is forwarded to the callback given when the adapter was built.
     */
    private fun notifyInformationClick(data: DisbursementDeductionLabelsResponse, v: View) {
        onInformationClick.invoke(data)
    }
}
