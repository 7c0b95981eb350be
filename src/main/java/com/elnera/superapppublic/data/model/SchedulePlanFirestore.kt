package com.elnera.superapppublic.data.model

import com.elnera.common.data.local.enums.TargetType
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.google.firebase.Timestamp
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * A schedule plan document; documentId is injected from the document id when it is read.
 */
@Instrumented
data class SchedulePlanFirestore<Payload>(
    var documentId: String? = null,
    val id: Int? = null,
    val targetId: Int? = null,
    val type: TaskType? = null,
    val targetType: TargetType? = null,
    val workingStatus: TaskStatus? = null,
    val rejectedCause: String? = null,
    val assigneeId: Int? = null,
    val title: String? = null,
    val startSchedule: Timestamp? = null,
    val endSchedule: Timestamp? = null,
    var payload: Payload? = null,
)
