/*
 * Holds the count and total amount for a single payment type.
 */
package com.elnera.repaymentPublic.data.local.entity

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class PaymentTypeSummary(
    val paymentType: String,
    val count: Int,
    val totalAmount: Double
)
