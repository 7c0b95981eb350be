/*
 * Parcelable pair of an optional drawable resource id and an optional colour resource tint.
 */
package com.elnera.ui.data.model

import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageParams(@DrawableRes val drawableInt: Int? = null, @ColorRes val tint: Int? = null) :
    Parcelable
