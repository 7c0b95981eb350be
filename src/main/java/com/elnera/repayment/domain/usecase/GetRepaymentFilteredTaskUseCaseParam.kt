/*
 * Holds the schedule and status list that the filtered repayment task use case forwards to the
 * repository query.
 */
package com.elnera.repayment.domain.usecase

import com.elnera.common.data.local.enums.TaskSchedule
import com.elnera.common.data.local.enums.TaskStatus
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class GetRepaymentFilteredTaskUseCaseParam(
    val schedule: TaskSchedule,
    val listStatus: List<TaskStatus>
)
