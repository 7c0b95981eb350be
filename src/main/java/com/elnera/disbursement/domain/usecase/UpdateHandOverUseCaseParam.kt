/*
 * Handover outcome for one task, with cash amount and reason.
 */
package com.elnera.disbursement.domain.usecase

data class UpdateHandOverUseCaseParam(
    val taskId: Int,
    val isHandover: Boolean,
    val cashHandover: Int,
    val reason: String
)
