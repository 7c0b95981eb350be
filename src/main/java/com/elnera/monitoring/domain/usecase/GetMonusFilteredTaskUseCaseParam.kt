/*
 * Carries the schedule and the accepted task statuses used to pick which monus tasks are observed.
 */
package com.elnera.monitoring.domain.usecase

import com.elnera.common.data.local.enums.TaskSchedule
import com.elnera.common.data.local.enums.TaskStatus
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class GetMonusFilteredTaskUseCaseParam(
    val schedule: TaskSchedule,
    val listStatus: List<TaskStatus>
)
