/*
 * Exposes date and time parsing, formatting, validation and current-time helpers as instance
 * methods. Nearly every method forwards its arguments unchanged to DateHelper, and two forward to
 * TimeUtils. Only getFormattedNow computes its result locally. The class holds no fields, so its
 * calls need no order and one instance can be shared.
 */
package com.elnera.common.helper

import com.elnera.common.utils.TimeUtils
import com.newrelic.agent.android.instrumentation.Instrumented
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter

@Instrumented
class DateHelperWrapper {

    /**
     * Every parameter defaults to 0 and is passed in the same order to
     * DateHelper.getTodayAtTimePlusDays, so callers can set only the ones they need by name.
     */
    fun createOffsetDateTime(
        startDay: Long = 0,
        start: Long = 0,
        end: Long = 0,
        days: Int = 0,
        offset: Int = 0
    ): OffsetDateTime {
        return DateHelper.getTodayAtTimePlusDays(startDay, start, end, days, offset)
    }

    /**
     * This and the next three getters each return one DateHelper value unchanged (getEpochSeconds,
     * getCurrentTimeMillis, getUnixSeconds, getNowFormatted), so each result's unit and format
     * come from that call.
     */
    fun getEpochMillis(): Long {
        return  DateHelper.getEpochSeconds()
    }

    fun getStartOfDayMillis(): Long {
        return  DateHelper.getCurrentTimeMillis()
    }

    fun getEndOfDayMillis(): Long {
        return  DateHelper.getUnixSeconds()
    }

    fun getTimeZoneId(): String {
        return  DateHelper.getNowFormatted()
    }

    fun isValidDateTime(input: LocalDateTime): Boolean {
        return DateHelper.isBeforeNow(input)
    }

    /**
     * The zoneId default is evaluated again on each call, so it follows the device zone at call
     * time; a null dateTime is passed on as is.
     */
    fun isValidDateInZone(dateTime: String?,maxDays: Int, zoneId: ZoneId = ZoneId.systemDefault()): Boolean {
        return DateHelper.isWithinDays(dateTime, maxDays, zoneId)
    }

    fun isSameDay(date1: Date, date2: Date): Boolean {
        return DateHelper.isSameDay(date1, date2)
    }

    fun isValidDateTimeParts(hour: Int, minute: Int, startHour: Int, endHour: Int, maxLength: Int): Boolean {
        return DateHelper.isWithinTimeRange(hour,minute,startHour,endHour, maxLength)
    }

    fun parseDateTime(date: String?): LocalDateTime {
        return DateHelper.parseDateTime(date)
    }

    fun parseDateTimeAlt(dateTime: String?): LocalDateTime {
        return DateHelper.parseLocalDateTime(dateTime)
    }

    /**
     * ISO_DATE accepts a plain date and also one with an offset suffix.
     */
    fun parseDate(date: String, formatter: DateTimeFormatter = DateTimeFormatter.ISO_DATE): LocalDate {
        return DateHelper.parseLocalDate(date, formatter)
    }

    /**
     * orEmpty turns a null date into an empty string before TimeUtils.parseDate, so that call
     * never receives null; whether the result is null is decided there.
     */
    fun parseLegacyDate(date: String?): Date? {
        return TimeUtils.parseDate(date.orEmpty())
    }

    /**
     * ISO_TIME accepts hours and minutes with optional seconds, fraction and offset.
     */
    fun parseLocalTime(time: String, formatter: DateTimeFormatter = DateTimeFormatter.ISO_TIME): LocalTime {
        return DateHelper.parseLocalTime(time, formatter)
    }

    fun parseOffsetDateTime(date: String): OffsetDateTime {
        return DateHelper.parseOffsetDateTime(date)
    }

    fun parseOffsetDateTimeWithFormat(date: String, formatter: DateTimeFormatter): OffsetDateTime {
        return DateHelper.parseOffsetDateTimeWithFormatter(date, formatter)
    }

    fun calculateAge(birthDate: String): Int {
        return DateHelper.getAge(birthDate)
    }

    /**
     * With the defaults, a day-first dashed date (dd-MM-yyyy) is rewritten year-first
     * (yyyy-MM-dd); callers can override either pattern.
     */
    fun reformatDate(strDate: String, sourcePattern: String = "dd-MM-yyyy", targetPattern: String = "yyyy-MM-dd"): String {
        return DateHelper.convertDateFormat(strDate, sourcePattern, targetPattern)
    }

    fun formatDateTime(time: LocalDateTime): String {
        return DateHelper.formatTimePlusOneMinute(time)
    }

    fun parseTimeString(time: String): LocalTime {
        return DateHelper.parseTime(time)
    }

    fun normalizeDate(date: String?): String {
        return DateHelper.formatOffsetDateTime(date)
    }

    fun shiftDate(date: String?): String {
        return DateHelper.toUtcString(date)
    }

    fun toIsoDate(startDate: String?, nights: Long): String {
        return DateHelper.toUtcStringMinusSeconds(startDate, nights)
    }

    fun trimDate(date: String?): String?{
        return DateHelper.toLocalOffsetIfZulu(date)
    }

    fun formatLegacyDate(date: Date): String {
        return TimeUtils.formatTime(date)
    }

    fun formatTimeWithOffset(dateTime: LocalTime, offset: String): String? {
        return DateHelper.toOffsetDateTimeString(dateTime, offset)
    }

    fun getCurrentDate(): LocalDate {
        return DateHelper.getToday()
    }

    fun formatDurationParts(hour: Long = 0, minute: Long = 0, second: Long = 0): String {
        return DateHelper.getDateOffset(hour, minute, second)
    }

    fun getCurrentDateTime(): LocalDateTime {
        return DateHelper.getNow()
    }

    /**
     * The default pattern gives a compact timestamp of eight date digits, a literal T, then six
     * time digits with no separators; startDate defaults to 0.
     */
    fun formatTimestamp(pattern: String = "yyyyMMdd'T'HHmmss", startDate: Long = 0): String? {
        return DateHelper.formatDateTimeOffset(pattern, startDate)
    }

    fun getTodayIso(): String {
        return DateHelper.getTodayIsoDate()
    }

    fun getNowString(): String {
        return DateHelper.getNowLocalString()
    }

    fun getZoneOffset(): ZoneOffset {
        return DateHelper.getCurrentOffset()
    }

    fun getNowOffsetDateTime(): OffsetDateTime {
        return DateHelper.getStartOfToday()
    }

    fun formatDateFromParts(hour: Int = 0, minute: Int = 0, second: Int = 0): String {
        return DateHelper.formatTodayAt(hour, minute, second)
    }

    // Current time formatted with the Indonesian locale
    fun getFormattedNow(): String {
        // A new SimpleDateFormat is built on every call because instances keep mutable state and
        // are not meant to be shared across threads. No time zone is set, so the JVM default zone
        // applies. The output is year/month/day followed by 24-hour hours:minutes.
        val sdf = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale("in", "id"))
        // Date() captures the current instant at the moment of formatting.
        return sdf.format(Date())
    }

    fun getCurrentTimeString(): String {
        return DateHelper.getNowUtcIso()
    }

    /**
     * startDate defaults to 0 and is handed to DateHelper.formatNowPlusMinutes unchanged.
     */
    fun formatEpoch(startDate: Long = 0): String {
        return DateHelper.formatNowPlusMinutes(startDate)
    }
}
