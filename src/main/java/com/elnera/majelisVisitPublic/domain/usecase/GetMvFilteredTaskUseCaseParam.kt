/*
 * Filter inputs for GetMvFilteredTaskUseCase: one schedule and the statuses whose tasks are
 * streamed.
 */
package com.elnera.majelisVisitPublic.domain.usecase

import com.elnera.common.data.local.enums.TaskSchedule
import com.elnera.common.data.local.enums.TaskStatus

data class GetMvFilteredTaskUseCaseParam(
    val schedule: TaskSchedule,
    val listStatus: List<TaskStatus>,
)
