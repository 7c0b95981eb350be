/*
 * Turns biometric login on for the signed-in account. It reads the current user, sets the
 * biometric flag, clears the session and then stores that user's username in the authentication
 * repository.
 */
package com.elnera.superapp.domain.usecase.biometric

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseWithoutParam
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapp.domain.repository.AuthenticationRepository
import com.elnera.superapp.domain.repository.UserRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class ActivateBiometricUseCase(
    private val repository: AuthenticationRepository,
    private val userRepository: UserRepository,
    dispatcher: CoroutineDispatcher,
) : BaseUseCaseWithoutParam<Unit?>(dispatcher) {

    override suspend fun execute(): Either<SuperAppFailure, Unit?> {
        // The user is read before clearSession runs. A failed or null lookup gives an empty
        // username instead of ending the use case with a Left.
        val user = userRepository.getCurrentUser().getOrNull()
        val username = user?.username.orEmpty()

        repository.setBiometricEnabled(true)
        repository.clearSession()
        // This runs after clearSession, so the username written here is the last value stored.
        repository.setUsername(username)

        return Either.Right(null)
    }
}
