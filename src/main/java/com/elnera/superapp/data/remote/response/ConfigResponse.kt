/*
 * Gson-mapped config payload; featureFlag is null when the JSON lacks it, so callers must
 * null-check.
 */
package com.elnera.superapp.data.remote.response

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class ConfigResponse(
    @SerializedName("featureFlag") val featureFlag: FeatureFlag?= null
)
