/*
 * Immutable result carrying one transaction id, which defaults to an empty string rather than
 * null.
 */
package com.elnera.repayment.domain.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class CreateCashPaymentResponse(
    val transactionId: String? = ""
)
