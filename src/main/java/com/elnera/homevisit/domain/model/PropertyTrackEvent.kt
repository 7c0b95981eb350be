/*
 * Holds one tracked event; loan ID and borrower name are mutable and may be set after
 * construction, while timestamp, branch and agent stay fixed.
 */
package com.elnera.homevisit.domain.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class PropertyTrackEvent(
        val timestamp: String,
        var loanID: Int? = null,
        var borrowerName: String? = null,
        val branchName: String,
        val agentName: String
) {
        companion object {
                /**
                 * The three non-null fields get empty strings, and because loanID and borrowerName
                 * are var, a change made through this shared instance is seen by every user.
                 */
                val dummy: PropertyTrackEvent =
                        PropertyTrackEvent(
                                timestamp = "",
                                loanID = null,
                                borrowerName = null,
                                branchName = "",
                                agentName = ""
                        )
        }
}
