/*
 * Logs a user in with a username and password by passing both straight to
 * UserRepository.loginWithPassword and returning its Either unchanged, so the token response and
 * any failure come from the repository alone.
 */
package com.elnera.superapp.domain.usecase.auth

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapp.data.remote.response.TokenKeycloakResponse
import com.elnera.superapp.domain.repository.UserRepository
import kotlinx.coroutines.CoroutineDispatcher

class LoginPasswordUseCase(
    private val userRepository: UserRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<LoginPasswordUseCaseParam, TokenKeycloakResponse>(dispatcher) {
    override suspend fun execute(
        param: LoginPasswordUseCaseParam
    ): Either<SuperAppFailure, TokenKeycloakResponse> =
        userRepository.loginWithPassword(param.username, param.password)
}
