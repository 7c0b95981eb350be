/*
 * Recomputes a currency total as the watched number times the value in editText, on every text
 * change. This mirrors PurchaseQuantityWatcher with the roles swapped.
 */
package com.elnera.ukpublic.custom

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

import com.elnera.common.extensions.isTrue
import com.elnera.common.extensions.valueOrDefault
import com.elnera.common.helper.DisplayHelper
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class PurchaseTotalWatcher(
    private val editText: EditText?,
    private val total: TextView
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val editTextValue = editText
        // Here dots and commas are stripped from editText's text, not from s. A null editText
        // becomes the string "null", which fails the digit check below.
        val sAfter = editTextValue?.text.toString().replace(".","").replace(",","")

        // The watched text s must already be plain digits; separators in it stop the update.
        if (s?.let { TextUtils.isDigitsOnly(it) }.isTrue() && TextUtils.isDigitsOnly(sAfter)) {

            val sValue = s.toString().valueOrDefault("0").toLong()
            val sEditTextValue = sAfter.valueOrDefault("0").toLong()

            // For example, s "4" with "2.500" in editText gives 10000.
            val totalAmount = sValue * sEditTextValue

            total.text = DisplayHelper.formatCurrencyLong(amount = totalAmount)
        }
    }

    override fun afterTextChanged(s: Editable?) {}


}
