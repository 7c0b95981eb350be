/*
 * Immutable summary carrying branch and agent names plus successNominal and failedNominal as
 * non-null Int values.
 */
package com.elnera.disbursement.domain.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class DisbursementSummaryDomain(
    val branchName: String,
    val agentName: String,
    val successNominal: Int,
    val failedNominal: Int
)
