/*
 * Customer number and role pair; SerializedName pins the Gson keys, so renaming properties leaves
 * the JSON names unchanged.
 */
package com.elnera.borrowerGroup.data.remote.model.request

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class GroupMemberRequest(
    @SerializedName("customerNumber")
    val customerNumber: String,
    @SerializedName("role")
    val role: String,
)
