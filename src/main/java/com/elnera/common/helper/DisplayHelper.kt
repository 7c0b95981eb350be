/*
 * Stateless helpers that turn money amounts, dates, task enums and free text into Indonesian
 * display strings, and apply status colours, backgrounds and icons to Android views. Money of any
 * numeric type funnels into one private rupiah formatter. The date helpers either parse ISO-8601
 * text or take a LocalDate, and format with id-ID patterns. The money and date helpers catch every
 * exception and return a fallback ("Rp0" or ""), so callers get an empty or zero string rather
 * than a crash on bad input. Nothing is stored between calls, so the methods can be called in any
 * order.
 */
package com.elnera.common.helper

import android.location.Location
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.elnera.common.R
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.data.local.enums.TaskTypeTitleAbbreviation
import com.newrelic.agent.android.instrumentation.Instrumented

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Currency
import java.util.Locale

import kotlin.math.abs

import org.threeten.bp.LocalDate
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter

import timber.log.Timber

@Instrumented
object DisplayHelper {

    // ======================================== CURRENCY HELPER ==========================================================================
    private fun formatRupiah(amount: Double?): String {
        // Null yields "Rp0" without formatting; any exception inside also ends in "Rp0", so a
        // failure and a null amount look the same to the caller.
        return try {
            if (amount == null) return "Rp0"

            val locale = Locale("id", "ID")
            val symbols = DecimalFormatSymbols(locale)
            val symbol = Currency.getInstance(locale).getSymbol(locale)
            // The pattern has no fraction part, so amounts are rounded to whole rupiah with
            // DecimalFormat's default half-even rounding, e.g. 2.5 gives "2" and 1234567.6 gives
            // "1.234.568" using the id-ID grouping separator.
            val pattern = "#,###"
            val formatter = DecimalFormat(pattern, symbols)
            // Formatting the absolute value and then prefixing the sign puts the minus before the
            // symbol, so -1500.0 becomes "-" + symbol + "1.500" rather than the symbol followed by
            // a negative number.
            val number = formatter.format(abs(amount))
            return if (amount < 0) "-$symbol$number" else "$symbol$number"
        } catch (e: Exception) {
            e.printStackTrace()
            "Rp0"
        }
    }

    fun formatCurrency(amount: Double?): String = formatRupiah(amount)

    fun formatCurrencyFloat(amount: Float?): String = formatRupiah(amount?.toDouble())

    fun formatCurrencyInteger(amount: Int?): String = formatRupiah(amount?.toDouble())

    /**
     * Longs above 2^53 lose precision in the Double conversion, so the last digits shown may
     * differ from the input.
     */
    fun formatCurrencyLong(amount: Long?): String = formatRupiah(amount?.toDouble())

    // ======================================== DATE & TIME HELPER =======================================================================

    fun formatOffsetDateTime(startDateTime: String, pattern: String = "dd MMMM yyyy"): String {
        return try {
            // The input must carry an offset (e.g. "...T08:30:00+07:00"); the result is shown in
            // that same offset, with no conversion to the device time zone.
            val dateTime = OffsetDateTime.parse(startDateTime)
            val formatPattern = DateTimeFormatter.ofPattern(pattern, Locale("id", "ID"))
            return dateTime.format(formatPattern)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun formatLongDate(startDateTime: LocalDate): String {
        return try {
            val formatPattern = DateTimeFormatter.ofPattern("dd MMMM yyyy", Locale("id", "ID"))
            return startDateTime.format(formatPattern)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun formatIsoDate(startDateTime: LocalDate): String {
        return try {
            val formatPattern = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale("id", "ID"))
            return startDateTime.format(formatPattern)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Same as formatOffsetDateTime with the abbreviated month pattern, but failures are also
     * logged through Timber.
     */
    fun formatShortDate(startDateTime: String): String {
        return try {
            val dateTime = OffsetDateTime.parse(startDateTime)
            val formatPattern = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale("id", "ID"))
            return dateTime.format(formatPattern)
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.e("getFormattedDateProfile $e")
            ""
        }
    }

    fun dayName(startDateTime: LocalDate): String {
        return try {
            val formatPattern = DateTimeFormatter.ofPattern("EEEE", Locale("id", "ID"))
            return startDateTime.format(formatPattern)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun formatLocalDate(date: String, pattern: String = "dd MMMM yyyy"): String {
        return try {
            val dateTime = OffsetDateTime.parse(date)
            val formatter = DateTimeFormatter.ofPattern(pattern, Locale("id", "ID"))
            dateTime.format(formatter)
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.e("getFormattedLocalDate $e")
            ""
        }
    }

    /**
     * Declared inside the object, so callers need DisplayHelper in scope (an import of this member
     * or with(DisplayHelper)). The input must be exactly yyyy-MM-dd, and with no locale given the
     * month abbreviation follows the device default locale, unlike the id-ID helpers here.
     */
    fun String.formatShortDateFromIso(): String {
        val outputFormat = DateTimeFormatter.ofPattern("dd MMM yyyy")
        val inputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        return try {
            outputFormat.format(inputFormatter.parse(this))
        } catch (ex: Exception) {
            ""
        }
    }

    fun monthName(localDate: LocalDate): String {
        return try {
            localDate.format(DateTimeFormatter.ofPattern("MMM", Locale("id", "ID")))
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun formatTime(startDateTime: String): String {
        return try {
            val dateTime = OffsetDateTime.parse(startDateTime)
            val formatPattern = DateTimeFormatter.ofPattern("HH:mm", Locale("id", "ID"))
            return dateTime.format(formatPattern)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun formatLastSync(lastSyncDate: String): String {
        return try {
            // Keeps only the first 23 characters, the date and time down to milliseconds in the
            // form yyyy-MM-ddTHH:mm:ss.SSS, and drops any offset. Appending "Z" then makes the
            // value parse as UTC. Input shorter than 23 characters throws here and the method
            // returns "".
            val offsetDate = lastSyncDate.substring(0, 23)
            val dateTime = OffsetDateTime.parse("${offsetDate}Z", DateTimeFormatter.ISO_OFFSET_DATE_TIME)
            val formatPattern = DateTimeFormatter.ofPattern("dd MMM yyyy, HH:mm", Locale("id", "ID"))
            "Terakhir update ${dateTime.format(formatPattern)}"
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    // ======================================== TASK / UI HELPER ========================================================================

    fun describeTaskType(type: TaskType?): String = when (type) {
        // Unlisted types fall back to the enum name with underscores turned into spaces, e.g.
        // POST_DISBURSEMENT gives "POST DISBURSEMENT"; null and EWALLET both give "-".
        TaskType.RE_UK -> "re UK"
        TaskType.DISBURSEMENT -> "Disbursement"
        TaskType.REPAYMENT -> "Pelayanan"
        TaskType.UK_VALIDATION -> "UK VAL"
        TaskType.SV -> "Surprise Visit"
        TaskType.HV, TaskType.HOME_VISIT -> "Home Visit"
        TaskType.COL -> "Collection"
        TaskType.DOCUMENT_INSURANCE -> "Dokumen"
        TaskType.MU_1, TaskType.MU -> "Monitoring Usaha"
        TaskType.SOSIALISASI -> "Sosialisasi"
        TaskType.EWALLET -> "-"
        TaskType.KOMITE_LAPANG -> "Komite Lapang"
        else -> type?.name?.replace("_", " ") ?: "-"
    }

    /**
     * REPAYMENT and MAJELIS_VISIT share one abbreviation. Unmapped types use the same name-based
     * fallback as describeTaskType.
     */
    fun abbreviateTaskType(type: TaskType?): String = when (type) {
        TaskType.RE_UK -> TaskTypeTitleAbbreviation.RE_UK.toString()
        TaskType.DISBURSEMENT -> TaskTypeTitleAbbreviation.DIS.toString()
        TaskType.REPAYMENT, TaskType.MAJELIS_VISIT -> TaskTypeTitleAbbreviation.PEL.toString()
        TaskType.UK_VALIDATION -> TaskTypeTitleAbbreviation.VAL.toString()
        TaskType.SOSIALISASI -> TaskTypeTitleAbbreviation.SOS.toString()
        TaskType.HV, TaskType.HOME_VISIT -> TaskTypeTitleAbbreviation.HV.toString()
        TaskType.DOCUMENT_INSURANCE -> TaskTypeTitleAbbreviation.DOK.toString()
        TaskType.MU_1, TaskType.MU -> TaskTypeTitleAbbreviation.MU.toString()
        TaskType.KOMITE_LAPANG -> TaskTypeTitleAbbreviation.KOL.toString()
        else -> type?.name?.replace("_", " ") ?: "-"
    }

    /**
     * Reverses taskTypeToString, so a round trip returns the original type for every TaskType. Any
     * other string must be an exact enum name, otherwise valueOf throws IllegalArgumentException,
     * which is not caught here.
     */
    fun parseTaskType(task: String): TaskType = when (task) {
        "Disbursement" -> TaskType.DISBURSEMENT
        "Pelayanan" -> TaskType.REPAYMENT
        "Monitoring" -> TaskType.MU
        "Post Disbursement" -> TaskType.POST_DISBURSEMENT
        else -> TaskType.valueOf(task)
    }

    fun CardView.setCardColorByStatus(status: TaskStatus?) {
        // Null and every status not listed, such as PENDING, use the default colour.
        val colorId = when (status) {
            TaskStatus.IN_PROGRESS -> R.color.q
            TaskStatus.COMPLETED -> R.color.n
            TaskStatus.SENT -> R.color.i
            TaskStatus.REJECT -> R.color.o
            else -> R.color.h
        }
        // getColor resolves the resource id against the card's own context, so the colour follows
        // that context's theme and configuration.
        setCardBackgroundColor(
            ContextCompat.getColor(context, colorId)
        )
    }

    fun setStatusBackground(txtType: TextView, status: TaskStatus?) {
        // Only SENT gets a distinct background; every other status, including null, gets the same
        // one.
        if (status == TaskStatus.SENT) {
            txtType.setBackgroundResource(R.drawable.o0)
        } else {
            txtType.setBackgroundResource(R.drawable.p0)
        }
    }

    fun setStatusBackgrounds(txtType: TextView, view: TextView?, status: TaskStatus?) {
        when (status) {
            // PENDING and NOT_ELIGIBLE share one drawable pair, as do COMPLETED and SENT. For
            // statuses not listed and for null, both views keep whatever background they already
            // had.
            TaskStatus.PENDING -> {
                txtType.setBackgroundResource(R.drawable.t)
                view?.setBackgroundResource(R.drawable.u)
            }
            TaskStatus.IN_PROGRESS -> {
                txtType.setBackgroundResource(R.drawable.r)
                view?.setBackgroundResource(R.drawable.s)
            }
            TaskStatus.COMPLETED, TaskStatus.SENT -> {
                txtType.setBackgroundResource(R.drawable.p)
                view?.setBackgroundResource(R.drawable.q)
            }
            TaskStatus.REJECT -> {
                txtType.setBackgroundResource(R.drawable.n)
                view?.setBackgroundResource(R.drawable.o)
            }
            TaskStatus.NOT_ELIGIBLE -> {
                txtType.setBackgroundResource(R.drawable.t)
                view?.setBackgroundResource(R.drawable.u)
            }
            TaskStatus.FINISHED -> {
                txtType.setBackgroundResource(R.drawable.v)
                view?.setBackgroundResource(R.drawable.w)
            }
            else -> {}
        }
    }

    /**
     * FINISHED, NOT_ELIGIBLE and null all show "-".
     */
    fun statusLabel(status: TaskStatus?): String = when (status) {
        TaskStatus.PENDING -> "Belum Mulai"
        TaskStatus.IN_PROGRESS -> "Dikerjakan"
        TaskStatus.COMPLETED -> "Selesai"
        TaskStatus.SENT -> "Terkirim"
        TaskStatus.REJECT -> "Ditolak"
        else -> "-"
    }

    fun setTaskTypeIcon(view: ImageView, type: TaskType?) {
        // RE_UK and UK share an icon. For other types the ImageView keeps its previous image.
        when (type) {
            TaskType.DISBURSEMENT -> view.setImageResource(R.drawable.E)
            TaskType.MU, TaskType.MU_1 -> view.setImageResource(R.drawable.F)
            TaskType.REPAYMENT -> view.setImageResource(R.drawable.G)
            TaskType.SV -> view.setImageResource(R.drawable.H)
            TaskType.RE_UK, TaskType.UK -> view.setImageResource(R.drawable.I)
            TaskType.UK_VALIDATION -> view.setImageResource(R.drawable.J)
            else -> {}
        }
    }

    /**
     * Only these four types get a custom string; the rest use the raw enum name, which
     * parseTaskType maps back through valueOf.
     */
    fun taskTypeToString(task: TaskType): String = when (task) {
        TaskType.DISBURSEMENT -> "Disbursement"
        TaskType.REPAYMENT -> "Pelayanan"
        TaskType.MU -> "Monitoring"
        TaskType.POST_DISBURSEMENT -> "Post Disbursement"
        else -> task.name
    }

    // ======================================== TEXT / STRING HELPER =====================================================================

    // Joins the uppercased first letter of up to maxWords words.
    fun uppercaseWords(s: String?, maxWords: Int = 2): String = try {
        // Splits only on single spaces and drops the empty pieces left by repeated spaces. joinTo
        // stops after maxWords items and adds an empty truncation marker, so "green apple tree"
        // with maxWords 2 gives "GA". A null input yields "".
        buildString {
            s?.trim()
                ?.split(" ")
                ?.filter { it.isNotEmpty() }
                ?.joinTo(this, "", "", "", maxWords, "") { it.first().toString().uppercase(Locale.ROOT) }
        }
    } catch (_: Exception) {
        ""
    }

    /**
     * Each word is lowercased before its first letter is title-cased, so "hELLO wORLD" becomes
     * "Hello World". Empty pieces from repeated spaces are kept, so the original spacing is
     * preserved; null gives "".
     */
    fun capitalizeWords(s: String?): String = s?.split(" ")
        ?.joinToString(" ") {
            it.lowercase(Locale.ROOT)
                .replaceFirstChar { ch ->
                    if (ch.isLowerCase()) ch.titlecase(Locale.ROOT) else ch.toString()
                }
        } ?: ""

    fun joinWithComma(list: List<String>): String = when (list.size) {
        0 -> ""
        1 -> list[0]
        else -> list.joinToString(", ")
    }

    /**
     * Location.convert gives degrees:minutes:seconds text, and a negative value begins with "-".
     */
    fun formatCoordinates(location: Location): String {
        // The first colon becomes the degree sign and the remaining one becomes the minute mark.
        // The minus is stripped because the hemisphere letter carries the sign, so a latitude of
        // -6.5 ends up as S followed by 6° 30' and the seconds.
        val lat = Location.convert(location.latitude, Location.FORMAT_SECONDS)
            .replaceFirst(":", "° ")
            .replace(":", "' ")
            .replace("-", "")
        val lng = Location.convert(location.longitude, Location.FORMAT_SECONDS)
            .replaceFirst(":", "° ")
            .replace(":", "' ")
            .replace("-", "")
        return "${if (location.latitude < 0) "S" else "N"} $lat, ${if (location.longitude < 0) "W" else "E"} $lng"
    }
}
