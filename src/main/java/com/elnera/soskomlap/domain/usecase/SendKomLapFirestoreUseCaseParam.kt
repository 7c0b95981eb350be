/*
 * Task id for bus events and the document id to update.
 */
package com.elnera.soskomlap.domain.usecase

data class SendKomLapFirestoreUseCaseParam(
    val taskId: Int,
    val documentId: String,
)
