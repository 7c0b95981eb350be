/*
 * Provides stateless date and time utilities built on the ThreeTen backport, plus one
 * java.util.Calendar check: reading the clock, parsing and formatting strings, shifting values,
 * and converting between offsets. Helpers that read the clock through LocalDateTime.now(),
 * OffsetDateTime.now() or getNow() use the system default zone, so their results change with the
 * device's zone. Parsing helpers differ in how they fail: some throw, some return "" or null, and
 * some substitute now or a fixed default, so callers must check which behavior they get.
 */
package com.elnera.common.helper

import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

@Instrumented
object DateHelper {
    /**
     * Negative offsetMinutes move back in time. The output carries the system zone's offset and
     * fractional seconds, such as "10:15:30.123+07:00" after the date.
     */
    fun formatNowPlusMinutes(offsetMinutes: Long): String {
        val now = ZonedDateTime.now()
        val result = now.plusMinutes(offsetMinutes)

        return DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(result)
    }
    /**
     * "OOOO" is the long localized offset form: +07:00 prints as "GMT+07:00" and a zero offset
     * prints as just "GMT".
     */
    fun getLocalOffsetString(): String {
        val offset = OffsetDateTime.now(ZoneId.systemDefault()).offset
        return DateTimeFormatter.ofPattern("OOOO").format(offset)
    }

    fun getEpochSeconds(): Long = Instant.now().epochSecond
    fun getCurrentTimeMillis(): Long = System.currentTimeMillis()
    /**
     * Yields the same truncated seconds value as getEpochSeconds, read from the millisecond clock.
     */
    @Deprecated("Use getEpochSeconds()")
    fun getUnixSeconds(): Long = (
            System.currentTimeMillis() / 1000
        );
    fun getTodayAtTimePlusDays(
        years: Long,
        months: Long,
        days: Long,
        hour: Int,
        minute: Int
    ): OffsetDateTime {
        // Builds today at hour:minute with zero seconds in the current offset, then adds years,
        // months and days.
        val now = OffsetDateTime.now()
        // plusMonths clamps to the last valid day, so the 31st plus one month lands on the 30th or
        // on February's last day before days are added. An out-of-range hour or minute throws
        // DateTimeException.
        return OffsetDateTime.of(
            now.year, now.monthValue, now.dayOfMonth,
            hour, minute, 0, 0, now.offset
        ).plusYears(years).plusMonths(months).plusDays(days)
    }
    fun getNowFormatted(): String {
        return DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(ZonedDateTime.now())
    }

    /**
     * Checks if the current time (now) is BEFORE the given LocalDateTime
     */
    fun isBeforeNow(input: LocalDateTime): Boolean {
        // Compares wall-clock times in the system zone, so true means input is still in the
        // future; equal times give false.
        val now = LocalDateTime.now()
        return now.isBefore(input)
    }

    /**
     * Checks if dateString is within the last [days] days relative to "now" in the given zone
     */
    fun isWithinDays(
        dateString: String?,
        days: Int,
        zoneId: ZoneId
    ): Boolean {
        if (dateString.isNullOrEmpty()) return false

        // The string must carry an offset, such as "T10:00+07:00". It is moved to zoneId before
        // its date is taken, so a late-evening UTC time can fall on the next local day.
        return try {
            val date = OffsetDateTime.parse(dateString)
                .atZoneSameInstant(zoneId)
                .toLocalDate()

            val now = LocalDate.now(zoneId)
            // The cutoff is inclusive and there is no upper bound: with today the 10th and days =
            // 7, dates from the 3rd on pass, including future ones. Unparsable input logs and
            // returns false.
            val cutoff = now.minusDays(days.toLong())

            date >= cutoff
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Checks whether two Date objects fall on the SAME day (ignores time)
     */
    fun isSameDay(date1: Date, date2: Date): Boolean {
        // Both calendars use the default zone, so two Dates an hour apart can share a day in one
        // zone and not in another.
        val cal1 = Calendar.getInstance().apply { time = date1 }
        val cal2 = Calendar.getInstance().apply { time = date2 }

        return cal1[Calendar.YEAR] == cal2[Calendar.YEAR] &&
                cal1[Calendar.MONTH] == cal2[Calendar.MONTH] &&
                cal1[Calendar.DAY_OF_MONTH] == cal2[Calendar.DAY_OF_MONTH]
    }

    fun isWithinTimeRange(
        dayOfWeek: Int,
        hours: Int,
        minutes: Int,
        start: Int,
        finish: Int
    ): Boolean {
        // Values 2 through 6 are Calendar.MONDAY to Calendar.FRIDAY, so Saturday (7) and Sunday
        // (1) never pass.
        val weekDay = 2 <= dayOfWeek && dayOfWeek < 7
        val totalMinutes = hours * 60 + minutes
        // start and finish are whole hours and both ends are inclusive: with 9 and 17, 9:00 and
        // 17:00 pass, but 8:59 and 17:01 do not.
        return weekDay && totalMinutes <= finish * 60 && start * 60 <= totalMinutes
    }

    /**
     * ISO_DATE_TIME also accepts an offset or zone suffix, which LocalDateTime discards, keeping
     * the written wall time. A malformed string throws.
     */
    fun parseDateTime(dateTime: String?): LocalDateTime =
        LocalDateTime.parse(dateTime, DateTimeFormatter.ISO_DATE_TIME)


    fun parseLocalDateTime(dateTime: String?): LocalDateTime =
        LocalDateTime.parse(dateTime)

    /**
     * Any parse failure silently yields today, so bad input cannot be told apart from today's
     * date.
     */
    fun parseLocalDate(date: String, formatter: DateTimeFormatter = DateTimeFormatter.ISO_DATE): LocalDate =
        try { LocalDate.parse(date, formatter) } catch (e: Exception) { LocalDate.now() }

    /**
     * Likewise, a bad time string yields the current time.
     */
    fun parseLocalTime(time: String, formatter:DateTimeFormatter): LocalTime =
        try { LocalTime.parse(time, formatter) } catch (e: Exception) { LocalTime.now() }

    /**
     * Unlike the two helpers above, this and parseOffsetDateTimeWithFormatter throw on unparsable
     * input.
     */
    fun parseOffsetDateTime(date: String): OffsetDateTime =
     OffsetDateTime.parse(date)

    fun parseOffsetDateTimeWithFormatter(date: String, formatter:  DateTimeFormatter): OffsetDateTime =
        OffsetDateTime.parse(date, formatter)

    /**
     * Format to "yyyyMMdd"
     */
    fun LocalDateTime.formatCompactDate(): String =
        format(DateTimeFormatter.ofPattern("yyyyMMdd"))

    /**
     * The Z is quoted literal text, not an offset field, so the value is printed as is, with
     * seconds dropped.
     */
    fun LocalDateTime.formatIsoTimestamp(): String =
        format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm'Z'"))

    /**
     * Calculates the age in years from a given birth date string.
     *
     * @param birthDate The birth date in "yyyy-MM-dd" format (e.g., "1989-12-30").
     * @return The age in years, or 0 if the birth date is invalid or missing.
     */
    fun getAge(birthDate: String): Int = try {
        // An unparsable string never reaches the catch: parseLocalDate returns today, so the age
        // comes out as 0.
        val currentDate = LocalDate.now()

        // Use DateHelper.parseLocalDate to correctly parse the birth date.
        val parsedBirthDate = parseLocalDate(birthDate)

        // Born on 30 December and checked on 1 June, the birth month is later, so one is
        // subtracted from the year difference.
        var age = currentDate.year - parsedBirthDate.year

        // Adjust age if the birthday has not yet occurred this year.
        // Compare month first.
        if (parsedBirthDate.month > currentDate.month) {
            age--
        } else if (parsedBirthDate.month == currentDate.month) {
            // If months are the same, compare day.
            if (parsedBirthDate.dayOfMonth > currentDate.dayOfMonth) {
                age--
            }
        }

        age
    } catch (e: Exception) {
        e.printStackTrace()
        0
    }

    fun convertDateFormat(strDate: String, sourcePattern: String, targetPattern: String): String {
        return try {
            val inputDFormat = DateTimeFormatter.ofPattern(sourcePattern);
            val outputDFormat = DateTimeFormatter.ofPattern(targetPattern);
            // Parses with sourcePattern and prints with targetPattern. A bad pattern, or a target
            // field the source text lacks, ends in "".
            val inputDate = outputDFormat.format(inputDFormat.parse(strDate));
            inputDate
        }catch (ex: Exception) {
            return "";
        }
    }
    fun formatTimePlusOneMinute(time: LocalDateTime): String{
        return try {
            // Wraps past midnight: 23:59 becomes "00:00", and the date is not shown.
            time.plusMinutes(1).format(DateTimeFormatter.ofPattern("HH:mm"))
        }catch (ex: Exception){
            ex.printStackTrace()
            ""
        }
    }

    fun parseTime(time: String): LocalTime =
        try{
            // Expects a dot separator such as "14.30". "14:30" or any other bad input logs and
            // yields 09:00.
            LocalTime.parse(time, DateTimeFormatter.ofPattern("HH.mm"))
        }catch (ex: Exception){
            ex.printStackTrace()
            LocalTime.of(9, 0)
        }

    fun formatOffsetDateTime(offsetString: String?): String {
return try {
    // Normalizes through toString, which omits seconds when seconds and nanos are zero, so
    // "10:30:00+07:00" prints as "10:30+07:00". Null or bad input gives "".
    val offset = OffsetDateTime.parse(offsetString)
    offset.toString()
} catch (ex: Exception){
    ex.printStackTrace()
    ""
}
    }

    fun toUtcString(offsetDateTime: String?): String{
        if (offsetDateTime.isNullOrEmpty()) return ""
        // Null or empty input gives "", but a non-empty unparsable string throws. The instant is
        // kept, so 10:00+07:00 becomes 03:00Z.
        return OffsetDateTime.parse(offsetDateTime)
            .withOffsetSameInstant(ZoneOffset.UTC)
            .toString()
    }

    fun toUtcStringMinusSeconds(offsetDateTime: String?,minusSecond:Long): String{
        if (offsetDateTime.isNullOrEmpty()) return ""
        var utc = OffsetDateTime.parse(offsetDateTime)
            .withOffsetSameInstant(ZoneOffset.UTC)
        // Only a positive minusSecond shifts the time; zero or negative values leave it unchanged.
        if (minusSecond > 0) utc = utc.minusSeconds(minusSecond)
        return utc
            .toString()
    }
    fun toLocalOffsetIfZulu(offsetDateTime:String?):String?{
        if (offsetDateTime.isNullOrEmpty()) return offsetDateTime
        return try {
            // Only strings ending in Z or z are converted, to the offset the system zone has right
            // now. Other strings, and anything that fails to parse, come back unchanged.
            if (offsetDateTime.endsWith("Z", ignoreCase = true)) {
                val odt = OffsetDateTime.parse(offsetDateTime, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                val localNow = OffsetDateTime.now(ZoneId.systemDefault()).offset
                DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(odt.withOffsetSameInstant(localNow))
            } else offsetDateTime
        } catch (_: Exception) { offsetDateTime }
    }

    /**
     * The "in"/"ID" locale gives Indonesian text for name fields such as MMMM or EEEE.
     */
    fun formatLocalDate(localDate: LocalDate, pattern: String): String  =
        localDate.format(DateTimeFormatter.ofPattern(pattern, Locale("in", "ID")))

    fun toOffsetDateTimeString(dateTime: LocalTime, offset: String): String? =
        try {
            // The time is placed on today's date, and offset must be a form ZoneOffset.of accepts,
            // such as "+07:00". Any failure returns null.
            val localDateTime = dateTime.atDate(LocalDate.now())
            OffsetDateTime.of(localDateTime, ZoneOffset.of(offset))
                .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        } catch (e: Exception) {
            null
        }

    /**
     * Counter 5 yields "5-" followed by today's date as yyyyMMdd.
     */
    fun formatWithPrefix(counter: Int) = "${counter}-${getNow().formatCompactDate()}"

    fun getToday(): LocalDate = LocalDate.now()

    /**
     * Years, months and days are added in that order, each clamping the day of month. The output
     * is ISO yyyy-MM-dd.
     */
    fun getDateOffset(
        years: Long = 0,
        months: Long = 0,
        days: Long = 0
    ): String = LocalDate.now()
        .plusYears(years)
        .plusMonths(months)
        .plusDays(days)
        .toString()

    fun getNow(): LocalDateTime = LocalDateTime.now()

    /**
     * An invalid pattern throws in ofPattern and gives null. offsetDays may be negative.
     */
    fun formatDateTimeOffset(pattern: String = "yyyyMMdd'T'HHmmss",offsetDays: Long = 0): String? = try {
        DateTimeFormatter.ofPattern(pattern, Locale("in", "ID"))
            .format(getNow().plusDays(offsetDays))

    } catch (e:Exception){
        null
    }

    /**
     * Today's local 10:30 goes through formatIsoTimestamp, so seconds never show; getTodayTenIso
     * below does the same for 10:00.
     */
    fun getTodayTenThirtyIso(): String =
            getNow()
                .withHour(10)
                .withMinute(30)
                .withSecond(0)
                .withNano(0)
                .formatIsoTimestamp()

    fun getTodayTenIso(): String =
            getNow()
                .withHour(10)
                .withMinute(0)
                .withSecond(0)
                .withNano(0)
                .formatIsoTimestamp()

    fun getTodayIsoDate(): String = DateTimeFormatter.ISO_DATE.format(LocalDate.now()).toString()

    fun getNowLocalString():String = getNow().toString()

    fun getCurrentOffset(): ZoneOffset = OffsetDateTime.now().offset

    fun getStartOfToday(): OffsetDateTime{
        val now = OffsetDateTime.now()
        // Gives midnight today, paired with the offset in effect now.
        return OffsetDateTime.of(now.year, now.monthValue, now.dayOfMonth, 0, 0, 0, 0, now.offset)
    }

    /**
     * Builds the same value as getStartOfToday but at the chosen time, in ISO offset form.
     * Out-of-range values throw.
     */
    fun formatTodayAt(
        hour: Int = 0,
        minute: Int = 0,
        second: Int = 0
    ): String {
        val now = OffsetDateTime.now()
        return DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(
            OffsetDateTime.of(now.year, now.monthValue, now.dayOfMonth, hour, minute, second, 0, now.offset)
        )
    }

    /**
     * Always UTC with whole seconds and no fraction, unlike getNowFormatted, which shows
     * fractional seconds and the local offset.
     */
    fun getNowUtcIso(): String {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")
        return OffsetDateTime.now(ZoneOffset.UTC).format(formatter)
    }

}
