package com.elnera.soskomlap.domain.usecase

/**
 * Parameters for sending KomLap data.
 *
 * @property taskId The task ID
 */
data class SendKomLapUseCaseParam(
    val taskId: Int
)
