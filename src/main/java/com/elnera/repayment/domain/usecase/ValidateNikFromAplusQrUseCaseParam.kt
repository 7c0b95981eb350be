/*
 * Input for ValidateNikFromAplusQrUseCase: participant id, loan id, and raw QR text.
 */
package com.elnera.repayment.domain.usecase

data class ValidateNikFromAplusQrUseCaseParam(
    val participantId: Int,
    val loanId: Int,
    val aplusQrResult: String
)
