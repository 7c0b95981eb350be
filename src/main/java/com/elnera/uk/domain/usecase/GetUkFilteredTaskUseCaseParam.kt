/*
 * Carries the schedule and status list used to filter tasks in GetUkFilteredTaskUseCase.
 */
package com.elnera.uk.domain.usecase

import com.elnera.common.data.local.enums.TaskSchedule
import com.elnera.common.data.local.enums.TaskStatus

data class GetUkFilteredTaskUseCaseParam(
    val schedule: TaskSchedule,
    val listStatus: List<TaskStatus>
)
