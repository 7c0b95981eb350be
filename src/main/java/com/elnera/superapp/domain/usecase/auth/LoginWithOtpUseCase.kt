/*
 * Completes an OTP login by handing the username, password and OTP token to
 * AuthenticationRepository.authenticateWithKeycloak and returning its Either as is; no validation
 * or mapping happens here, so the token response and any failure come only from the repository.
 */
package com.elnera.superapp.domain.usecase.auth

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapp.data.remote.response.TokenKeycloakResponse
import com.elnera.superapp.domain.repository.AuthenticationRepository
import kotlinx.coroutines.CoroutineDispatcher

class LoginWithOtpUseCase(
    private val authenticationRepository: AuthenticationRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<LoginWithOtpUseCaseParam, TokenKeycloakResponse>(dispatcher) {
    override suspend fun execute(
        param: LoginWithOtpUseCaseParam
    ): Either<SuperAppFailure, TokenKeycloakResponse> =
        authenticationRepository.authenticateWithKeycloak(
            param.username,
            param.password,
            param.otpToken
        )
}
