/*
 * Pairs a plafond amount with its id, and dummy supplies one fixed sample instance.
 */
package com.elnera.superapppublic.data.local.domain

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class LoanPlafond(
    val id: Int,
    val plafond: Int
) {
    companion object {
        val dummy = LoanPlafond(123, 123)
    }
}
