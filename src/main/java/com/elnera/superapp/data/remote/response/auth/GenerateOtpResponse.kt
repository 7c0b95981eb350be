/*
 * Carries an OTP request result; every field is nullable and defaults to null, so any subset may
 * be set.
 */
package com.elnera.superapp.data.remote.response.auth

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class GenerateOtpResponse(
    val expireAt: Long? = null,
    val phoneNumber: String? = null,
    val attemptRetry: Int? = null,
    val maxRetry: Int? = null,
)
