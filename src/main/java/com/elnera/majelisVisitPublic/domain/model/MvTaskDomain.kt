/*
 * Carries one task as a domain object, with its assignee, target, schedule, location,
 * participants, tags and score, and turns it into the MvTask local entity through toEntity, the
 * one conversion defined here.
 */
package com.elnera.majelisVisitPublic.domain.model

import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TargetType
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.elnera.majelisVisitPublic.data.local.entity.MvTask
import com.elnera.superapppublic.data.local.enums.TaskTag

data class MvTaskDomain(
    val id: Int,
    val type: TaskType,
    val assigneeId: Int,
    val assigneeType: String,
    val targetId: Int,
    val targetType: TargetType,
    val status: TaskStatus,
    val startDateTime: String,
    val endDateTime: String,
    val scheduledLocation: LocationData,
    val updatedAt: String,
    val participants: List<MvParticipantDomain>,
    val tags: List<TaskTag>,
    val score: Int
) {
    /**
     * Copies each field into MvTask, except that status goes into incomingStatus and updatedAt
     * into incomingUpdatedAt. Every participant is converted with this task's id, so each
     * resulting participant entity carries that id.
     */
    fun toEntity(): MvTask {
        return MvTask(
            id = id,
            type = type,
            assigneeId = assigneeId,
            assigneeType = assigneeType,
            targetId = targetId,
            targetType = targetType,
            incomingStatus = status,
            startDateTime = startDateTime,
            endDateTime = endDateTime,
            scheduledLocation = scheduledLocation,
            incomingUpdatedAt = updatedAt,
            participants = participants.map { it.toEntity(id) },
            tags = tags,
            score = score
        )
    }
}
