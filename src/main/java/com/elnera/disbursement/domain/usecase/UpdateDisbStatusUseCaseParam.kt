/*
 * Input for the status update: task id and TaskStatus to write.
 */
package com.elnera.disbursement.domain.usecase

import com.elnera.common.data.local.enums.TaskStatus

data class UpdateDisbStatusUseCaseParam(
    val taskId: Int,
    val status : TaskStatus
)
