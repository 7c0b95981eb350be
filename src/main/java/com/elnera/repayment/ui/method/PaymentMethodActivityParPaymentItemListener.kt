/*
 * Enables the button for any spinner selection and records the reason-filled event on the
 * activity's tracker.
 */
package com.elnera.repayment.ui.method

import android.view.View
import android.widget.AdapterView
import com.elnera.repayment.databinding.PmParPaymentBinding

class PaymentMethodActivityParPaymentItemListener internal constructor(
    private val binding: PmParPaymentBinding,
    private val activity: PaymentMethodActivity
) : AdapterView.OnItemSelectedListener {
    /**
     * Event Listener on Item Selected
     */
    override fun onItemSelected(parentView: AdapterView<*>, view: View?, position: Int, id: Long) {
        // Unlike the Tr listener, no placeholder check is made here, so position 0 enables the
        // button too.
        binding.button.isEnabled = true
        activity.eventTracker.trackTanggungRentengReasonFilled()
    }

    /**
     * The button keeps its last enabled state.
     */
    override fun onNothingSelected(parentView: AdapterView<*>) {
        // Do nothing
    }
}
