/*
 * Parcelable record holding a reschedule count plus last-schedule and due-date strings.
 */
package com.elnera.gradloan.domain.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class RescheduleDetailModel(
    val rescheduleCount:Int,
    val lastSchedule:String,
    val dueDate:String
): Parcelable
