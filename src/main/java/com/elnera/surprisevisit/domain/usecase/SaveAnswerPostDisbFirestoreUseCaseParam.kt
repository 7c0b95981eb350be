/*
 * Inputs for SaveAnswerPostDisbFirestoreUseCase: the document with the tasks, the visit uuid to
 * match, the answered form and the optional loan that labels the answers.
 */
package com.elnera.surprisevisit.domain.usecase

import com.elnera.surprisevisit.domain.model.FormVisitQuestionDomain
import com.elnera.surprisevisit.presentation.model.SvPostDisbUiModel

data class SaveAnswerPostDisbFirestoreUseCaseParam(
    val documentId: String,
    val visitId: String,
    val answer: FormVisitQuestionDomain,
    val loan: SvPostDisbUiModel?
)
