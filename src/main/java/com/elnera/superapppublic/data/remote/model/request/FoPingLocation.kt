/*
 * Holds latitude and longitude as strings, so the JSON sends them exactly as the caller formats
 * them.
 */
package com.elnera.superapppublic.data.remote.model.request

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class FoPingLocation(
    @SerializedName("latitude")
    val latitude: String,
    @SerializedName("longitude")
    val longitude: String
)
