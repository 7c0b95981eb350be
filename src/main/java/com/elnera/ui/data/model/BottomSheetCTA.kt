/*
 * Parcelable call-to-action setup for a bottom sheet: an orientation that defaults to vertical,
 * plus optional positive and negative buttons that are null when absent.
 */
package com.elnera.ui.data.model

import android.os.Parcelable
import com.elnera.ui.data.enum_.Orientation
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.parcelize.Parcelize

@Instrumented
@Parcelize
data class BottomSheetCTA(
    val orientation: Orientation = Orientation.VERTICAL,
    val positiveButton: ButtonParams? = null,
    val negativeButton: ButtonParams? = null,
) : Parcelable
