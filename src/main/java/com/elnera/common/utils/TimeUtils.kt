/*
 * Parses date strings by trying a fixed list of patterns in order, then re-renders them as
 * Indonesian-locale text, 24-hour times, day counts or elapsed-time breakdowns. Most formatters
 * call parseDate, format the result with their own pattern and return an empty string when either
 * step fails. getTimeSince chains normalizeDate, parseDate and diff to measure the gap from now.
 * The pattern list and locale are the only shared state, and each formatter is built fresh per
 * call.
 */
package com.elnera.common.utils

import android.annotation.SuppressLint
import com.newrelic.agent.android.instrumentation.Instrumented
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs

@Instrumented
@SuppressLint("SimpleDateFormat")
object TimeUtils {

    /**
     * Order matters because the first pattern that parses wins, and parsing need not consume the
     * whole string, so longer patterns must stay ahead of prefixes such as yyyy-MM-dd.
     */
    private val datePatterns = listOf(
        "yyyy-MM-dd'T'HH:mm:ss.SSSS'Z'",
        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
        "yyyy-MM-dd'T'HH:mm:ss'Z'",
        "yyyy-MM-dd'T'HH:mm:ssXXX",
        "yyyy-MM-dd'T'HH:mm:ss",
        "yyyy-MM-dd HH:mm:ss",
        "yyyy-MM-dd",
        "EEE MMM dd HH:mm:ss z yyyy",
        "d MMMM yyyy",
        "MMMM yyyy",
        "yyyyMMdd'T'HHmmss",
    )

    /**
     * Used only through createIndonesianFormat; daysBetween and the zone formatters build their
     * own Locale.
     */
    private val locale = Locale("in", "ID")

    // Reads the input as UTC with the first matching pattern and writes it back in the device's time zone.
    fun normalizeDate(inputDate: String): String {
        // Stays as the unchanged input when no pattern parses.
        var result = inputDate
        for (pattern in datePatterns) {
            val formatter: SimpleDateFormat
            val date: Date?
            try {
                formatter = SimpleDateFormat(pattern)
                // Parsing as UTC and then switching the same formatter to the default zone shifts
                // the clock time; with a UTC+7 device, 10:00 reads back as 17:00 in the same
                // pattern.
                formatter.timeZone = TimeZone.getTimeZone("UTC")
                date = formatter.parse(inputDate)
                formatter.timeZone = TimeZone.getDefault()
            } catch (_: Exception) {
                continue
            }
            try {
                result = formatter.format(date!!)
            } catch (_: Exception) {
            }
            // Stops at the first pattern that parsed, even if formatting then failed.
            break
        }
        return result
    }

    /**
     * Falls back to an all-zero DateDiffUtil, built with a fifth argument of true, when the
     * normalized string cannot be parsed.
     */
    fun getTimeSince(inputDate: String): DateDiffUtil {
        val normalizedDate = normalizeDate(inputDate)
        val input = parseDate(normalizedDate)
        val now = Date()
        return input?.let { diff(it, now) } ?: DateDiffUtil(0,0,0,0,true)
    }

    /**
     * Subtracts end from start, so a past start gives negative values; each unit truncates toward
     * zero, e.g. -90,000 ms gives -90 s, -1 min, 0 h, 0 days.
     */
    private fun diff(startDate: Date, endDate: Date): DateDiffUtil {
        val diffInMillis = startDate.time - endDate.time
        val diffInSeconds = diffInMillis / 1000
        val diffInMinutes = diffInSeconds / 60
        val diffInHours = diffInMinutes / 60
        val diffInDays = diffInHours / 24
        return DateDiffUtil(diffInSeconds, diffInMinutes, diffInHours, diffInDays)
    }

    /**
     * Returns the absolute day count, so argument order doesn't matter, and 0 when either string
     * fails to parse.
     */
    fun daysBetween(startDate: String, endDate: String): Long {

        return try {
            val formatter = DateTimeFormatter.ofPattern("dd MMM yyyy").withLocale(Locale("id", "ID"))
            val date1 = LocalDate.parse(startDate, formatter)
            val date2 = LocalDate.parse(endDate, formatter)

            abs(ChronoUnit.DAYS.between(date1, date2))
        } catch (e: Exception) {
            0
        }

    }

    /**
     * Uses the default zone and locale; returns an empty string on failure.
     */
    fun formatTime(date: Date): String {
        val format = SimpleDateFormat("HH:mm")
        try {
            return format.format(date)
        } catch (e: Exception) {
            return ""
        }
    }

    fun parseDate(inputDate: String): Date? {
        // Returns the first successful parse in list order, or null when none matches.
        for (pattern in datePatterns) {
            try {
                val formatter = SimpleDateFormat(pattern, Locale.getDefault())
                formatter.timeZone = TimeZone.getDefault()
                return SimpleDateFormat(pattern).parse(inputDate)
            } catch (_: Exception) {
            }
        }
        return null
    }

    /**
     * date!! throws when parseDate returns null, and the catch turns that into an empty string;
     * the same holds for the three formatters below.
     */
    fun formatDateLong(inputDate: String): String {
        val date = parseDate(inputDate)
        val format = createIndonesianFormat("dd MMMM yyyy")
        try {
            return format.format(date!!)
        } catch (e: Exception) {
            return ""
        }
    }

    fun formatDateTimeLong(inputDate: String): String {
        val date = parseDate(inputDate)
        val format = createIndonesianFormat("dd MMMM yyyy, HH:mm")
        try {
            return format.format(date!!)
        } catch (e: Exception) {
            return ""
        }
    }

    fun formatDateShort(inputDate: String): String {
        val date = parseDate(inputDate)
        val format = createIndonesianFormat("dd MMM yyyy")
        return try {
            format.format(date!!)
        } catch (e: Exception) {
            ""
        }
    }

    fun formatDateDashed(inputDate: String): String {
        val date = parseDate(inputDate)
        val format = createIndonesianFormat("dd-MM-yyyy")
        try {
            return format.format(date!!)
        } catch (e: Exception) {
            return ""
        }
    }

    /**
     * Returns early on unparsable input; the time uses a dot separator, unlike
     * formatEpochWithZone.
     */
    fun formatDateStringWithZone(dateString: String): String {
        val date = parseDate(dateString) ?: return ""
        val currentZone = TimeZone.getDefault()
        val format = SimpleDateFormat("EEEE dd/MM/yy, HH.mm", Locale("id", "ID"))
        format.timeZone = currentZone
        val abbr = getZoneAbbreviation(currentZone)
        return "${format.format(date)} $abbr"
    }

    /**
     * SimpleDateFormat.format accepts a Number, so epoch milliseconds format directly.
     */
    fun formatEpochWithZone(epochMillis: Long): String {
        val currentZone = TimeZone.getDefault()
        val format = SimpleDateFormat("EEEE dd/MM/yy, HH:mm", Locale("id", "ID"))
        format.timeZone = currentZone
        val abbr = getZoneAbbreviation(currentZone)
        return "${format.format(epochMillis)} $abbr"
    }

    private fun getZoneAbbreviation(timeZone: TimeZone): String {
        // Approximate timezone abbreviations for Indonesia
        val offsetHours = timeZone.rawOffset / (60 * 60 * 1000)
        return when (offsetHours) {
            7 -> "WIB"
            8 -> "WITA"
            9 -> "WIT"
            else -> timeZone.getDisplayName(false, TimeZone.SHORT)
        }
    }

    /**
     * Null or unrecognized abbreviations, including display names from getZoneAbbreviation, fall
     * back to Jakarta.
     */
    fun toZoneId(zoneAbbreviation: String?): ZoneId {
        return when (zoneAbbreviation) {
            "WIT" -> ZoneId.of("Asia/Jayapura")  // UTC+9
            "WITA" -> ZoneId.of("Asia/Makassar") // UTC+8
            "WIB" -> ZoneId.of("Asia/Jakarta")   // UTC+7
            else -> ZoneId.of("Asia/Jakarta")    // Default
        }
    }

    /**
     * Builds a new formatter each call in the shared locale and the default time zone.
     */
    fun createIndonesianFormat(pattern: String): SimpleDateFormat {
        return SimpleDateFormat(pattern, locale)
    }
}
