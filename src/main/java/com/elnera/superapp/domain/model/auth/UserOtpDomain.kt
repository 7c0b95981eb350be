/*
 * OTP generation result tied to the username it was requested for.
 */
package com.elnera.superapp.domain.model.auth

data class UserOtpDomain(
    val username: String,
    val expireAt: Long,
    val isReachLimit: Boolean,
    val phoneNumber: String,
)
