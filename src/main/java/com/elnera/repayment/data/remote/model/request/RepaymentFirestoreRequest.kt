/*
 * Gson payload for one repayment task report written to Firestore, covering branch, task and
 * target identifiers, the actual versus scheduled location, the participants, the status, the send
 * time, the app version and a photo URL. The @SerializedName keys fix the JSON field names, so
 * renaming a property does not change the wire format. Because all properties are mutable vars and
 * there is an empty constructor, a caller can start blank and fill fields one at a time.
 */
package com.elnera.repayment.data.remote.model.request

import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.repayment.domain.model.RepaymentParticipantRequest
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Only isLocationMatched has a default, and it applies only when the primary constructor is called
 * with named arguments that leave it out. Both the participants list and its individual elements
 * may be null.
 */
@Instrumented
data class RepaymentFirestoreRequest(
    @SerializedName("branchId")
    var branchId: Int?,
    @SerializedName("taskType")
    var taskType: String?,
    @SerializedName("taskId")
    var taskId: Int?,
    @SerializedName("targetType")
    var targetType: String?,
    @SerializedName("targetId")
    var targetId: Int?,
    @SerializedName("actualDateTime")
    var actualDateTime: String?,
    @SerializedName("actualLocation")
    var actualLocation: LocationData?,
    @SerializedName("scheduledLocation")
    var scheduledLocation: LocationData?,
    @SerializedName("isLocationMatched")
    var isLocationMatched: Boolean? = false,
    @SerializedName("participants")
    var participants: List<RepaymentParticipantRequest?>?,
    @SerializedName("assigneeId")
    var assigneeId: Int?,
    @SerializedName("status")
    var status: TaskStatus?,
    @SerializedName("sendAt")
    var sendAt: String?,
    @SerializedName("appVersion")
    var appVersion: String?,
    @SerializedName("photoUrl")
    var photoUrl: String?,
) {
    // Every field, isLocationMatched included, starts as null
    constructor() : this(
        null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null
    )

    companion object {
        // The getter builds a fresh instance on every read, so changing one copy's vars never
        // affects later reads. In each copy only taskId is set, to 123, and all other fields,
        // isLocationMatched included, are null.
        val dummy: RepaymentFirestoreRequest
            get() = RepaymentFirestoreRequest(
                null, null, 123, null, null, null, null, null,
                null, null, null, null, null, null, null
            )
    }
}
