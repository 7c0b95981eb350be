/*
 * Looks up one survey by its integer id through the survey repository and hands back whatever it
 * returns, null included.
 */
package com.elnera.ukpublic.domain.usecase

import arrow.core.Either
import arrow.core.right

import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.domain.model.SurveyDomain
import com.elnera.ukpublic.domain.repositories.SurveyRepositoryPublic
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class GetSurveyByIdUseCase(
    private val repository: SurveyRepositoryPublic,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<GetSurveyByIdUseCaseParam, SurveyDomain?>(dispatcher) {

    override suspend fun execute(param: GetSurveyByIdUseCaseParam): Either<SuperAppFailure, SurveyDomain?> {
        // This always wraps the result in Right, so a missing survey comes back as a successful
        // null rather than a failure.
        return repository.getSurveyDomain(param.id).right()
    }
}
