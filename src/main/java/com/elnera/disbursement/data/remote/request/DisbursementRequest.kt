/*
 * Describes the JSON body reporting the result of one disbursement task. It carries the task's
 * optional status, where and when the handover actually happened against where it was scheduled,
 * the cash amount, a reason and the participants. Each JSON key is fixed by SerializedName.
 */
package com.elnera.disbursement.data.remote.request

import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskStatus
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Only status has a default; isLocationMatched is stored as supplied, not computed from the two
 * locations.
 */
@Instrumented
data class DisbursementRequest(
    @SerializedName("taskId")
    val taskId: Int,
    @SerializedName("status")
    val status: TaskStatus? = null,
    @SerializedName("actualLocation")
    val actualLocation: LocationData,
    @SerializedName("scheduledLocation")
    val scheduledLocation: LocationData,
    @SerializedName("actualDateTime")
    val actualDateTime: String,
    @SerializedName("isLocationMatched")
    val isLocationMatched: Boolean,
    @SerializedName("cashHandover")
    val cashHandover: Int,
    @SerializedName("reason")
    val reason: String,
    @SerializedName("disbursement")
    val disbursement: List<DisbursementParticipants>,
)
