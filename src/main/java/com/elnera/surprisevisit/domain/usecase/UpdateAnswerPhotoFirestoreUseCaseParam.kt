/*
 * Input for UpdateAnswerPhotoFirestoreUseCase: the document to read, the task uuid to match, and
 * the new photo URL.
 */
package com.elnera.surprisevisit.domain.usecase

data class UpdateAnswerPhotoFirestoreUseCaseParam(
    val documentId: String,
    val visitId: String,
    val photoUrl: String,
)
