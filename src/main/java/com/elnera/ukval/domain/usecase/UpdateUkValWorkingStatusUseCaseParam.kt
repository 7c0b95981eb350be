/*
 * Input for UpdateUkValWorkingStatusUseCase: task id, new status, document id.
 */
package com.elnera.ukval.domain.usecase

import com.elnera.common.data.local.enums.TaskStatus

data class UpdateUkValWorkingStatusUseCaseParam(
    val taskId: Int,
    val status: TaskStatus,
    val documentId: String
)
