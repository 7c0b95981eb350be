/*
 * Holds an access token with its expiry and retry counters; each field is nullable and defaults to
 * null.
 */
package com.elnera.superapp.data.remote.response.auth

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class VerifyOtpResponse(
    val accessToken: String? = null,
    val expireAt: Long? = null,
    val maxRetry: Int? = null,
    val attemptRetry: Int? = null,
)
