/*
 * Holds the body of a repayment submission, which Gson writes as JSON under the key named in each
 * SerializedName annotation, including the scheduled and actual locations and a list of
 * participant entries.
 */
package com.elnera.repayment.data.remote.model.request

import com.elnera.common.connection.model.LocationData
import com.elnera.repayment.domain.model.RepaymentParticipantRequest
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Every property is a nullable var, so a request can be built in part and filled in later; only
 * isLocationMatched has a default, false, and an explicit null can still replace it.
 */
@Instrumented
data class RepaymentRequest(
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
    var participants: List<RepaymentParticipantRequest>?
)
