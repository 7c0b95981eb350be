/*
 * Filter input for the withdrawal task query: one schedule plus the task statuses to include.
 */
package com.elnera.tarikdana.domain.usecase

import com.elnera.common.data.local.enums.TaskSchedule
import com.elnera.common.data.local.enums.TaskStatus

data class GetWithdrawalFilteredTaskUseCaseParam(
    val schedule: TaskSchedule,
    val listStatus: List<TaskStatus>
)
