/*
 * Holds a parcelable schedule filter: a name plus a mutable selection flag.
 */
package com.elnera.superapp.ui.fragmenttask.weekly.weeklyadapter.model

import android.os.Parcelable

import com.elnera.common.base.IdentifiableDiffCallback

import kotlinx.parcelize.Parcelize

@Parcelize
data class ScheduleFilterItem(
    val name: String,
    var isSelected: Boolean
) : IdentifiableDiffCallback, Parcelable {
    /**
     * name is non-null, so the identifier is always the name, never isSelected.
     */
    override val identifier: Any get() {
        return name ?: isSelected
    }
}
