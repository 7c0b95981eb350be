/*
 * Pairs a list of customer records with an optional Double total.
 */
package com.elnera.majelisVisitPublic.domain.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class MvSummaryTitipBayarDomain(
    val listCustomerTitipBayar : List<MvCustomerTitipBayarDomain>,
    val totalTitipBayar : Double? = null,
) {
    companion object {
        /**
         * The dummy has an empty list with a zero total.
         */
        val dummy = MvSummaryTitipBayarDomain(listOf(), 0.0)
    }
}
