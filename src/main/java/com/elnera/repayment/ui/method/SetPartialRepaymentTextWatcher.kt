/*
 * Checks a partial repayment amount typed into the bottom sheet after every edit. Amounts above
 * maxAmount show an error and clear the field. Otherwise the amount is stored on method, and the
 * remainder of amountDue after installmentSaving and the typed amount is shown. The late-fee
 * checkboxes are then enabled only when that remainder is zero.
 */
package com.elnera.repayment.ui.method

import android.text.Editable
import android.text.TextWatcher
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.DisplayHelper
import com.elnera.repayment.databinding.BottomSheetRepaymentPaymentMethodBinding
import com.elnera.repayment.domain.model.RepaymentBorrowerDomain
import java.math.BigInteger
import timber.log.Timber

class SetPartialRepaymentTextWatcher(
    val binding: BottomSheetRepaymentPaymentMethodBinding,
    val maxAmount: Int,
    val amountDue: Int,
    val domain: RepaymentBorrowerDomain,
    private val method: BottomSheetPaymentMethod
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // No action needed before text is changed
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // No action needed on text change
    }

    override fun afterTextChanged(s: Editable?) {
        // An error is cleared only once text is present, so an empty field keeps any error that is
        // showing.
        if ((s?.isNotEmpty() == true)) {
            binding.textInputLayout.isErrorEnabled = false

        }
        try {
            if (s != null) {
                // Comparing as BigInteger avoids Int overflow on long input such as 99999999999,
                // and text that is not a number counts as zero.
                if ((s.toString().toBigIntegerOrNull() ?: BigInteger.ZERO) > maxAmount.toBigInteger()) {
                    binding.textInputLayout.isErrorEnabled = true
                    binding.textInputLayout.error = "Lebih dari tunggakan"
                    // setText re-enters this watcher with empty text, which counts as zero: the
                    // error stays, partialAmount becomes 0 and the event is tracked again.
                    binding.textInputEditText.setText("")
                } else {
                    // For example, amountDue 500000 minus installmentSaving 100000 minus a typed
                    // 400000 gives 0, which enables the checkboxes.
                    val tempAmountDue =
                        amountDue - domain.installmentSaving - s.toString().toIntOrNull().toIntOrZero()
                    method.partialAmount = s.toString().toIntOrNull().toIntOrZero()
                    binding.textView94.text = DisplayHelper.formatCurrencyInteger(tempAmountDue)
                    method.installmentAmount = method.partialAmount
                    binding.textView27.text =
                        DisplayHelper.formatCurrencyInteger(method.partialAmount)

                    if (tempAmountDue == 0) {
                        method.enableCheckBoxes(method.lateFee)
                    } else {
                        method.disableCheckBoxes(method.lateFee)
                    }
                }
                // This is tracked for every non-null edit, including rejected ones.
                method.eventTracker.trackPartialAmountFilled()
            }
        } catch (e: NumberFormatException) {
            Timber.e("AfterTextChanged Invalid number format: $s")
            binding.textInputEditText.setText("")
        } catch (e: Exception) {
            binding.textInputEditText.setText("")
            Timber.e("AfterTextChanged Unexpected error occurred: ${e.message}")
        }
    }
}
