/*
 * Turns a TaskSchedule into a string DateRange and a day label; @file:JvmName makes Java see both
 * as static methods on TaskScheduleKt.
 */
@file:JvmName("TaskScheduleKt")

package com.elnera.common.data.local.enums

import com.elnera.common.data.local.model.DateRange
import com.elnera.common.helper.DateHelper
import com.elnera.common.helper.DateHelperWrapper
import org.threeten.bp.LocalDate

fun TaskSchedule.toDateRange(dateHelperWrapper: DateHelperWrapper): DateRange {
    return when (this) {
        // If the helper returns D, the range runs from DT00:00:00.000+07:00 to
        // DT23:59:59.999+07:00, which is the whole day at a fixed +07:00 offset.
        TaskSchedule.TODAY -> {
            val date = dateHelperWrapper.formatDurationParts()
            DateRange(startDate = "${date}T00:00:00.000+07:00", endDate = "${date}T23:59:59.999+07:00")
        }

        TaskSchedule.TOMORROW -> {
            val date = dateHelperWrapper.formatDurationParts(0L, 0L, 1L)
            DateRange(startDate = "${date}T00:00:00.000+07:00", endDate = "${date}T23:59:59.999+07:00")
        }

        TaskSchedule.WITHOUT_SCHEDULE -> {
            val date = dateHelperWrapper.formatDurationParts()
            // Here startDate is the bare helper string with no time part, and endDate is that
            // day's midnight; WEEKLY and UNKNOWN get empty strings.
            DateRange(startDate = dateHelperWrapper.formatDurationParts(), endDate = "${date}T00:00:00.000+07:00")
        }

        else -> DateRange(startDate = "", endDate = "")
    }
}

fun TaskSchedule.toDayLabel(): String {
    return when (this) {
        TaskSchedule.TODAY -> {
            // Uses the device clock and zone through LocalDate.now(), not the fixed +07:00 offset
            // above.
            DateHelper.formatLocalDate(LocalDate.now(), "EEEE")
                .uppercase()
        }

        else -> ""
    }
}
