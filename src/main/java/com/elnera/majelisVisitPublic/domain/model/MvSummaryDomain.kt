/*
 * Immutable visit summary: group, branch, time, agent name and total paid loan, each nullable and
 * defaulting to null.
 */
package com.elnera.majelisVisitPublic.domain.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class MvSummaryDomain(
    val groupName: String? = null,
    val branchName: String? = null,
    val dateTime: String? = null,
    val agentName: String? = null,
    val totalPaidLoan: Float? = null,
    val targetId: Int? = null,
) {
    companion object {
        /**
         * Positional arguments stop at totalPaidLoan, so targetId stays null.
         */
        val dummy = MvSummaryDomain("", "", "", "", 0f)
    }
}
