/*
 * Pairs a visit id with one form question answer as a use case input.
 */
package com.elnera.surprisevisit.domain.usecase

import com.elnera.surprisevisit.domain.model.FormVisitQuestionDomain

@Deprecated("")
data class SaveFormAnswerUseCaseParam(
    val visitId: String,
    val answer: FormVisitQuestionDomain
)
