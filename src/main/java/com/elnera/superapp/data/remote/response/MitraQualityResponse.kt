/*
 * One quality metric from the server, with every field nullable. The mappers turn it into the
 * domain model, which drops index, or the local entity, which keeps it.
 */
package com.elnera.superapp.data.remote.response

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class MitraQualityResponse(
    @SerializedName("index") val index: Int? = null,
    @SerializedName("label") val label: String? = null,
    @SerializedName("currentNumber") val currentNumber: Double? = null,
    @SerializedName("isPercentage") val isPercentage: Boolean? = null
)
