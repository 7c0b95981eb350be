/*
 * Converts a raw OTP-generation response into GenerateOtpDomain, replacing missing values with
 * defaults.
 */
@file:JvmName("GenerateOtpDomainKt")

package com.elnera.superapp.domain.model.auth

import com.elnera.common.extensions.nonEmptyOrDash
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.extensions.toLongOrZero
import com.elnera.superapp.data.remote.response.auth.GenerateOtpResponse

/**
 * The limit counts as reached once attempts equal or exceed the maximum, e.g. attempts 3 and max 3
 * give true.
 */
fun GenerateOtpResponse.toDomain() = GenerateOtpDomain(
    expireAt = expireAt.toLongOrZero(),
    isReachLimit = attemptRetry.toIntOrZero() >= maxRetry.toIntOrZero(),
    phoneNumber = phoneNumber.nonEmptyOrDash(),
)
