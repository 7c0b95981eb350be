/*
 * Converts a group detail into its restructure form. It picks a restructure type from the group's
 * type and state, and maps each member with toBorrowerRestructureDomain.
 */
@file:JvmName("GroupMembersRestructureDomainKt")

package com.elnera.borrowerGroup.domain.model

import com.elnera.borrowerGroup.domain.enums.group.GroupState
import com.elnera.common.extensions.toLongOrZero

fun GroupDetailDomain.toMemberRestructure(): GroupMembersRestructureDomain {
    // NORMAL always maps to GL, whatever the state. MODAL with ACTIVE maps to MODAL_ACTIVE. Every
    // other case, including NONE or a MODAL group that is not active, maps to MODAL_INACTIVE.
    val pGroupType = when {
        this.type == GroupType.NORMAL -> GroupTypeRestructure.GL
        this.type == GroupType.MODAL && this.state == GroupState.ACTIVE -> GroupTypeRestructure.MODAL_ACTIVE
        else -> GroupTypeRestructure.MODAL_INACTIVE
    }

    return GroupMembersRestructureDomain(
        id = this.id.toLongOrZero(),
        type = pGroupType,
        members = this.groupMembers.map { it.toBorrowerRestructureDomain() }
    )
}
