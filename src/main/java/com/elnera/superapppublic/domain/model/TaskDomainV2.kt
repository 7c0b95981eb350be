package com.elnera.superapppublic.domain.model

import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TargetType
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.elnera.superapppublic.data.local.enums.TaskTag

/**
 * No field has a default, so every one must be passed. Missing data arrives already replaced by a
 * fallback, such as an empty string, an empty list or a default enum value.
 */
data class TaskDomainV2(
    val id: Int,
    val type: TaskType,
    val assigneeType: String,
    val assigneeId: Int,
    val targetType: TargetType,
    val targetId: Int,
    val startDateTime: String,
    val endDateTime: String,
    val scheduledLocation: LocationData,
    val status: TaskStatus,
    val participants: List<ParticipantDomainV2>,
    val createdAt: String,
    val creatorType: String,
    val creatorId: Int,
    val updatedAt: String,
    val deletedAt: String,
    val tags: List<TaskTag>
)
