/*
 * Immutable payload pairing an optional payment type string with an optional list of item details.
 */
package com.elnera.repayment.domain.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class CreateCashPaymentRequest(
    val paymentType: String? = "",
    val itemDetails: List<ItemDetailRequest>? = null
)
