/*
 * Holds one task record as a JSON-mappable object. Each property is bound by @SerializedName to a
 * fixed key, and each is nullable with a null default, so a key that is absent or never set stays
 * null. Location fields use LocationData, and checkIn nests a RepaymentPhotoEvidence.
 */
package com.elnera.repayment.data.remote.model.firestore

import com.elnera.common.connection.model.LocationData
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor.
 * Only taskId, assigneeId, message and participants are var and can be reassigned after
 * construction.
 */
@Instrumented
data class RepaymentFirestorePayload(
    @SerializedName("taskId")
    var taskId: Int? = null,
    @SerializedName("assigneeId")
    var assigneeId: Int? = null,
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
    @SerializedName("scheduledLocation")
    val scheduledLocation: LocationData? = null,
    @SerializedName("isLocationMatched")
    val isLocationMatched: Boolean? = null,
    @SerializedName("checkIn")
    val checkIn: RepaymentPhotoEvidence? = null
)
