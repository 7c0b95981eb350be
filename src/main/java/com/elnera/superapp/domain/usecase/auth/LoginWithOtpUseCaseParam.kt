/*
 * Holds the credentials plus the OTP token that LoginWithOtpUseCase passes on.
 */
package com.elnera.superapp.domain.usecase.auth

data class LoginWithOtpUseCaseParam(
    val username: String,
    val password: String,
    val otpToken: String
)
