/*
 * Builds the half-hour time-slot entries for one date, starting at 09:00 and following a blank
 * placeholder. Each entry holds ISO offset start and end timestamps, a label, and a suffix naming
 * the task type that covers the slot's start. An empty date gives an empty list.
 */
package com.elnera.common.helper

import com.elnera.common.data.local.model.ChangeSchedule
import com.elnera.common.data.local.model.SpinnerSchedule
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

object ScheduleHelper {

    fun buildTimeSlots(
        date: String,
        task: List<ChangeSchedule>,
        isExtended: Boolean = false
    ): List<SpinnerSchedule> {
        val slots = mutableListOf<SpinnerSchedule>()

        if (date.isNotEmpty()) {
            var currentTime = LocalTime.of(9, 0)
            // The placeholder comes first, so the list holds slotCount + 1 entries.
            slots.add(SpinnerSchedule("", "", "", ""))

            // 16 slots end at 17:00; 18 slots end at 18:00.
            val slotCount = if (!isExtended) 16 else 18

            for (i in 0 until slotCount) {
                val nextTime = currentTime.plusMinutes(30)
                val displayText = "$currentTime - $nextTime"
                try {
                    // Only times of day are compared, not the tasks' dates, so a task matches when
                    // it starts at or before the slot start and ends after it. Parse errors are
                    // not caught here.
                    val matches = task.filter { schedule ->
                        val st =
                            OffsetDateTime.parse(DateHelper.formatOffsetDateTime(schedule.startDateTime))
                                .toLocalTime()
                        val et = OffsetDateTime.parse(schedule.endDateTime).toLocalTime()
                        st <= currentTime && et > currentTime
                    }

                    val statusAppend = when {
                        matches.isEmpty() -> ""
                        // Two matches give " (abbr, +1)", where abbr is the first match's
                        // abbreviated type; no match gives an empty suffix.
                        matches.size == 1 -> " (${DisplayHelper.abbreviateTaskType(matches[0].type)})"
                        else -> " (${DisplayHelper.abbreviateTaskType(matches[0].type)}, +${matches.size - 1})"
                    }

                    val startDateTime = LocalDate.parse(date)
                    // The offset is the system zone's offset on the given date at the slot's start time.
                    val offset = startDateTime.atTime(currentTime).atZone(ZoneId.systemDefault()).offset
                    val st = OffsetDateTime.of(startDateTime, currentTime, offset)
                    val et = OffsetDateTime.of(startDateTime, currentTime.plusMinutes(30), offset)
                    val startFormatted = st.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                    val endFormatted = et.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)

                    slots.add(
                        SpinnerSchedule(startFormatted, endFormatted, displayText, statusAppend)
                    )
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                }

                // The time advances outside the try block, so a skipped slot does not shift the
                // slots that follow.
                currentTime = currentTime.plusMinutes(30)
            }
        }
        return slots
    }
}
