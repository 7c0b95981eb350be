/*
 * Bundles the task id and TaskStatus that UpdateTaskStatusUseCase passes to updateTaskStatus.
 */
package com.elnera.superapppublic.domain.usecase

import com.elnera.common.data.local.enums.TaskStatus

data class UpdateTaskStatusUseCaseParam(
    var taskId: Int,
    var status: TaskStatus
)
