/*
 * Request body naming the user and the channel an OTP is sent through.
 */
package com.elnera.superapp.data.remote.request.auth

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class GenerateOtpRequest(
    val channel: String,
    val username: String
)
