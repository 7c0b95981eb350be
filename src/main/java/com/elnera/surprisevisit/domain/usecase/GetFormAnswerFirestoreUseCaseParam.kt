/*
 * Names the Firestore document to observe and the visit inside it.
 */
package com.elnera.surprisevisit.domain.usecase

data class GetFormAnswerFirestoreUseCaseParam(
    val documentId: String,
    val visitId: String
)
