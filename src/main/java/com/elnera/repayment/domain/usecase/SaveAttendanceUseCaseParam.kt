/*
 * Carries the four values SaveAttendanceUseCase forwards to updateCustomerInfo.
 */
package com.elnera.repayment.domain.usecase

data class SaveAttendanceUseCaseParam(
    val participantId: Int,
    val isPresence: Boolean,
    val absenceCause: String,
    val paymentLocation: String
)
