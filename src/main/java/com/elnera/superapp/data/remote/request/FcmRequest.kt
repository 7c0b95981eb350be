/*
 * Request body carrying a token and an optional agent id that defaults to null.
 */
package com.elnera.superapp.data.remote.request

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class FcmRequest(
    val token: String,
    val agentId: Int? = null
)
