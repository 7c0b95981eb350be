/*
 * Holds a day and a time as plain strings; dummy leaves both empty.
 */
package com.elnera.superapppublic.domain.model

data class ScheduleGroupDomain(
    val day: String,
    val time: String
) {
    companion object {
        val dummy = ScheduleGroupDomain(
            day = "",
            time = ""
        )
    }
}
