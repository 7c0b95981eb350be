/*
 * Outcome of an OTP step: access token, username and an optional lock time.
 */
package com.elnera.superapp.ui.auth.otp

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class OtpResultContract(
    val accessToken: String,
    val username: String,
    val lockedTime: Long?
)
