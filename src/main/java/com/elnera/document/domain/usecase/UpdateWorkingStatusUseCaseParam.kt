/*
 * Input for UpdateWorkingStatusUseCase: a task id and the TaskStatus to store for it.
 */
package com.elnera.document.domain.usecase

import com.elnera.common.data.local.enums.TaskStatus

data class UpdateWorkingStatusUseCaseParam(
    val taskId: Int,
    val workingStatus: TaskStatus
)
