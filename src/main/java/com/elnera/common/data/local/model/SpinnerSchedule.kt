/*
 * Groups four strings: start and end date-time, time text and task-count text.
 */
package com.elnera.common.data.local.model

data class SpinnerSchedule(
    val startDateTime: String,
    val endDateTime: String,
    val textTime: String,
    val textTaskCount: String
)
