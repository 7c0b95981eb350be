/*
 * Watches the partial-amount field, parses the typed text as an Int and validates it against
 * maxAmount. A valid value is stored on the activity and subtracted, along with the borrower's
 * installment saving, from totalAmount to get the remaining amount due. The activity's enabled
 * state is shown only when that remainder is exactly zero. Parse failures and other errors reset
 * the field to "0".
 */
package com.elnera.repayment.ui.method

import android.text.Editable
import android.text.TextWatcher
import com.elnera.common.helper.DisplayHelper
import com.elnera.repayment.databinding.PmPartialBinding
import com.elnera.repayment.domain.model.RepaymentBorrowerDomain
import timber.log.Timber

class PaymentMethodActivityPartialRepaymentWatcher internal constructor(
    private val binding: PmPartialBinding,
    private val maxAmount: Int,
    private val totalAmount: Int,
    private val domain: RepaymentBorrowerDomain,
    private val activity: PaymentMethodActivity
) : TextWatcher {
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
        // Do nothing
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Do nothing
    }

    /**
     * Writing into the field with setText from inside this method fires the watcher again with the
     * new text.
     */
    override fun afterTextChanged(editable: Editable?) {
        editable?.let {
            try {
                // An empty field counts as 0, and text such as "-" or a value past Int range such
                // as "3000000000" throws NumberFormatException.
                val numberInt = editable.toString().let { text ->
                    if (text.isNotEmpty()) text.toInt() else 0
                }
                val inputLama = binding.inputField.text.toString()

                // Check if the entered value is more than maxAmount
                if (numberInt > maxAmount) {
                    // Show an error and reset the input to 0
                    binding.inputField.error = "lebih dari tunggakan"
                    // Only resets when the field does not already read "0", since setText
                    // re-enters this watcher.
                    if (inputLama != "0") {
                        binding.inputField.error = "lebih dari tunggakan"
                        binding.inputField.setText("0") // Reset to 0
                    }
                } else {
                    // Perform calculation only if the number is valid and within the range
                    val amountDue = totalAmount - domain.installmentSaving - numberInt
                    activity.partialAmount = numberInt
                    binding.amountText.text = DisplayHelper.formatCurrencyInteger(amountDue)
                    activity.totalAmount = activity.totalAmount
                    binding.noteText.text = DisplayHelper.formatCurrencyInteger(activity.totalAmount)

                    // Only an exact zero remainder enables the state; a smaller or larger
                    // remainder leaves it disabled.
                    if (amountDue == 0) {
                        activity.showEnabledState(activity.getPaymentMethodLabel())
                    } else {
                        activity.showDisabledState(activity.getPaymentMethodLabel())
                    }
                }
                // Fires on every change that parses, including the re-entry caused by resetting to
                // "0".
                activity.eventTracker.trackPartialAmountFilled()

                // Runs after both branches, so an over-limit entry still leaves the button enabled
                // while the field is not empty.
                binding.button.isEnabled = editable.isNotEmpty()
            } catch (e: NumberFormatException) {
                Timber.e("AfterTextChanged Invalid number format: $editable")
                // Writing "0" re-enters the watcher, which then recomputes the remainder with an
                // amount of 0.
                binding.inputField.setText("0")
            } catch (e: Exception) {
                binding.inputField.setText("0")
                Timber.e("AfterTextChanged Unexpected error occurred: ${e.message}")
            }
        }
    }
}
