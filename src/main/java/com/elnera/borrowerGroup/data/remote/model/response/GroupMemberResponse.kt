/*
 * Holds one group member record that Gson parses from JSON, with each property bound to the key
 * named in its SerializedName annotation. Every property is nullable and defaults to null, so a
 * key missing from the payload leaves that property null and does not fail the parse.
 */
package com.elnera.borrowerGroup.data.remote.model.response

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class GroupMemberResponse(
    @field:SerializedName("role") val role: String? = null,
    @field:SerializedName("lng") val lng: String? = null,
    @field:SerializedName("groupId") val groupId: Int? = null,
    @field:SerializedName("memberName") val memberName: String? = null,
    @field:SerializedName("customerNumber") val customerNumber: String? = null,
    @field:SerializedName("profilePhotoUrl") val profilePhotoUrl: String? = null,
    @field:SerializedName("createdAt") val createdAt: String? = null,
    @field:SerializedName("memberPhone") val memberPhone: String? = null,
    @field:SerializedName("subState") val subState: String? = null,
    @field:SerializedName("invitationCreatedAt") val invitationCreatedAt: String? = null,
    @field:SerializedName("id") val id: Int? = null,
    @field:SerializedName("lat") val lat: String? = null,
    @field:SerializedName("updatedAt") val updatedAt: String? = null,
    @field:SerializedName("state") val state: String? = null
)
