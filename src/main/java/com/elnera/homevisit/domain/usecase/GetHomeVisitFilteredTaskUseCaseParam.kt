/*
 * Carries the schedule and the status list that GetHomeVisitFilteredTaskUseCase passes to the
 * repository query.
 */
package com.elnera.homevisit.domain.usecase

import com.elnera.common.data.local.enums.TaskSchedule
import com.elnera.common.data.local.enums.TaskStatus
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class GetHomeVisitFilteredTaskUseCaseParam(
    val schedule: TaskSchedule,
    val listStatus: List<TaskStatus>
)
