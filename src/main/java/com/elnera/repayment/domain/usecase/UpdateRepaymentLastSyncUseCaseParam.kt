/*
 * Holds the input that UpdateRepaymentLastSyncUseCase forwards: a task id and a lastSync string.
 */
package com.elnera.repayment.domain.usecase

data class UpdateRepaymentLastSyncUseCaseParam(
    val taskId: Int,
    val lastSync: String
)
