/*
 * Inputs for the filtered task query: whether to restrict results to the current user, the
 * schedule, and the statuses to include.
 */
package com.elnera.disbursement.domain.usecase

import com.elnera.common.data.local.enums.TaskSchedule
import com.elnera.common.data.local.enums.TaskStatus

data class GetDisbursementFilteredTaskUseCaseParam(
    val isFilterAssigneeId: Boolean,
    val schedule: TaskSchedule,
    val listStatus: List<TaskStatus>
)
