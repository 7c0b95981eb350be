/*
 * Carries the values OtpContract puts into the intent that opens OtpActivity.
 */
package com.elnera.superapp.ui.auth.otp

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class OtpInput(
    val username: String?,
    val fromActivity: String,
    val inputLogin: OtpInputLogin? = null
)
