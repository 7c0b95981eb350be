/*
 * The states a payment can be in. The empty companion object lets extension functions be declared
 * on PaymentState.Companion.
 */
package com.elnera.borrowerGroup.data.local.enums

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class PaymentState {
    DRAFT,
    DUE,
    LATE,
    PENDING,
    PAID,
    PAYMENT_PROCESS,
    PAYMENT_POSTED,
    PARTIALLY_PAID;

    companion object
}
