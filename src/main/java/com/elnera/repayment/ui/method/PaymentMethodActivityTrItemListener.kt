/*
 * Enables the button only when the selected spinner item is not the placeholder string, and
 * records a reason-filled event on every selection.
 */
package com.elnera.repayment.ui.method

import android.view.View
import android.widget.AdapterView
import com.elnera.repayment.R
import com.elnera.repayment.databinding.PmTrBinding

class PaymentMethodActivityTrItemListener internal constructor(
    private val binding: PmTrBinding,
    private val activity: PaymentMethodActivity
) : AdapterView.OnItemSelectedListener {
    /**
     * For example, a label equal to the placeholder text in any letter case keeps the button
     * disabled.
     */
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // Keep the button disabled while the placeholder item is selected
        binding.button.isEnabled = !parent.getItemAtPosition(position).toString()
            .equals(activity.getString(R.string.spinner_placeholder), ignoreCase = true)
        // Also fires when the placeholder itself is selected.
        activity.eventTracker.trackTanggungRentengReasonFilled()
    }

    /**
     * No change, so the button keeps whatever state the last selection gave it.
     */
    override fun onNothingSelected(parentView: AdapterView<*>) {
        // Do nothing
    }
}
