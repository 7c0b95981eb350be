/*
 * Checks the List<BillDomain> helpers on bills dated relative to now: which bills count as active,
 * what stays owed on them, and which MetaBillState a payment leaves. Every bill carries a 1 000
 * admin fee, so the owed figures are principal plus 1 000 minus what was paid.
 */
package com.elnera.majelisVisitPublic.helper

import com.elnera.majelisVisitPublic.data.local.enums.MetaBillState
import com.elnera.superapppublic.domain.model.BillDomain
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test

/** The bill rules the visit's totals rest on: which bills are due, what is owed, the bill state. */
class BillHelperTest {

    /**
     * Dates are built from now so the test does not go stale. English is forced so day and month
     * names stay the same on any machine locale.
     */
    private fun at(daysFromNow: Long): String =
        ZonedDateTime.now().plusDays(daysFromNow)
            .format(DateTimeFormatter.ofPattern("EEE MMM dd HH:mm:ss 'GMT'XXX yyyy", Locale.ENGLISH))

    /**
     * Only principal, paid amount and schedule vary between cases; the admin fee is fixed at 1
     * 000.
     */
    private fun bill(id: Int, scheduledAt: String?, principal: Double, paid: Double) = BillDomain(
        id = id,
        scheduledAt = scheduledAt,
        scheduledPrincipalAmount = principal,
        scheduledAdminFeeAmount = 1_000.0,
        paidPrincipalAmount = paid,
    )

    @Test
    fun onlyBillsDueByTheEndOfTheWeekCountAndTheirRemainderIsOwed() {
        // Two weeks late, with nothing paid: 50 000 + 1 000 = 51 000 owed.
        val overdue = bill(1, at(-14), 50_000.0, 0.0)
        // Due today and half paid: 40 000 + 1 000 − 20 000 = 21 000 owed.
        val thisWeek = bill(2, at(0), 40_000.0, 20_000.0)
        // Five weeks ahead, far enough to fall outside any end-of-week cutoff.
        val nextMonth = bill(3, at(35), 60_000.0, 0.0)
        // An unparseable date must be dropped, not throw.
        val undated = bill(4, "not a date", 10_000.0, 0.0)
        val bills = listOf(overdue, thisWeek, nextMonth, undated)

        // Input order is kept; the future and undated bills are filtered out.
        assertEquals(listOf(overdue, thisWeek), bills.activeBills())
        // 51 000 still owed on the overdue bill, 21 000 on this week's; later and undated bills wait.
        assertEquals(72_000.0, bills.totalBillAmount(), 0.0)
        // calculatePaymentAmount gives the same 72 000 on this set.
        assertEquals(72_000.0, bills.calculatePaymentAmount(), 0.0)
        // billAmount is an Int, 40 000 + 1 000, with the 20 000 already paid not taken off.
        assertEquals(41_000, thisWeek.billAmount())
        assertEquals(20_000.0, thisWeek.billCashAmount(), 0.0)
        // The same bill listed by two loans counts once.
        assertEquals(listOf(overdue, thisWeek), listOf(overdue, thisWeek, overdue).distinctBills())
    }

    @Test
    fun stateFollowsWhatWasPaidAgainstWhatWasScheduled() {
        assertEquals(MetaBillState.NO_PAYMENT, listOf(bill(1, at(0), 40_000.0, 0.0)).metaBillState())
        assertEquals(MetaBillState.PARTIAL, listOf(bill(1, at(0), 40_000.0, 10_000.0)).resolveBillState())
        // Paying 41 000 covers both the 40 000 principal and the 1 000 fee.
        assertEquals(MetaBillState.PAID, listOf(bill(1, at(0), 40_000.0, 41_000.0)).toMetaBillState())
    }
}
