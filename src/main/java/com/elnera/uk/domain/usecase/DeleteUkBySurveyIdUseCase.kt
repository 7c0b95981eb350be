/*
 * Forwards the survey id to ukRepository.getUkEither and returns that Either unchanged. Success,
 * failure and the Any? payload therefore all come from the repository call.
 */
package com.elnera.uk.domain.usecase

import arrow.core.Either
import com.elnera.common.utils.SuperAppFailure

import com.elnera.common.base.BaseUseCase
import com.elnera.uk.domain.repository.UkRepository
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class DeleteUkBySurveyIdUseCase(
    private val ukRepository: UkRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<DeleteUkUseCaseParam, Any?>(dispatcher) {

    override suspend fun execute(param: DeleteUkUseCaseParam): Either<SuperAppFailure, Any?> {
        return ukRepository.getUkEither(param.surveyId)
    }
}
