/*
 * Works out the access and refresh tokens for a Keycloak logout, preferring the values in the
 * param and otherwise using the ones saved in UserManagerPreferences, then hands both to the user
 * repository.
 */
package com.elnera.superapp.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.userdata.UserManagerPreferences
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapp.domain.repository.UserRepository
import kotlinx.coroutines.CoroutineDispatcher

class LogoutKeycloakUseCase(
    private val repository: UserRepository,
    private val userManagerPreferences: UserManagerPreferences,
    dispatcher: CoroutineDispatcher
) :
    BaseUseCase<LogoutKeycloakUseCaseParam, Unit>(dispatcher) {
    override suspend fun execute(param: LogoutKeycloakUseCaseParam): Either<SuperAppFailure, Unit> {
        // Each token is resolved on its own: a non-empty param value is used as given, and an
        // empty one is replaced by the saved value.
        val token = if (param.accessToken.isEmpty()) userManagerPreferences.getAccessToken() else param.accessToken
        val refreshToken = if (param.refreshToken.isEmpty()) userManagerPreferences.getRefreshToken() else param.refreshToken
        return repository.changePassword(
            token =token,
            refreshToken =refreshToken
        )
    }
}
