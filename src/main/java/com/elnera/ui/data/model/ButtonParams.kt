/*
 * Holds a button's label, enabled and caps flags, and a click handler for bottom sheet actions.
 */
package com.elnera.ui.data.model

import android.os.Parcelable
import com.elnera.ui.bottomsheet.FunDSBottomSheet
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * onClick receives the sheet itself and is marked to stay out of the parcel.
 */
@Parcelize
data class ButtonParams(
    val text: String,
    val isEnabled: Boolean = true,
    val isTextAllCaps: Boolean = false,
    @IgnoredOnParcel
    val onClick: ((FunDSBottomSheet) -> Unit)? = null,
) : Parcelable
