/*
 * Pairs an Int icon with a title in a parcelable item.
 */
package com.elnera.superapp.ui.fragmenttask.weekly.weeklyadapter.model

import android.os.Parcelable

import com.elnera.common.base.IdentifiableDiffCallback

import kotlinx.parcelize.Parcelize

@Parcelize
data class ScheduleTaskItem(
    val icon: Int,
    val title: String
): IdentifiableDiffCallback, Parcelable {
    /**
     * Items sharing an icon share an identifier, whatever their titles.
     */
    override val identifier: Any get() {
        return icon
    }
}
