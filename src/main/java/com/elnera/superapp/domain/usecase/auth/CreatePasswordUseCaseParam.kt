/*
 * Holds the reset token and new password passed to resetPassword.
 */
package com.elnera.superapp.domain.usecase.auth

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class CreatePasswordUseCaseParam(
    val token : String,
    val password: String
)
