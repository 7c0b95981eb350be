/*
 * Carries the visit id for the deprecated answer lookup. Unlike its replacement, it has no
 * document id, so the visitId alone selects the answer.
 */
package com.elnera.surprisevisit.domain.usecase

/**
 * Deprecated parameter for GetFormAnswerUseCase.
 * Use [GetFormAnswerFirestoreUseCaseParam] instead.
 */
@Deprecated(
    message = "Use GetFormAnswerFirestoreUseCaseParam.",
    replaceWith = ReplaceWith(
        "GetFormAnswerFirestoreUseCaseParam",
        "com.elnera.surprisevisit.domain.usecase.GetFormAnswerFirestoreUseCaseParam"
    ),
    level = DeprecationLevel.WARNING
)
data class GetFormAnswerUseCaseParam(
    val visitId: String
)
