/*
 * Carries the task id that identifies which disbursement to load with its details.
 */
package com.elnera.disbursement.domain.usecase

data class GetDisbWithDetailUseCaseParam(
    val taskId: Int
)
