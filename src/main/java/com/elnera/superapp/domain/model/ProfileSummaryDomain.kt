/*
 * Agent and branch task summary where every field is nullable with a default, so partial data can
 * still build an instance.
 */
package com.elnera.superapp.domain.model

data class ProfileSummaryDomain(
    val agents: List<SummaryAgentDomain>? = ArrayList(),
    val branchName: String? = "",
    val completedTask: Int? = 0,
    val completedTaskBranch: Int? = 0,
    val id: Int? = 0,
    val name: String? = "",
    val role: String? = "",
    val taskCompletion: String? = "",
    val taskCompletionBranch: String? = "",
    val totalTask: Int? = 0,
    val totalTaskBranch: Int? = 0,
    val uncompletedTask: Int? = 0,
    val uncompletedTaskBranch: Int? = 0,
) {
    /**
     * Unlike the constructor defaults of empty strings and zeros, dummy passes null explicitly for
     * every scalar field.
     */
    companion object {
        // Placeholder with no agents and every other field left null
        val dummy = ProfileSummaryDomain(
            emptyList(), null, null, null, null, null, null, null, null, null, null, null, null
        )
    }
}
