/*
 * Pairs one schedule with the statuses that the filtered-task use case passes to the repository.
 */
package com.elnera.surprisevisit.domain.usecase

import com.elnera.common.data.local.enums.TaskSchedule
import com.elnera.common.data.local.enums.TaskStatus

data class GetSurpriseVisitFilteredTaskUseCaseParam(
    val schedule: TaskSchedule,
    val listStatus: List<TaskStatus>
)
