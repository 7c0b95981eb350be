/*
 * Request body for submitting a monitoring survey: it pairs the task id, the time and the location
 * of the visit with the raw survey answers. Because raw is a var, it can be attached after
 * construction.
 */
package com.elnera.monitoring.data.remote.model.request

import com.elnera.common.connection.model.LocationData
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class MonitoringSubmitSurveyRequest(
    @SerializedName("actualDateTime") val actualDateTime: String? = null,
    @SerializedName("actualLocation") val actualLocation: LocationData? = null,
    @SerializedName("taskId") val taskId: Int? = null,
    @SerializedName("raw") var raw: RawMonitoringSurvey? = null,
)
