/*
 * Holds a loan's repayment figures, such as term, rate, amounts, bill counts and days past due, as
 * an immutable value; every property defaults to null, so it can be built with no arguments.
 */
package com.elnera.superapppublic.data.model

import com.google.firebase.Timestamp
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Several amounts are Strings while amountPaid is an Int, so callers must parse before doing
 * arithmetic.
 */
@Instrumented
data class Aggregation(
    val tenor: Int? = null,
    val tenorUnit: String? = null,
    val principal: String? = null,
    val amountInstallment: String? = null,
    val rate: Double? = null,
    val uncAmount: String? = null,
    val countOfOnTimePaidBill: Int? = null,
    val countOfLatePaidBill: Int? = null,
    val countOfLateBill: Int? = null,
    val countOfPaidBill: Int? = null,
    val countOfLateUnpaidBill: Int? = null,
    val amountPaid: Int? = null,
    val countOfMaxAllowedAdvancePayment: Int? = null,
    val outstandingBalance: String? = null,
    val billAmount: String? = null,
    val lastInstallmentAt: Timestamp? = null,
    val dpd: Int? = null,
    val latestBillNumber: Int? = null
)
