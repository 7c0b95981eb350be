package com.elnera.common.utils

import com.google.android.material.datepicker.CalendarConstraints
import kotlinx.parcelize.Parcelize
import org.threeten.bp.DayOfWeek
import org.threeten.bp.Instant
import org.threeten.bp.ZoneOffset

/**
 * Parcelize writes only the constructor properties, so datesAdjusted is not carried through a
 * parcel.
 */
@Parcelize
class RangeValidator(
    private var startUtc: Long = 0L,
    private var endUtc: Long = 0L
) : CalendarConstraints.DateValidator {

    private var datesAdjusted = false
    private var adjustedEndUtc = endUtc

    override fun isValid(date: Long): Boolean {
        // On the first call, the end is pushed out one day for each weekend day among the first six
        // days from start and the end day. Example: start Friday and end Thursday gives 2 weekend
        // days, so end moves 2 days later.
        if (!datesAdjusted) {
            val startDay = startUtc
            val endDay = endUtc

            val dateList = listOf(
                startDay,
                startDay + DAY_MILLIS,
                startDay + DAY_MILLIS * 2,
                startDay + DAY_MILLIS * 3,
                startDay + DAY_MILLIS * 4,
                startDay + DAY_MILLIS * 5,
                endDay
            )

            val weekendDaysInRange = dateList.count { day ->
                val localDate = Instant.ofEpochMilli(day).atZone(ZoneOffset.UTC).toLocalDate()
                val dayOfWeek = localDate.dayOfWeek
                dayOfWeek == DayOfWeek.SUNDAY || dayOfWeek == DayOfWeek.SATURDAY
            }

            if (weekendDaysInRange > 0) {
                adjustedEndUtc = endUtc + weekendDaysInRange * DAY_MILLIS
                datesAdjusted = true
            }
        }

        val localDate = Instant.ofEpochMilli(date).atZone(ZoneOffset.UTC).toLocalDate()
        val dayOfWeek = localDate.dayOfWeek
        // Weekends are never valid. The start is inclusive and the end is exclusive.
        return dayOfWeek != DayOfWeek.SUNDAY && dayOfWeek != DayOfWeek.SATURDAY && startUtc <= date && adjustedEndUtc > date
    }

    companion object {
        /**
         * A fixed 86,400,000 ms per day.
         */
        private const val DAY_MILLIS = 24 * 60 * 60 * 1000L
    }
}
