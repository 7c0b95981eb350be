/*
 * Holds a parcelable task type with a mutable active flag and a fixed visible flag, defaulting to
 * inactive, empty and visible.
 */
package com.elnera.superapp.ui.fragmenttask.weekly.weeklyadapter.model

import android.os.Parcelable

import com.elnera.common.base.IdentifiableDiffCallback

import kotlinx.parcelize.Parcelize

@Parcelize
data class ScheduleTaskTypeItem(
    var active: Boolean = false,
    val type: String = "",
    val visible: Boolean = true
): IdentifiableDiffCallback, Parcelable {
    /**
     * type is non-null, so the identifier is always the type string.
     */
    override val identifier: Any get() {
        return type ?: active
    }
}
