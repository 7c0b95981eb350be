package com.elnera.superapppublic.data.mapper

import com.elnera.common.extensions.longToInt
import com.elnera.common.extensions.nonEmptyOrDash
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.extensions.toLongOrZero
import com.elnera.superapppublic.data.local.entity.Group
import com.elnera.superapppublic.data.model.GroupFirestore
import com.elnera.superapppublic.data.model.ScheduleGroupFirestore
import com.elnera.superapppublic.domain.model.GroupDomain
import com.elnera.superapppublic.domain.model.ScheduleGroupDomain

object GroupMapper {
    /**
     * A null or non-numeric documentId gives id 0, so "12" maps to 12 and "abc" to 0. A null
     * schedule leaves time and day null.
     */
    private fun toEntity(firestore: GroupFirestore) =
        Group(
            name = firestore.name,
            serverUpdatedAt = firestore.updatedAt,
            serverId = firestore.id,
            agentId = firestore.agentId,
            id = firestore.documentId?.toIntOrNull().toIntOrZero(),
            time = firestore.schedule?.time,
            day = firestore.schedule?.day,
            createdAt = firestore.createdAt
        )

    /**
     * Keeps input order and size; an empty list maps to an empty list.
     */
    fun toEntityList(groups: List<GroupFirestore>): List<Group> = groups.map(::toEntity)
    /**
     * timestamp is always 0 here, and a missing moderator gives an empty moderatorId.
     */
    fun GroupFirestore.toDomain() = GroupDomain(
        groId = id.toLongOrZero().longToInt(),
        name = name.nonEmptyOrDash(),
        userId = agentId.toIntOrZero(),
        branchId = branchId.toIntOrZero(),
        schedule = toScheduleDomain(schedule),
        moderatorId = moderator?.moderatorId ?: "",
        timestamp = 0L
    )

    /**
     * A null schedule yields empty strings for both fields.
     */
    fun toScheduleDomain(firestore: ScheduleGroupFirestore?) = ScheduleGroupDomain(
        time = firestore?.day ?: "",
        day = firestore?.day ?: ""
    )
}
