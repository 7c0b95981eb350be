/*
 * Names a loan type by integer id and text label, with sample instances.
 */
package com.elnera.superapp.connection.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class LoanTypeModel(
    val id: Int = 0,
    val loanType: String = ""
) {
    companion object {
        val dummy = LoanTypeModel()
        /**
         * Three copies with ids 1 to 3 and an empty loanType.
         */
        val dummies = (1..3).map { dummy.copy(id = it) }
    }
}
