/*
 * Parcelable text styling: the string plus optional colour resource, size, style and alignment.
 */
package com.elnera.ui.data.model

import android.os.Parcelable
import androidx.annotation.ColorRes
import com.elnera.ui.data.enum_.Alignment
import kotlinx.parcelize.Parcelize

/**
 * Only text is required; every styling field defaults to null.
 */
@Parcelize
data class TextParams(
    val text: String,
    @ColorRes
    val color: Int? = null,
    val textSize: Float? = null,
    val textStyle: TextStyle? = null,
    val alignment: Alignment? = null
) : Parcelable
