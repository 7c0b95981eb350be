/*
 * Carries the task id and the new TaskStatus for UpdateSvWorkingStatusUseCase.
 */
package com.elnera.surprisevisit.domain.usecase

import com.elnera.common.data.local.enums.TaskStatus

@Deprecated("")
data class UpdateSvWorkingStatusUseCaseParam(
    val taskId: Int,
    val status: TaskStatus
)
