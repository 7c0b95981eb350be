/*
 * Nullable holder of group, branch and agent names, all defaulting to null; marked deprecated, so
 * any use draws a deprecation warning.
 */
package com.elnera.disbursement.domain.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Deprecated(message = "not used")
@Instrumented
data class DisbursementSummary(
        val groupName: String? = null,
        val branchName: String? = null,
        val agentName: String? = null
)
