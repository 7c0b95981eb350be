/*
 * Result of generating an OTP: its expiry, the retry-limit flag and the phone number.
 */
package com.elnera.superapp.domain.model.auth

data class GenerateOtpDomain(
    val expireAt: Long,
    val isReachLimit: Boolean,
    val phoneNumber: String,
)
