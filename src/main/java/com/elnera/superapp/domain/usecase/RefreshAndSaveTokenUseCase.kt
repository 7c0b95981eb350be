/*
 * Gets new Keycloak tokens for the saved user name, stores them and returns the new access token.
 * UserRepository supplies the name, makes the OTP login call and saves the credentials, while
 * AuthenticationRepository only decides which client id is used.
 */
package com.elnera.superapp.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapp.data.remote.response.TokenKeycloakResponse
import com.elnera.superapp.domain.repository.AuthenticationRepository
import com.elnera.superapp.domain.repository.UserRepository
import kotlinx.coroutines.CoroutineDispatcher

class RefreshAndSaveTokenUseCase(
    private val userRepository: UserRepository,
    private val authRepository: AuthenticationRepository,
    dispatcher: CoroutineDispatcher,
) : BaseUseCase<Unit, String>(dispatcher) {
    override suspend fun execute(param: Unit): Either<SuperAppFailure, String> {
        val username = userRepository.getUserName()
        // A logged-in state selects the "bp-app-2fa-login" client, and any other state selects
        // "bp-app".
        val clientId = if (authRepository.isLoggedIn()) "bp-app-2fa-login" else "bp-app"
        val response = userRepository.loginWithOtp(username, clientId)
        // Credentials are saved only on a Right, while a Left passes through unchanged and nothing
        // is stored.
        return response.map { it: TokenKeycloakResponse ->
            userRepository.saveCredentials(it.accessToken, it.refreshToken)
            it.accessToken
        }
    }
}
