/*
 * Holds an OTP expiry time and phone number, both as strings.
 */
package com.elnera.superapp.domain.model

data class OtpDomain(
    val expiredAt: String,
    val phoneNumber: String
)
