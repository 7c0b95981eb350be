/*
 * Carries the OTP delivery channel and username for GenerateOtpUseCase.
 */
package com.elnera.superapp.domain.usecase.auth

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class GenerateOtpUseCaseParam(
    val channel: String,
    val username: String
)
