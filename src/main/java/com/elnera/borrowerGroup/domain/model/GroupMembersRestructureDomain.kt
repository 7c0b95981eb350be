package com.elnera.borrowerGroup.domain.model

/**
 * Restructure view of a group: its id, its restructure type and its converted members.
 */
data class GroupMembersRestructureDomain(
    val id: Long,
    val type: GroupTypeRestructure,
    val members: List<BorrowerRestructureDomain>
)
