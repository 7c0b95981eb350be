/*
 * Describes an error body with all-optional fields; data goes through JsonObjectDeserializer, so a
 * non-null value that is not an object becomes an empty JsonObject.
 */
package com.elnera.common.data.remote.response

import com.elnera.common.data.remote.JsonObjectDeserializer
import com.google.gson.JsonObject
import com.google.gson.annotations.JsonAdapter
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class ErrorResponse(
    val status: String? = null, // Tracking status aslı string’dir
    val code: Int? = null,
    val message: String? = null,
    val warning: String? = null,
    @JsonAdapter(JsonObjectDeserializer::class)
    val data: JsonObject = JsonObject()
)
