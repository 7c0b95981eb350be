/*
 * Pairs a customer number with a numeric borrower id.
 */
package com.elnera.superapppublic.domain.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class CustomerIdentifier(
    val customerNumber: String,
    val borrowerId: Long,
) {
    companion object {
        /**
         * A blank number with zero id.
         */
        val empty = CustomerIdentifier(customerNumber = "", borrowerId = 0)
    }
}
