/*
 * Holds one home-visit task as an immutable value with its IDs, type, statuses, payload, schedule
 * window, location, tags and assignee. Only documentId, targetType, assigneeId and finalStatus
 * must be supplied, and every other field defaults to null or false.
 */
package com.elnera.homevisit.domain.model

import com.elnera.common.data.local.enums.TargetType
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.elnera.homevisit.data.firestore.model.HomeVisitPayload
import com.elnera.superapppublic.data.local.domain.TaskTagWithMeta

/**
 * status may be null while finalStatus is required, so both are carried as separate fields.
 */
data class HomeVisitTask(
    val documentId: String,
    val id: Int? = null,
    val targetId: Int? = null,
    val type: TaskType? = null,
    val targetType: TargetType,
    val status: TaskStatus? = null,
    val payload: HomeVisitPayload? = null,
    val title: String? = null,
    val startDateTime: String? = null,
    val endDateTime: String? = null,
    val scheduledLat: Double? = null,
    val scheduledLong: Double? = null,
    val tags: List<TaskTagWithMeta>? = null,
    val isSchedulePlan: Boolean = false,
    val validationStage: String? = null,
    val assigneeId: Int,
    val finalStatus: TaskStatus
)
