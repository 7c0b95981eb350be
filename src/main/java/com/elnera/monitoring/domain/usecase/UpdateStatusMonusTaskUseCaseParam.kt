/*
 * Task id and new status given to UpdateStatusMonusTaskUseCase.
 */
package com.elnera.monitoring.domain.usecase

import com.elnera.common.data.local.enums.TaskStatus

data class UpdateStatusMonusTaskUseCaseParam(
    val taskId: Int,
    val status: TaskStatus
)
