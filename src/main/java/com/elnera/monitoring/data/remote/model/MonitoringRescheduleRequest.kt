/*
 * JSON body for rescheduling a task: start and end times as strings plus a reason, with Gson names
 * matching the fields.
 */
package com.elnera.monitoring.data.remote.model

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class MonitoringRescheduleRequest(

	@field:SerializedName("endDateTime")
	val endDateTime: String,

	@field:SerializedName("rescheduleReason")
	val rescheduleReason: String,

	@field:SerializedName("startDateTime")
	val startDateTime: String
)
