/*
 * Sums the scheduled and paid amounts of bills, derives remaining amounts, and classifies a bill
 * list's payment state. It also keeps only the bills scheduled no later than the end of the next
 * Sunday. Null amount fields count as zero.
 */
package com.elnera.majelisVisitPublic.helper

import com.elnera.majelisVisitPublic.data.local.enums.MetaBillState
import com.elnera.superapppublic.domain.model.BillDomain
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters
import java.util.Locale

fun BillDomain.scheduledTotal(): Double =
    listOf(
        scheduledPrincipalAmount,
        scheduledLenderMarginAmount,
        scheduledAmarthaMarginAmount,
        scheduledAdminFeeAmount
    ).sumOf { it ?: 0.0 }

fun BillDomain.paidTotal(): Double =
    listOf(
        paidPrincipalAmount,
        paidLenderMarginAmount,
        paidAmarthaMarginAmount,
        paidAdminFeeAmount
    ).sumOf { it ?: 0.0 }

/**
 * toInt truncates toward zero, so scheduled 1500.9 minus paid 500.5 gives 1000, and an overpayment
 * yields a negative value.
 */
fun BillDomain.remainingAmount(): Int =
    (scheduledTotal() - paidTotal()).toInt()

fun List<BillDomain>.totalRemaining(): Int =
    sumOf { it.remainingAmount() }

fun List<BillDomain>.totalDueRemaining(): Int =
    filterDueBills().sumOf { it.remainingAmount() }

fun List<BillDomain>.getBillState(): MetaBillState {
    val totalScheduled = this.sumOf { it.scheduledTotal() }
    val totalPaid = this.sumOf { it.paidTotal() }

    // Order matters: an empty list compares 0.0 >= 0.0 and lands on PAID, so NO_PAYMENT applies
    // only when something is scheduled.
    return when {
        totalPaid >= totalScheduled -> MetaBillState.PAID
        totalPaid == 0.0 -> MetaBillState.NO_PAYMENT
        totalPaid < totalScheduled -> MetaBillState.PARTIAL
        else -> MetaBillState.EMPTY
    }
}

fun List<BillDomain>.filterDueBills(): List<BillDomain> {
    val endTimestamp = endOfWeekMillis()

    // Bills whose scheduledAt is null or fails to parse are dropped.
    return filter { domain ->
        val scheduledTimestamp = domain.scheduledAt
            ?.let { it.parseToEpochMillis() }
            ?: return@filter false

        scheduledTimestamp <= endTimestamp
    }
}

fun String.parseToEpochMillis(): Long? {
    return try {
        // The text must match the pattern exactly, in English day and month names with a GMT
        // offset; any parse failure returns null.
        ZonedDateTime.parse(
            this,
            DateTimeFormatter.ofPattern("EEE MMM dd HH:mm:ss 'GMT'XXX yyyy", Locale.ENGLISH)
        )
            .toInstant()
            .toEpochMilli()
    } catch (e: Exception) {
        null
    }
}

fun endOfWeekMillis(): Long {
    // TemporalAdjusters.next is strictly after today, so on a Sunday the cutoff is the following
    // Sunday, at LocalTime.MAX in the device zone.
    return LocalDate.now()
        .with(TemporalAdjusters.next(DayOfWeek.SUNDAY))
        .atTime(LocalTime.MAX)
        .atZone(ZoneId.systemDefault())
        .toInstant()
        .toEpochMilli()
}
