/*
 * Input for the reschedule update: the target document id, the new start and end time strings, and
 * the task type that selects which map is written.
 */
package com.elnera.superapppublic.domain.usecase

import com.elnera.common.data.local.enums.TaskType
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UpdateRescheduleTaskFirestoreUseCaseParam(
    val documentId: String,
    val startDateTime: String,
    val endDateTime: String,
    val taskType: TaskType
)
