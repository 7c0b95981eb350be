/*
 * Installment status, NORMAL or PAR, as plain constants.
 */
package com.elnera.superapppublic.data.local.enums

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class StatusInstallment {
    NORMAL,
    PAR
}
