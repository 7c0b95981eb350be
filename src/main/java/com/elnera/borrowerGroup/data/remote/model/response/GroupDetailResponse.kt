/*
 * Models a group's detail payload, including its schedule, member list and approval quotas, as a
 * plain data holder filled from JSON by Gson.
 */
package com.elnera.borrowerGroup.data.remote.model.response

import com.elnera.borrowerGroup.domain.model.GroupType
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Every property is nullable and defaults to null, so callers must handle absent values.
 * reAssignAt is read from the JSON key agentReassignedAt rather than from its own name.
 */
@Instrumented
data class GroupDetailResponse(
    val id: Long? = null,
    val type: GroupType? = null,
    val agentId: Long? = null,
    val agentName: String? = null,
    val groupName: String? = null,
    val originalScheduleDay: String? = null,
    val scheduleDay: String? = null,
    val scheduleTime: String? = null,
    val state: String? = null,
    val totalMitra: Int? = null,
    val minMembers: Int? = null,
    val minUkApprovals: Int? = null,
    val ukStatus: UkStatusResponse? = null,
    val groupMembers: List<GroupDetailMemberResponse>? = null,
    val changeScheduleQuota: Int? = null,
    val expiredDayQuota: Int? = null,
    @SerializedName("agentReassignedAt") val reAssignAt: String? = null,
)
