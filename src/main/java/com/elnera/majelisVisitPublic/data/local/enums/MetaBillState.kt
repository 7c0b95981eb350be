/*
 * Bill payment outcomes, with EMPTY kept as its own value.
 */
package com.elnera.majelisVisitPublic.data.local.enums

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class MetaBillState {
    PAID,
    PARTIAL,
    NO_PAYMENT,
    EMPTY
}
