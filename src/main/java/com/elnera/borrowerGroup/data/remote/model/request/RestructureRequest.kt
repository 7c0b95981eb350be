/*
 * Describes a restructure task assigned to an agent; defaults fill in the task type, assignee
 * type, target type and PENDING status, so callers usually supply only the assignee, task
 * information and reason.
 */
package com.elnera.borrowerGroup.data.remote.model.request

import com.elnera.common.data.local.enums.TargetType
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class RestructureRequest(
    val taskType: TaskType = TaskType.MAJELIS_RESTRUCTURE,
    val assigneeType: String = "AGENT",
    val targetType: TargetType = TargetType.MAJELIS_RESTRUCTURE,
    val status: TaskStatus = TaskStatus.PENDING,
    val assigneeId:Int, // agentId
    val taskInformation: TaskInformationRequest,
    val reason:String,
) {
    companion object {
        /**
         * A fixed sample instance that overrides several defaults: task type LWK, target GROUP,
         * status REJECT, empty loan and customer lists and an empty reason.
         */
        val dummy = RestructureRequest(
            taskType = TaskType.LWK,
            assigneeType = "AGENT",
            targetType = TargetType.GROUP,
            status = TaskStatus.REJECT,
            assigneeId = 8119,
            taskInformation = TaskInformationRequest(
                requestorId = 8719,
                requestorRole = "convenire",
                requestorName = "Ali Daniel",
                approverRole = "velit",
                loans = emptyList(),
                customers = emptyList(),
                oldGroup = GroupRequest(8879, "Lee Gates"),
                newGroup = GroupRequest(2436, "Christie Patton"),
            ),
            reason = ""
        )
    }
}
