/*
 * Holds a Gson-mapped reply with a due date, a latest task schedule and a reschedule total; every
 * field is nullable, so missing JSON keys arrive as null.
 */
package com.elnera.gradloan.data.remote.model.response

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class RescheduleCountResponse(
    @SerializedName(value = "dueDate")
    var dueDate: String?,
    @SerializedName(value = "latestTaskSchedule")
    var latestTaskSchedule: String?,
    @SerializedName(value = "totalReschedule")
    var totalReschedule: Int?
)
