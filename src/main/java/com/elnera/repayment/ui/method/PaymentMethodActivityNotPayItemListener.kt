/*
 * Responds to a spinner selection by revealing the footer and then, for two specific item labels,
 * toggling the reason container, enabling the button and switching the activity between its
 * disabled and enabled states. Any other label leaves only the footer shown, and onNothingSelected
 * changes nothing.
 */
package com.elnera.repayment.ui.method

import android.view.View
import android.widget.AdapterView
import com.elnera.common.extensions.setGone
import com.elnera.common.extensions.setVisible
import com.elnera.repayment.databinding.PmNotPayBinding

class PaymentMethodActivityNotPayItemListener internal constructor(
    private val binding: PmNotPayBinding,
    private val activity: PaymentMethodActivity
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Runs before the label match, so even an unmatched selection reveals the footer.
        binding.containerFooter.setVisible()
        // Get the selected item
        val selectedItem = parent?.getItemAtPosition(position).toString()
        when (selectedItem) {
            "PAR" -> {
                binding.containerParReason.setVisible()
                binding.button.isEnabled = true
                // The "PAR" choice keeps the button usable but puts the activity label into its
                // disabled look.
                activity.showDisabledState(activity.getPaymentMethodLabel())
            }

            "Tanpa Angsuran" -> {
                binding.containerParReason.setGone()
                binding.button.isEnabled = true
                activity.showEnabledState(activity.getPaymentMethodLabel())
            }
        }
    }

    /**
     * Left empty, so clearing the selection keeps the footer, button and activity state as they
     * were.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
