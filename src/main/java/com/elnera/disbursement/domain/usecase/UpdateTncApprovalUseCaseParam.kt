/*
 * Carries the loan id, which may be null, and whether the terms were approved.
 */
package com.elnera.disbursement.domain.usecase

data class UpdateTncApprovalUseCaseParam(
    val loanId: Int?,
    val isTncApproved: Boolean
)
