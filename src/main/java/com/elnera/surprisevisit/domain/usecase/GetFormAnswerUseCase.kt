/*
 * Deprecated path that streams one visit's form answers from SurpriseVisitRepository using only
 * the visitId. execute is not suspending, and it returns the repository flow without mapping it.
 */
package com.elnera.surprisevisit.domain.usecase

import arrow.core.Either
import arrow.core.right
import com.elnera.common.base.BaseUseCaseWithoutSuspend
import com.elnera.common.utils.SuperAppFailure
import com.elnera.surprisevisit.domain.model.SurpriseVisitDomain
import com.elnera.surprisevisit.domain.repository.SurpriseVisitRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * Deprecated: Use [GetFormAnswerFirestoreUseCase] with SvRepository instead.
 */
@Deprecated(
    message = "Use GetFormAnswerFirestoreUseCase with SvRepository.",
    replaceWith = ReplaceWith(
        "GetFormAnswerFirestoreUseCase",
        "com.elnera.surprisevisit.domain.usecase.GetFormAnswerFirestoreUseCase"
    ),
    level = DeprecationLevel.WARNING
)
class GetFormAnswerUseCase(
    private val repository: SurpriseVisitRepository,
    private val dispatcher: CoroutineDispatcher
) : BaseUseCaseWithoutSuspend<GetFormAnswerUseCaseParam, Flow<SurpriseVisitDomain?>>(dispatcher) {
    /**
     * flowOn moves upstream repository work onto the injected dispatcher, while collection stays
     * in the caller's context. The result is always wrapped as Right.
     */
    override fun execute(param: GetFormAnswerUseCaseParam): Either<SuperAppFailure, Flow<SurpriseVisitDomain?>> =
        repository.observeVisit(param.visitId).flowOn(dispatcher).right()
}
