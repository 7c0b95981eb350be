/*
 * Pairs a day and a time as text, both null by default.
 */
package com.elnera.superapppublic.data.model

data class ScheduleGroupFirestore(
    val day: String? = null,
    val time: String? = null
)
