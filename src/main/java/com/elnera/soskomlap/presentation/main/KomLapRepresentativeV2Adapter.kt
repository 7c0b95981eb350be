/*
 * Displays each PicInfo as one representative row with its name and phone number. The numbered
 * heading is built from the row's position.
 */
package com.elnera.soskomlap.presentation.main

import android.view.LayoutInflater
import android.view.ViewGroup
import com.elnera.common.base.BaseListAdapter
import com.elnera.soskomlap.databinding.ItemPartnerRepresentativeBinding
import com.elnera.soskomlap.domain.model.PicInfo
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class KomLapRepresentativeV2Adapter : BaseListAdapter<PicInfo, ItemPartnerRepresentativeBinding>() {
    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemPartnerRepresentativeBinding = ItemPartnerRepresentativeBinding.inflate(
        inflater,
        parent,
        false
    )

    override fun bind(binding: ItemPartnerRepresentativeBinding, data: PicInfo, position: Int) {
        // The label number is one-based, so the row at position 0 reads "Perwakilan Mitra 1" and
        // the row at position 2 reads "Perwakilan Mitra 3".
        binding.textView5.text = String.format("Perwakilan Mitra ${position + 1}")
        binding.textView2.text = data.name
        binding.textView4.text = data.phoneNo
    }
}
