/*
 * Holds the details of one attendance entry as an immutable value, with loan amounts kept as a
 * typed list.
 */
package com.elnera.majelisVisitPublic.domain.model

import com.elnera.majelisVisitPublic.data.local.enums.PaymentChannel
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Every property except metaBill may be left null, so readers must handle missing values; metaBill
 * can never be null and falls back to MiniMetaBillDomain.dummy when not passed.
 */
@Instrumented
data class MvAttendanceDetailDomain(
    val name: String? = null,
    val photoUrl: String? = null,
    val customerNumber: String? = null,
    val parCount: Int? = null,
    val totalLoan: Float? = null,
    val paymentChannel: PaymentChannel? = null,
    val metaBill: MiniMetaBillDomain = MiniMetaBillDomain.dummy,
    val tags: List<String>? = null,
    val reason: String? = null,
    val entrustCash: Boolean? = null,
    val listLoanAmount: List<LoanAmountDomain>? = null,
    val phoneNumber: String? = null
)
