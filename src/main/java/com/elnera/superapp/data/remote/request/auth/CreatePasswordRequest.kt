/*
 * Request body carrying the one password value used to create a password.
 */
package com.elnera.superapp.data.remote.request.auth

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class CreatePasswordRequest(
    val password: String
)
