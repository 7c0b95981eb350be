package com.elnera.superapppublic.data.remote.model.response

import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TargetType
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.extensions.toIntOrZero
import com.elnera.superapppublic.data.local.enums.TaskTag
import com.elnera.superapppublic.domain.model.TaskDomainV2

/**
 * One task as the task service returns it by id; toDomain fills the same defaults as
 * Task.toDomainV2.
 */
data class TaskResponseV2(
    val id: Int = 0,
    val type: TaskType? = null,
    val assigneeType: String? = null,
    val assigneeId: Int? = null,
    val targetType: TargetType? = null,
    val targetId: Int? = null,
    val startDateTime: String? = null,
    val endDateTime: String? = null,
    val scheduledLocation: LocationData? = null,
    val status: TaskStatus? = null,
    val participants: List<ParticipantResponse>? = null,
    val createdAt: String? = null,
    val creatorType: String? = null,
    val creatorId: Int? = null,
    val updatedAt: String? = null,
    val deletedAt: String? = null,
    val tags: List<TaskTag>? = null
) {
    /**
     * The fallbacks are: a null type becomes REPAYMENT, a null targetType becomes SURVEY, a null
     * status becomes PENDING and a null location becomes (0.0, 0.0). Null strings and lists become
     * empty. For example, a response that holds only id 7 yields a PENDING REPAYMENT task for a
     * SURVEY target at 0.0, 0.0, with no participants and no tags.
     */
    fun toDomain() = TaskDomainV2(
        id = id,
        type = type ?: TaskType.REPAYMENT,
        assigneeType = assigneeType.orEmpty(),
        assigneeId = assigneeId.toIntOrZero(),
        targetType = targetType ?: TargetType.SURVEY,
        targetId = targetId.toIntOrZero(),
        startDateTime = startDateTime.orEmpty(),
        endDateTime = endDateTime.orEmpty(),
        scheduledLocation = scheduledLocation ?: LocationData(0.0, 0.0),
        status = status ?: TaskStatus.PENDING,
        participants = participants.orEmpty().map { it.toDomain() },
        createdAt = createdAt.orEmpty(),
        creatorType = creatorType.orEmpty(),
        creatorId = creatorId.toIntOrZero(),
        updatedAt = updatedAt.orEmpty(),
        deletedAt = deletedAt.orEmpty(),
        tags = tags.orEmpty()
    )
}
