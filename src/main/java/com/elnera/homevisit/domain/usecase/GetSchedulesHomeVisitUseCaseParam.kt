/*
 * Carries the schedule and the list of stored statuses that decide which plans are kept.
 */
package com.elnera.homevisit.domain.usecase

import com.elnera.common.data.local.enums.TaskSchedule
import com.elnera.common.data.local.enums.TaskStatus

data class GetSchedulesHomeVisitUseCaseParam(
    val schedule: TaskSchedule,
    val listStatus: List<TaskStatus>,
)
