/*
 * Holds two integer settings.
 */
package com.elnera.superapppublic.domain.model

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class DpdCashMinimumConfig(
    @SerializedName("home_visit") val homeVisit: Int = 0,
    @SerializedName("majelis_visit") val majelisVisit: Int = 0
)
