/*
 * Carries the device and app fingerprints, which Gson serializes under snake_case keys inside a
 * ping request's device object.
 */
package com.elnera.superapppublic.data.remote.model.request

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class FoPingDevice(
    @SerializedName("device_fingerprint")
    val deviceFingerprint: String,
    @SerializedName("app_fingerprint")
    val appFingerprint: String
)
