/*
 * Exchanges a refresh token for new Keycloak tokens by calling KeycloakApi with the refresh_token
 * grant. Any exception becomes a Left SuperAppFailure, nothing is stored, and AuthPreferences is
 * read only to pick the client id.
 */
package com.elnera.superapp.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.data.remote.response.handleKeycloakResponse
import com.elnera.common.userdata.AuthPreferences
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.toSuperAppFailure
import com.elnera.superapp.data.remote.apiservice.KeycloakApi
import com.elnera.superapp.data.remote.response.TokenKeycloakResponse
import kotlinx.coroutines.CoroutineDispatcher

class RefreshTokenKeycloakUseCase(
    private val keycloakApi: KeycloakApi,
    private val preferences: AuthPreferences,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<RefreshTokenKeycloakUseCaseParam, TokenKeycloakResponse>(dispatcher) {

    override suspend fun execute(param: RefreshTokenKeycloakUseCaseParam): Either<SuperAppFailure, TokenKeycloakResponse> {
        return try {
            val refreshToken = param.refreshToken
            val response = keycloakApi.refreshToken(
                grantType = "refresh_token",
                clientId = if (preferences.isLoggedIn()) "bp-app-2fa-login" else "bp-app",
                refreshToken = refreshToken
            )
            // The handled response is cast to TokenKeycloakResponse; a failed cast throws inside
            // the try and comes back as a Left.
            return Either.Right(response.handleKeycloakResponse() as TokenKeycloakResponse)

        } catch (ex: Exception) {
            Either.Left(ex.toSuperAppFailure())
        }
    }
}
