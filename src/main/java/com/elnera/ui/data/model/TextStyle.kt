/*
 * Maps each of four text styles to an Android Typeface; plain and bold use built-in constants,
 * while the italic variants are derived from the default family.
 */
package com.elnera.ui.data.model

import android.graphics.Typeface

enum class TextStyle {
    NORMAL,
    BOLD,
    ITALIC,
    BOLD_ITALIC;

    fun toTypeface(): Typeface = when (this) {
        NORMAL      -> Typeface.DEFAULT
        BOLD        -> Typeface.DEFAULT_BOLD
        ITALIC      -> Typeface.create(Typeface.DEFAULT, Typeface.ITALIC)
        BOLD_ITALIC -> Typeface.create(Typeface.DEFAULT, Typeface.BOLD_ITALIC)
    }
}
