package com.elnera.common.helper

import android.text.InputFilter
import android.text.Spanned

/**
 * Rejects a keystroke when the current text with the new characters appended, with commas and dots
 * removed, is below minValue.
 */
class MinFilter : InputFilter {
    private var minValue = 0

    constructor()
    constructor(minValue: Int) {
        this.minValue = minValue
    }

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Returning null keeps the input; returning an empty string drops it. Empty or
        // Int-overflowing text fails to parse and is dropped.
        try {
            val tempNumStr =
                ((dest.toString().replace(",", "")).replace(".", "") +
                        source.toString().replace(",", "").replace(".", "")).toInt()
            if (tempNumStr >= minValue) return null
        } catch (nfe: NumberFormatException) {
            nfe.printStackTrace()
        }
        return ""
    }
}
