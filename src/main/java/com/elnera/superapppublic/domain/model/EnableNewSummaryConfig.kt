/*
 * Gson-read flags that turn the new summary on per visit kind, home or majelis; both default to
 * false.
 */
package com.elnera.superapppublic.domain.model

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class EnableNewSummaryConfig(
    @SerializedName("home_visit")
    val homeVisit: Boolean = false,
    @SerializedName("majelis_visit")
    val majelisVisit: Boolean = false
)
