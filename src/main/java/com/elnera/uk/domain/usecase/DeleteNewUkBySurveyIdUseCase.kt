/*
 * Deletes one UK record by its Int survey id through UkRepository.deleteUk. It takes a
 * DeleteNewUkUseCaseParam and always answers with Right(null) once the call returns.
 */
package com.elnera.uk.domain.usecase

import com.elnera.common.utils.SuperAppFailure
import arrow.core.Either

import com.elnera.common.base.BaseUseCase
import com.elnera.uk.domain.repository.UkRepository
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class DeleteNewUkBySurveyIdUseCase(
    private val ukRepository: UkRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<DeleteNewUkUseCaseParam, Unit?>(dispatcher) {
    override suspend fun execute(param: DeleteNewUkUseCaseParam): Either<SuperAppFailure, Unit?> {
        ukRepository.deleteUk(param.surveyId)
        return Either.Right(null)
    }
}
