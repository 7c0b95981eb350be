package com.elnera.borrowerGroup.data.local.enums

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class PaymentChannel {
    AMARTHA_FIN,
    MODAL,
    EARN,
    POCKET;

    /**
     * Returns a display label instead of the constant name, so any string built from a channel
     * uses these labels.
     */
    override fun toString(): String {
        return when (this) {
            AMARTHA_FIN -> "AmarthaFin"
            MODAL -> "Modal"
            EARN -> "Earn"
            POCKET -> "Poket"
        }
    }
}
