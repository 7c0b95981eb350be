/*
 * Input for UpdateKomlapParticipantAmountUseCase: amount as text plus its target document.
 */
package com.elnera.soskomlap.domain.usecase

data class UpdateKomlapParticipantAmountUseCaseParam(
    val taskId: Int,
    val amount: String,
    val documentId: String?
)
