/*
 * Wraps one restructure string, and the companion offers a shared sample instance.
 */
package com.elnera.borrowerGroup.domain.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class LoanTagsDomain(
    val restructure: String
) {
    companion object {
        val dummy = LoanTagsDomain(
            restructure = "restructure",
        )
    }
}
