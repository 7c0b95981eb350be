/*
 * Holds one home-visit sync record that Gson reads and writes as JSON, with each key set by
 * @SerializedName to the property's own name.
 */
package com.elnera.homevisit.data.remote.model

import com.elnera.common.data.local.enums.TaskStatus
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Every parameter defaults to null, so Kotlin also generates a no-argument constructor for Gson to
 * use, and keys missing from the JSON stay null.
 */
@Instrumented
data class HomeVisitFirestoreSync(
    @SerializedName("actualDateTime") val actualDateTime: String? = null,
    @SerializedName("assigneeId") val assigneeId: Int? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("status") val status: TaskStatus? = null,
    @SerializedName("taskId") val taskId: Int? = null,
    @SerializedName("loanId") val loanId: Int? = null,
    @SerializedName("validationStage") val validationStage: String? = null,
    @SerializedName("scheduleId") val scheduleId: Int? = null,
    @SerializedName("sendAt") val sendAt: String? = null,
)
