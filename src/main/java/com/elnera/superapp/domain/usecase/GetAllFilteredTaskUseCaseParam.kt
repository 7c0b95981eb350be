/*
 * Bundles one schedule with lists of task types and statuses into a single value, compared field
 * by field through data-class equality.
 */
package com.elnera.superapp.domain.usecase

import com.elnera.common.data.local.enums.TaskSchedule
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class GetAllFilteredTaskUseCaseParam(
    val schedule: TaskSchedule,
    val listType: List<TaskType>,
    val listStatus: List<TaskStatus>
)
