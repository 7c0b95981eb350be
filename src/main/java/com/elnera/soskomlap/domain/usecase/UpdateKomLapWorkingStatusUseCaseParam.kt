/*
 * Input for UpdateKomLapWorkingStatusUseCase: task id, new status and messages.
 */
package com.elnera.soskomlap.domain.usecase

import com.elnera.common.data.local.enums.TaskStatus

data class UpdateKomLapWorkingStatusUseCaseParam(
    val taskId: Int,
    val status: TaskStatus,
    val message: List<String>
)
