/*
 * OTP verification result; every field has a default, so an empty instance can be built.
 */
package com.elnera.superapp.domain.model.auth

data class VerifyOtpDomain(
    val accessToken: String = "",
    val expireAt: Long = 0,
    val maxRetry: Int = 0,
    val attemptRetry: Int = 0
)
