/*
 * Holds a failure's message, plus an optional numeric code, process name and JSON payload.
 */
package com.elnera.common.utils

import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class SuperAppFailure(

    val code: Int? = null,

    val message: String,

    val processName: String? = null,

    val data: JsonObject? = null
)
