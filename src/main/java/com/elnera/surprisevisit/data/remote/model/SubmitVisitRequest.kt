/*
 * Body for submitting a visit; Gson writes raw as a nested JSON object.
 */
package com.elnera.surprisevisit.data.remote.model

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class SubmitVisitRequest(
    @SerializedName("actualDateTime")
    val actualDateTime: String,
    @SerializedName("raw")
    val raw: JsonObject,
    @SerializedName("taskId")
    val taskId: Int
)
