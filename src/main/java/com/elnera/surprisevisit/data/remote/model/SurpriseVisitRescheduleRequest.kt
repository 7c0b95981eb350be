/*
 * Body for rescheduling a visit; Gson writes the new start, end and reason under these names.
 */
package com.elnera.surprisevisit.data.remote.model

import com.google.gson.annotations.SerializedName

data class SurpriseVisitRescheduleRequest(
    @SerializedName("endDateTime")
    val endDateTime: String,
    @SerializedName("rescheduleReason")
    val rescheduleReason: String,
    @SerializedName("startDateTime")
    val startDateTime: String,
)
