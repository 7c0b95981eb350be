/*
 * Streams the question form for a task type, converting each repository emission to the domain
 * model.
 */
package com.elnera.surprisevisit.domain.usecase

import arrow.core.Either
import arrow.core.right
import com.elnera.common.base.BaseUseCaseWithoutSuspend
import com.elnera.common.utils.SuperAppFailure
import com.elnera.surprisevisit.domain.model.FormVisitQuestionDomain
import com.elnera.surprisevisit.domain.repository.SurpriseVisitRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class GetFormUseCase(
    private val repository: SurpriseVisitRepository,
    private val dispatcher: CoroutineDispatcher
) : BaseUseCaseWithoutSuspend<GetFormUseCaseParam, Flow<FormVisitQuestionDomain?>>(dispatcher) {
    override fun execute(param: GetFormUseCaseParam): Either<SuperAppFailure, Flow<FormVisitQuestionDomain?>> =
        repository.observeQuestions(param.taskType)
            .map { it?.toDomain() }
            .flowOn(dispatcher)
            .right()
}
