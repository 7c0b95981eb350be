/*
 * Describes a FunDSBottomSheet's content and behaviour as one parcelable value: image and text
 * params for the header, optional instructions and call to action, colour and height settings, and
 * callbacks.
 */
package com.elnera.ui.data.model

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.viewbinding.ViewBinding
import com.elnera.ui.bottomsheet.FunDSBottomSheet
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class BottomSheetParams(
    val closeIcon: ImageParams? = null,
    val illustration: ImageParams? = null,
    val title: TextParams? = null,
    val description: TextParams? = null,
    val instructions: List<BottomSheetInstructions>? = null,
    val callToAction: BottomSheetCTA? = null,
    @IgnoredOnParcel
    val customContent: ((LayoutInflater, ViewGroup?, Boolean, FunDSBottomSheet) -> ViewBinding)? = null,
    @ColorRes
    val backgroundColor: Int? = null,
    val expandedHeight: Int? = null,
    val isFullScreen: Boolean = false,
    val isCancelable: Boolean = true,
    @IgnoredOnParcel
    val onDismiss: (() -> Unit)? = null,
    @IgnoredOnParcel
    val onCloseIcon: (() -> Unit)? = null,
) : Parcelable
