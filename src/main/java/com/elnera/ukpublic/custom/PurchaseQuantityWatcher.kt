/*
 * Recomputes a currency total as the watched value times the number in editText, on every text
 * change.
 */
package com.elnera.ukpublic.custom

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

import com.elnera.common.extensions.valueOrDefault
import com.elnera.common.helper.DisplayHelper
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class PurchaseQuantityWatcher(
    private val editText: EditText?,
    private val total: TextView
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Dots and commas are stripped from the watched text only, so "1.500" or "1,500" reads as
        // 1500. The text in editText must already be plain digits.
        val sAfter = s.toString().replace(".","").replace(",","")

        // If either side holds other characters, total keeps its old text. A null editText gives
        // the string "null", which fails this check.
        if (TextUtils.isDigitsOnly(sAfter) && TextUtils.isDigitsOnly(editText?.text.toString())) {

            val sValue = sAfter.valueOrDefault("0").toLong()
            val sEditTextValue = editText?.text.toString().valueOrDefault("0").toLong()

            // For example, "1.500" typed with 3 in editText gives 4500, which is then formatted as
            // currency.
            val totalAmount = sValue * sEditTextValue

            total.text = DisplayHelper.formatCurrencyLong(amount = totalAmount)
        }
    }

    override fun afterTextChanged(s: Editable?) {}
}
