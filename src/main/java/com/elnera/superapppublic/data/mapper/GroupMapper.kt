/*
 * Converts group data read from Firestore into local database entities and into domain models. The
 * entity path keeps nullable fields as they arrive. The domain path fills missing values with
 * defaults through the common extension helpers.
 */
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
     * A missing or non-numeric documentId becomes null through toIntOrNull before toIntOrZero. The
     * schedule is flattened into two nullable columns.
     */
    private fun toEntity(firestore: GroupFirestore) =
        Group(
            name = firestore.name,
            updatedAt = firestore.updatedAt,
            agentId = firestore.agentId,
            id = firestore.documentId?.toIntOrNull().toIntOrZero(),
            scheduleTime = firestore.schedule?.time,
            scheduleDay = firestore.schedule?.day,
            createdAt = firestore.createdAt
        )

    /**
     * Keeps input order, and an empty input gives an empty list.
     */
    fun toEntityList(groups: List<GroupFirestore>): List<Group> = groups.map(::toEntity)
    /**
     * moderatorBorrowerId is always 0 here, and a missing moderator gives an empty moderatorId.
     */
    fun GroupFirestore.toDomain() = GroupDomain(
        id = id.toLongOrZero().longToInt(),
        name = name.nonEmptyOrDash(),
        agentId = agentId.toIntOrZero(),
        branchId = branchId.toIntOrZero(),
        schedule = toScheduleDomain(schedule),
        moderatorCustomerNumber = moderator?.moderatorId ?: "",
        moderatorBorrowerId = 0L
    )

    /**
     * A null schedule, or a null time or day, yields an empty string, so the domain schedule never
     * holds null.
     */
    fun toScheduleDomain(firestore: ScheduleGroupFirestore?) = ScheduleGroupDomain(
        time = firestore?.time ?: "",
        day = firestore?.day ?: ""
    )
}
