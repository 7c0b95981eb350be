/*
 * Payment channel values: one wallet channel and EMPTY.
 */
package com.elnera.majelisVisitPublic.data.local.enums

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class PaymentChannel {
    AMARTHA_WALLET,
    EMPTY
}
