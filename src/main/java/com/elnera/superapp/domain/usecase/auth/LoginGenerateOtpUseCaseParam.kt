/*
 * Carries the credentials LoginGenerateOtpUseCase compares and forwards for a new OTP.
 */
package com.elnera.superapp.domain.usecase.auth

data class LoginGenerateOtpUseCaseParam(
    val username: String,
    val password: String
)
