/*
 * Schedule buckets with equality flags; isSchedule covers both TODAY and TOMORROW, and UNKNOWN
 * matches no flag.
 */
package com.elnera.common.data.local.enums

enum class TaskSchedule {
    WITHOUT_SCHEDULE,
    TODAY,
    TOMORROW,
    WEEKLY,
    UNKNOWN;

    val isWithoutSchedule: Boolean get() = this == WITHOUT_SCHEDULE
    val isToday: Boolean get() = this == TODAY
    val isWeekly: Boolean get() = this == WEEKLY
    val isSchedule: Boolean get() = this == TODAY || this == TOMORROW
}
