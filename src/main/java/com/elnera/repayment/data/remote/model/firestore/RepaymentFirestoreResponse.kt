/*
 * Reads back a task record that shares most JSON keys with RepaymentFirestorePayload, each bound
 * by @SerializedName. Every property is nullable with a null default, so missing keys stay null.
 * Unlike the payload, it adds taskType and status and has no scheduledLocation or checkIn.
 */
package com.elnera.repayment.data.remote.model.firestore

import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * taskType and status are enum-typed, so their JSON values must match constants of TaskType and
 * TaskStatus. Only taskId, taskType, assigneeId, status, message and participants are var; the
 * rest cannot be reassigned after construction.
 */
@Instrumented
data class RepaymentFirestoreResponse(
    @SerializedName("taskId")
    var taskId: Int? = null,
    @SerializedName("taskType")
    var taskType: TaskType? = null,
    @SerializedName("assigneeId")
    var assigneeId: Int? = null,
    @SerializedName("status")
    var status: TaskStatus? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("sendAt")
    val sendAt: String? = null,
    @SerializedName("appVersion")
    val appVersion: String? = null,
    @SerializedName("participants")
    var participants: List<RepaymentFirestoreParticipant>? = null,
    @SerializedName("actualDateTime")
    val actualDateTime: String? = null,
    @SerializedName("actualLocation")
    val actualLocation: LocationData? = null,
    @SerializedName("isLocationMatched")
    val isLocationMatched: Boolean? = null
)
