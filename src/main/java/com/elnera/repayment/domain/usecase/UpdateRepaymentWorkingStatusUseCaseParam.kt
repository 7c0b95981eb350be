/*
 * Input for UpdateRepaymentWorkingStatusUseCase: the target task id and its new TaskStatus.
 */
package com.elnera.repayment.domain.usecase

import com.elnera.common.data.local.enums.TaskStatus

data class UpdateRepaymentWorkingStatusUseCaseParam(
    val taskId: Int,
    val workingStatus: TaskStatus
)
