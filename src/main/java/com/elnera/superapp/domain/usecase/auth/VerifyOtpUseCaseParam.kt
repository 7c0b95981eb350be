/*
 * Holds the OTP text, username and client id that are passed to verifyOtp.
 */
package com.elnera.superapp.domain.usecase.auth

data class VerifyOtpUseCaseParam(
    val otp: String,
    val username: String,
    val clientId: String
)
