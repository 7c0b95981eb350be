/*
 * Deprecated loan summary pairing an id and name with repayment figures and a photo URL; its
 * deprecation message points to Majelis.
 */
package com.elnera.borrowerGroup.data.remote.model.request

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
@Deprecated(
    "use Majelis"
)
data class LoanRequest(
    val id: Int,
    val name: String,
    val paidFrequency: Int,
    val tenor: Int,
    val totalPAR: Int,
    val photoClientUrl: String
)
