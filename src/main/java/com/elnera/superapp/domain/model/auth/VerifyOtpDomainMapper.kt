/*
 * Converts an OTP verification response into VerifyOtpDomain, defaulting any absent fields.
 */
@file:JvmName("VerifyOtpDomainKt")

package com.elnera.superapp.domain.model.auth

import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.extensions.toLongOrZero
import com.elnera.superapp.data.remote.response.auth.VerifyOtpResponse

/**
 * A null access token becomes an empty string, so callers test for emptiness rather than null.
 */
fun VerifyOtpResponse.toDomain() =
    VerifyOtpDomain(
        accessToken = this.accessToken ?: "",
        expireAt = this.expireAt.toLongOrZero(),
        maxRetry = this.maxRetry.toIntOrZero(),
        attemptRetry = this.attemptRetry.toIntOrZero()
    )
