/*
 * Holds the query filter: the schedule to observe and the task statuses to include.
 */
package com.elnera.sosialisasi.domain.usecase

import com.elnera.common.data.local.enums.TaskSchedule
import com.elnera.common.data.local.enums.TaskStatus
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class GetSocializationFilteredTaskUseCaseParam(
    var schedule: TaskSchedule,
    var listStatus: List<TaskStatus>
)
