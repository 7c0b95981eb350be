package com.elnera.superapp.ui.fragmenttask.weekly.weeklyadapter.model

import android.os.Parcelable

import com.elnera.common.base.IdentifiableDiffCallback

import kotlinx.parcelize.Parcelize

@Parcelize
data class ScheduleTaskTypeItem(
    var isActive: Boolean = false,
    val type: String = "",
    val isVisible: Boolean = true
): IdentifiableDiffCallback, Parcelable {
    /**
     * Identified by type; isActive and isVisible never affect the identifier.
     */
    override fun getIdentifier(): Any {
        return type ?: isActive
    }
}
