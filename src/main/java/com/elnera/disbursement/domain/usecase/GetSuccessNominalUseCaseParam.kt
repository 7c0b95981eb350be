/*
 * Immutable value holder wrapping a single task id, compared by value.
 */
package com.elnera.disbursement.domain.usecase

@Deprecated("use modularized task detail usecase instead")
data class GetSuccessNominalUseCaseParam(
    val taskId: Int
)
