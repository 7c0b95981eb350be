/*
 * Binds each Deduction into one list row: the name goes into valueText, and the amount goes into
 * labelText after it is negated and formatted by DisplayHelper as a currency integer.
 */
package com.elnera.crosssellingpublic.ui.disbursementDeduction

import android.view.LayoutInflater
import android.view.ViewGroup
import com.elnera.common.base.BaseListAdapter
import com.elnera.common.extensions.nonEmptyOrDash
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.DisplayHelper
import com.elnera.crosssellingpublic.data.local.entity.Deduction
import com.elnera.crosssellingpublic.databinding.ItemDeductionBinding
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class DeductionAdapter : BaseListAdapter<Deduction, ItemDeductionBinding>() {
    /**
     * The amount goes through toIntOrZero and is then multiplied by -1, so an amount of 15000
     * appears as the formatted value of -15000.
     */
    override fun bind(binding: ItemDeductionBinding, data: Deduction, position: Int) {
        binding.valueText.text = data.name.nonEmptyOrDash()
        // Deductions are shown as negative amounts
        binding.labelText.text =
            DisplayHelper.formatCurrencyInteger(data.amount.toIntOrZero() * -1)
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup) =
        ItemDeductionBinding.inflate(inflater, parent, false)
}
