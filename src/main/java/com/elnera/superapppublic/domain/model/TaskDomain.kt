/*
 * Holds one task's full record as a plain Kotlin value, including its type, assignee and target,
 * time window, scheduled and actual locations, status, schedule, participant and status-history
 * lists, progress flags, tags and score, and converts it into the Task entity. Data flows in one
 * direction only, from TaskDomain to Task, through toEntity. That call passes every constructor
 * property to the Task parameter of the same name. No field is renamed or transformed, and no
 * state is kept between calls.
 */
package com.elnera.superapppublic.domain.model

import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TargetType
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.elnera.superapppublic.data.local.entity.Participants
import com.elnera.superapppublic.data.local.entity.Schedule
import com.elnera.superapppublic.data.local.entity.StatusHistory
import com.elnera.superapppublic.data.local.entity.Task
import com.elnera.superapppublic.data.local.enums.TaskTag
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Being a data class, equals, hashCode and copy cover all properties, so two tasks compare equal
 * only when every list, location and flag matches. No property is nullable, so toEntity never
 * passes null into Task. The date-time fields are kept as raw strings and are never parsed or
 * checked here, so their format is whatever the caller supplied. isTaskSuccess is an Int while the
 * other is-flags are Boolean, and it is passed through unchanged.
 */
@Instrumented
data class TaskDomain(
    val id: Int,
    val type: TaskType,
    val assigneeType: String,
    val assigneeId: Int,
    val targetType: TargetType,
    val targetId: Int,
    val startDateTime: String,
    val endDateTime: String,
    val scheduledLocation: LocationData,
    val actualLocation: LocationData,
    val isLocationMatched: Boolean,
    val actualDateTime: String,
    val status: TaskStatus,
    val schedules: List<Schedule>,
    val participants: List<Participants>,
    val statusHistory: List<StatusHistory>,
    val createdAt: String,
    val creatorType: String,
    val creatorId: Int,
    val updatedAt: String,
    val deletedAt: String,
    val address: String,
    val isAbsenAll: Boolean,
    val isKetuaAll: Boolean,
    val isSignAll: Boolean,
    val isTaskSuccess: Int,
    val isTaskNew: Boolean,
    val isQuestionDone: Boolean,
    val isJadwalDone: Boolean,
    val uuid: String,
    val gagalDropping: Int,
    val totalPencairan: Int,
    val formtr: String,
    val isSchedulePlan: Boolean,
    val tags: List<TaskTag>,
    val score: Int
) {
    // Fields of Task not held here keep their defaults
    fun toEntity() = Task(
        id = id,
        type = type,
        assigneeType = assigneeType,
        assigneeId = assigneeId,
        targetType = targetType,
        targetId = targetId,
        startDateTime = startDateTime,
        endDateTime = endDateTime,
        scheduledLocation = scheduledLocation,
        actualLocation = actualLocation,
        isLocationMatched = isLocationMatched,
        actualDateTime = actualDateTime,
        status = status,
        schedules = schedules,
        participants = participants,
        statusHistory = statusHistory,
        createdAt = createdAt,
        creatorType = creatorType,
        creatorId = creatorId,
        updatedAt = updatedAt,
        deletedAt = deletedAt,
        address = address,
        isAbsenAll = isAbsenAll,
        isKetuaAll = isKetuaAll,
        isSignAll = isSignAll,
        isTaskSuccess = isTaskSuccess,
        isTaskNew = isTaskNew,
        isQuestionDone = isQuestionDone,
        isJadwalDone = isJadwalDone,
        uuid = uuid,
        gagalDropping = gagalDropping,
        totalPencairan = totalPencairan,
        formtr = formtr,
        isSchedulePlan = isSchedulePlan,
        tags = tags,
        score = score
    )
}
