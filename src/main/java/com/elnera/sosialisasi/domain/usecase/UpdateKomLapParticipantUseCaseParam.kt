/*
 * Holds the input for UpdateKomLapParticipantUseCase: the new participant count and the target
 * document id.
 */
package com.elnera.sosialisasi.domain.usecase

data class UpdateKomLapParticipantUseCaseParam(
    val komLapParticipant: Int,
    val documentId: String?,
)
