/*
 * Carries an agent's task counts, role and branch name as a value compared for list diffing.
 */
package com.elnera.superapp.domain.model

import com.elnera.common.base.IdentifiableDiffCallback
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented()
data class SummaryAgentDomain(
    val completedTask: Int? = 0,
    val id: Int? = 0,
    val name: String? = "",
    val role: String? = "",
    val taskCompletion: String? = "",
    val totalTask: Int? = 0,
    val uncompletedTask: Int? = 0,
    val branchName: String? = ""
) : IdentifiableDiffCallback {
    /**
     * Identity is the whole instance, so any field change, not just id, yields a different item.
     */
    override val identifier: Any
        get() = this
}
