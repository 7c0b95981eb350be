/*
 * Feature switches read from config; both fields are nullable, so an absent key gives null rather
 * than false.
 */
package com.elnera.superapp.data.remote.response

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class FeatureFlag(
    @SerializedName("syncFirestore") val syncFirestore: SyncFirestore? = null,
    @SerializedName("isHideWeeklyPage") val isHideWeeklyPage: Boolean? = null
)
