/*
 * Carries the schedule filter and status list that GetSoskomlapFilteredUseCase hands to the
 * repository.
 */
package com.elnera.soskomlap.domain.usecase

import com.elnera.common.data.local.enums.TaskSchedule
import com.elnera.common.data.local.enums.TaskStatus
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class GetSoskomlapFilteredUseCaseParam(
    var schedule: TaskSchedule,
    var listStatus: List<TaskStatus>
)
