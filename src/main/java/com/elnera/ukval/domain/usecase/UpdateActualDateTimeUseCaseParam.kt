/*
 * Carries both identifiers so UpdateActualDateTimeUseCase can pick the Firestore document or the
 * numeric task.
 */
package com.elnera.ukval.domain.usecase

data class UpdateActualDateTimeUseCaseParam(
    val taskId: Int,
    val documentId: String
)
