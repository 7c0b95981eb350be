/*
 * Gson request body with group members and a latitude and longitude sent as strings; the
 * serialized names fix the JSON keys.
 */
package com.elnera.borrowerGroup.data.remote.model.request

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class ModeratorUpdateRequest(
    @SerializedName("groupMembers")
    val groupMembers: List<GroupMemberRequest>,
    @SerializedName("lat")
    val lat:String,

    @SerializedName("lng")
    val lng:String
)
