/*
 * Input for UpdateWorkingStatusRepaymentUseCase: the target task id and its new TaskStatus.
 */
package com.elnera.repayment.domain.usecase

import com.elnera.common.data.local.enums.TaskStatus

data class UpdateWorkingStatusRepaymentUseCaseParam(
    val taskId: Int,
    val taskStatus: TaskStatus
)
