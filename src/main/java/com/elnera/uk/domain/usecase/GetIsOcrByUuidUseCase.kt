/*
 * Answers whether the record for a uuid is submitted, as a Boolean taken from the repository's
 * isUkSubmitted.
 */
package com.elnera.uk.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.extensions.toBooleanOrFalse
import com.elnera.common.utils.SuperAppFailure
import com.elnera.uk.domain.repository.UkRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class GetIsOcrByUuidUseCase(
    private val repository: UkRepository,
    dispatcher: CoroutineDispatcher,
) :
    BaseUseCase<GetIsOcrByUuidUseCaseParam, Boolean>(dispatcher) {

    override suspend fun execute(param: GetIsOcrByUuidUseCaseParam): Either<SuperAppFailure, Boolean> {
        // The repository value goes through toBooleanOrFalse before wrapping, so a result is
        // always Right and the Boolean inside is never null.
        return Either.Right(repository.isUkSubmitted(param.uuid).toBooleanOrFalse())
    }

}
