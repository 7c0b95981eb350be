package com.elnera.common.helper

import android.text.InputFilter
import android.text.Spanned

/**
 * Rejects a keystroke when the resulting text, with commas and dots removed, has at least as many
 * characters as minValue and is below minValue.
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
        // Returning null keeps the input; returning an empty string drops it. Shorter text is
        // kept while it is being typed. Int-overflowing text fails to parse and is dropped.
        try {
            val newText = (dest.subSequence(0, dstart).toString() +
                    source.subSequence(start, end).toString() +
                    dest.subSequence(dend, dest.length).toString()).replace(",", "").replace(".", "")
            if (newText.length < minValue.toString().length) return null
            val tempNumStr = newText.toInt()
            if (tempNumStr >= minValue) return null
        } catch (nfe: NumberFormatException) {
            nfe.printStackTrace()
        }
        return ""
    }
}
