/*
 * Holds the schedule and task statuses that the filtered-task use case passes unchanged to the
 * repository query.
 */
package com.elnera.ukval.domain.usecase

import com.elnera.common.data.local.enums.TaskSchedule
import com.elnera.common.data.local.enums.TaskStatus
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class GetUkValFilteredTaskUseCaseParam(
    val schedule: TaskSchedule,
    val listStatus: List<TaskStatus>,
)
