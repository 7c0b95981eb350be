/*
 * Binds each deduction into a list row, showing its name, or a fee label chosen by its type when
 * the name is blank, beside its amount formatted as a negative currency value.
 */
package com.elnera.disbursement.presentation.main

import android.view.LayoutInflater
import android.view.ViewGroup
import com.elnera.common.base.BaseListAdapter
import com.elnera.common.helper.DisplayHelper
import com.elnera.crosssellingpublic.databinding.ItemDeductionBinding
import com.elnera.disbursement.R
import com.elnera.superapppublic.domain.enums.DeductionType
import com.elnera.superapppublic.domain.model.DeductionDomain

class DeductionAdapterV2 : BaseListAdapter<DeductionDomain, ItemDeductionBinding>() {
    private fun getFeeLabelRes(type: DeductionType): Int? =
        when (type) {
            DeductionType.EID_FEE -> R.string.h
            DeductionType.PLATFORM_FEE -> R.string.i
            DeductionType.ADMIN_FEE -> R.string.g
            DeductionType.NONE -> null
        }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemDeductionBinding =
        ItemDeductionBinding.inflate(inflater, parent, false)

    override fun bind(binding: ItemDeductionBinding, data: DeductionDomain, position: Int) {
        // A null or blank name falls back to the label for the type; NONE has no label, so the
        // text becomes empty.
        val value = data.name.orEmpty().ifBlank {
            getFeeLabelRes(data.type)?.let { labelRes ->
                val context = binding.root.context
                context.getString(labelRes)
            }.orEmpty()
        }
        binding.valueText.text = value
        // The amount is negated before formatting, so an amount of 5000 is formatted from -5000,
        // showing it as subtracted.
        binding.labelText.text = DisplayHelper.formatCurrency(data.amount.times(-1))
    }
}
