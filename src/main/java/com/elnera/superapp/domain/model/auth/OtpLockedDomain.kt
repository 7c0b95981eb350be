/*
 * Pairs a username with the time remaining on its OTP lock.
 */
package com.elnera.superapp.domain.model.auth

data class OtpLockedDomain(
    val username: String,
    val remainingTime: Long
)
