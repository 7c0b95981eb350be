/*
 * Carries the id of the task whose document SendDocumentUseCase loads and sends.
 */
package com.elnera.document.domain.usecase

data class SendDocumentUseCaseParam(
    val taskId: Int
)
