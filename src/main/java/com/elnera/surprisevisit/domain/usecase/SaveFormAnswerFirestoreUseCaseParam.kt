/*
 * Carries the document id, visit id and form answers for a Firestore save.
 */
package com.elnera.surprisevisit.domain.usecase

import com.elnera.surprisevisit.domain.model.FormVisitQuestionDomain

data class SaveFormAnswerFirestoreUseCaseParam(
    val documentId: String,
    val visitId: String,
    val answer: FormVisitQuestionDomain
)
