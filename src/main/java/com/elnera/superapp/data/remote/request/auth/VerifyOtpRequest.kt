/*
 * Request body pairing a numeric OTP code with the username and client id.
 */
package com.elnera.superapp.data.remote.request.auth

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class VerifyOtpRequest(
    val code: Int,
    val username: String,
    val clientId: String
)
