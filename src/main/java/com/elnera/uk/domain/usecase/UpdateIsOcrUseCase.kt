/*
 * Sets the OCR flag for a UK record by uuid, passing isOcr as the second argument of the
 * repository's setUkCompleted call. It returns Right(null) and has no Left branch.
 */
package com.elnera.uk.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.uk.domain.repository.UkRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class UpdateIsOcrUseCase(
    private val repository: UkRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<UpdateIsOcrUseCaseParam, Nothing?>(dispatcher) {

    override suspend fun execute(param: UpdateIsOcrUseCaseParam): Either<Nothing, Nothing?> {
        repository.setUkCompleted(param.uuid, param.isOcr)
        return Either.Right(null)
    }
}
