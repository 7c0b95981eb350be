package com.elnera.borrowerGroup.data.remote.model.response

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Every property defaults to null, so a no-argument constructor also exists. Any key missing from
 * the JSON stays null. No domain mapping is done here, so callers must null-check each property
 * themselves, including groupMembers and tags.
 */
@Instrumented
data class MajelisUpdateResponse(
        @field:SerializedName("groupMembers")
        val groupMembers: List<GroupMembersItem>? = null,

        @field:SerializedName("branchId")
        val branchId: Int? = null,

        @field:SerializedName("scheduleTime")
        val scheduleTime: String? = null,

        @field:SerializedName("agentId")
        val agentId: Int? = null,

        @field:SerializedName("changeScheduleQuota")
        val changeScheduleQuota: Int? = null,

        @field:SerializedName("agentName")
        val agentName: String? = null,

        @field:SerializedName("originalScheduleDay")
        val originalScheduleDay: String? = null,

        @field:SerializedName("type")
        val type: String? = null,

        @field:SerializedName("tags")
        val tags: List<String>? = null,

        @field:SerializedName("totalMitra")
        val totalMitra: Int? = null,

        @field:SerializedName("groupName")
        val groupName: String? = null,

        @field:SerializedName("minUkApprovals")
        val minUkApprovals: Int? = null,

        @field:SerializedName("expiredDayQuota")
        val expiredDayQuota: Int? = null,

        @field:SerializedName("scheduleDay")
        val scheduleDay: String? = null,

        @field:SerializedName("minMembers")
        val minMembers: Int? = null,

        @field:SerializedName("id")
        val id: Int? = null,

        @field:SerializedName("state")
        val state: String? = null
)
