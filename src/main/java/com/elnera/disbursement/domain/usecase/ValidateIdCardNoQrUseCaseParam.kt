/*
 * Input for the QR check; its field order fixes how execute destructures it.
 */
package com.elnera.disbursement.domain.usecase

data class ValidateIdCardNoQrUseCaseParam(
    val loanId: Int,
    val idCardNo: String,
    val qrResultFromAplus: String
)
