package com.elnera.uk.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.uk.domain.repository.UkRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class GetIsOcrByUuidUseCase(
    private val repository: UkRepository,
    dispatcher: CoroutineDispatcher,
) :
    BaseUseCase<Boolean, GetIsOcrByUuidUseCaseParam>(dispatcher) {

    override suspend fun execute(params: GetIsOcrByUuidUseCaseParam): Either<SuperAppFailure, Boolean> {
        // The flag comes from isUkSubmitted, and this method never builds a Left itself.
        return Either.right(repository.isUkSubmitted(params.uuid))
    }

}
