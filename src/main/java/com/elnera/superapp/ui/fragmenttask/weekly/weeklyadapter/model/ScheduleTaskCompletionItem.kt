/*
 * Holds a parcelable completion status text with a mutable active flag, defaulting to inactive and
 * empty.
 */
package com.elnera.superapp.ui.fragmenttask.weekly.weeklyadapter.model

import android.os.Parcelable

import com.elnera.common.base.IdentifiableDiffCallback

import kotlinx.parcelize.Parcelize

@Parcelize
data class ScheduleTaskCompletionItem(
    var active: Boolean = false,
    val statusTask: String = ""
): IdentifiableDiffCallback, Parcelable {
    /**
     * statusTask is non-null, so the identifier is always it, never active.
     */
    override val identifier: Any get() {
        return statusTask ?: active
    }
}
