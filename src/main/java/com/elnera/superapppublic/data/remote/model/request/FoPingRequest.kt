/*
 * Ping body that Gson writes as nested location and device objects plus time, a string sent as the
 * caller formats it.
 */
package com.elnera.superapppublic.data.remote.model.request

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class FoPingRequest(
    @SerializedName("time")
    val time: String,
    @SerializedName("location")
    val location: FoPingLocation,
    @SerializedName("device")
    val device: FoPingDevice
)
