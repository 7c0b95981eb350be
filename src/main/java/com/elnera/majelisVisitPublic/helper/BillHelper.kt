package com.elnera.majelisVisitPublic.helper

import com.elnera.majelisVisitPublic.data.local.enums.MetaBillState
import com.elnera.superapppublic.domain.model.BillDomain
import java.time.LocalDate
import java.time.ZoneId

// The bill sums the majelis-visit screens read, built on the rules in LoanDomainHelper: a bill's
// amount is its scheduled total, its cash is what was paid, and "due" means scheduled up to the
// end of the week.

/** The scheduled amount of one bill, fractions dropped. */
fun BillDomain.billAmount(): Int = scheduledTotal().toInt()

/** What was paid on one bill. */
fun BillDomain.billCashAmount(): Double = paidTotal()

/** The bills that count for this visit: those due by the end of the week. */
fun List<BillDomain>.activeBills(): List<BillDomain> = filterDueBills()

/** The same bill listed by two loans is counted once. */
fun List<BillDomain>.distinctBills(): List<BillDomain> = distinct()

fun List<BillDomain>.toBillDomains(): List<BillDomain> = distinctBills()

fun List<BillDomain>.metaBillState(): MetaBillState = getBillState()

fun List<BillDomain>.resolveBillState(): MetaBillState = getBillState()

fun List<BillDomain>.toMetaBillState(): MetaBillState = getBillState()

/** Still owed on the bills due by the end of the week. */
fun List<BillDomain>.calculateBillAmount(): Double = totalDueRemaining().toDouble()

fun List<BillDomain>.calculatePaymentAmount(): Double = totalDueRemaining().toDouble()

fun List<BillDomain>.totalBillAmount(): Double = totalDueRemaining().toDouble()

fun totalBills(bills: List<BillDomain>): Double = bills.totalBillAmount()

/** Still owed on all the given bills. */
fun List<BillDomain>.remainingAmount(): Int = totalRemaining()

/** The scheduled amounts of all the given bills. */
fun List<BillDomain>.sumBillAmounts(): Double = sumOf { it.scheduledTotal() }

/** A bill's scheduledAt text in epoch millis, or null when it does not parse. */
fun String.scheduledAtMillis(): Long? = parseToEpochMillis()

/** Midnight at the start of today in the device zone, in epoch millis. */
fun startOfToday(): Long = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
