/*
 * Carries one task's type and incoming status, plus an optional working status, with each status
 * paired with a nullable updated-at string, and an optional target, assignee, time window and
 * address.
 */
package com.elnera.disbursement.domain.model

import com.elnera.common.data.local.enums.TargetType
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class TugasDisbursement(
    val taskId: Int,
    val type: TaskType,
    val incomingStatus: TaskStatus,
    val incomingUpdatedAt: String?,
    val targetId: Int?,
    val targetType: TargetType?,
    val assigneeId: Int?,
    val workingStatus: TaskStatus?,
    val workingUpdatedAt: String?,
    val startDateTime: String?,
    val endDateTime: String?,
    val address: String?
)
