/*
 * Returns the boolean from the repository's isLoggedIn, always wrapped in Either.Right. Work runs
 * on the dispatcher handed to the base use case, and no failure branch exists here.
 */
package com.elnera.superapp.domain.usecase.auth

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseWithoutParam
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapp.domain.repository.AuthenticationRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class CheckIs2faEnabledUseCase(
    private val repository: AuthenticationRepository,
    dispatcher: CoroutineDispatcher
): BaseUseCaseWithoutParam<Boolean>(dispatcher) {
    override suspend fun execute(): Either<SuperAppFailure, Boolean> {
        return Either.Right(
            repository.isLoggedIn()
        )
    }
}
