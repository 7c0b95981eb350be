/*
 * Holds one borrower group's details and derives checks from its member list and minimum member
 * count. getRemainingMember and isMemberSufficient both compare groupMembers.size against
 * minMembers.
 */
package com.elnera.borrowerGroup.domain.model

import com.elnera.borrowerGroup.domain.enums.group.GroupState
import com.elnera.borrowerGroup.domain.enums.group.MemberGroupRole
import com.elnera.borrowerGroup.domain.enums.group.MemberGroupSubState
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class GroupDetailDomain(
    val id: Long,
    val type: GroupType,
    val agentId: Long,
    val agentName: String,
    val groupName: String,
    val originalScheduleDay: String,
    val scheduleDay: String,
    val scheduleTime: String,
    val state: GroupState,
    val totalMitra: Int,
    val minMembers: Int,
    val minUkApprovals: Int,
    val groupMembers: List<GroupDetailMemberDomain>,
    val ukStatus: UkStatusDomain,
    val changeScheduleQuota: Int,
    val expiredDayQuota: Int,
    val isReAssign: Boolean
) {
    fun getAnyLeader(): Boolean {
        return groupMembers.any { it.role == MemberGroupRole.LEADER }
    }

    fun getCountSubmittedUk(): Int {
        return groupMembers.count { it.subState == MemberGroupSubState.SUBMITTED }
    }

    /**
     * Returns null when no member has the LEADER role. If several members do, only the first in
     * list order is returned.
     */
    fun getLeader(): GroupDetailMemberDomain? {
        return groupMembers.firstOrNull { it.role == MemberGroupRole.LEADER }
    }

    fun getMemberCounts(): Int {
        return groupMembers.size
    }

    /**
     * This can go negative when the group has more members than the minimum. For example,
     * minMembers 5 with 7 members gives -2.
     */
    fun getRemainingMember(): Int {
        return minMembers - getMemberCounts()
    }

    /**
     * A minMembers of 0 makes this true even for an empty member list.
     */
    fun isMemberSufficient(): Boolean {
        return getMemberCounts() >= minMembers
    }
}
