/*
 * Parcelable content for a bottom sheet: an optional illustration, title and description, all null
 * by default.
 */
package com.elnera.ui.data.model

import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.parcelize.Parcelize

@Instrumented
@Parcelize
data class BottomSheetInstructions(
    val illustration: ImageParams? = null,
    val title: TextParams? = null,
    val description: TextParams? = null,
) : Parcelable {
    @Instrumented
    companion object {
        /**
         * Wraps a drawable resource id and two plain strings in ImageParams and TextParams, so the
         * returned instance has all three fields non-null.
         */
        fun create(
            @DrawableRes illustration: Int,
            title: String,
            description: String,
        ): BottomSheetInstructions =
            BottomSheetInstructions(
                ImageParams(illustration),
                TextParams(title),
                TextParams(description),
            )
    }
}
