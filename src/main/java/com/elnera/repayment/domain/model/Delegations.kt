/*
 * Mutable data class holding a non-null customer number and name, compared by value.
 */
package com.elnera.repayment.domain.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class Delegations(
    var customerNumber: String,
    var name: String
)
