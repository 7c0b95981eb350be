/*
 * Holds one agent's task counts and tasks for display in diff-based lists.
 */
package com.elnera.superapp.domain.model

import com.elnera.common.base.IdentifiableDiffCallback
import com.elnera.superapppublic.domain.model.TaskView

data class PointSummaryDomain(
    val name: String,
    val agentId: Int,
    val branchName: String,
    val role: String,
    val completedTask: Int,
    val totalTask: Int,
    val tasks: List<TaskView>
) : IdentifiableDiffCallback {

    /**
     * The whole value is the identifier, so any field change makes it a different item.
     */
    override val identifier: Any
        get() = this
}
