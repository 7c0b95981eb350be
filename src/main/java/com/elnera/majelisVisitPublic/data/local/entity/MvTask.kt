/*
 * Defines the Room-stored record of a task, with its schedule, assignee, target, status,
 * participants, tags and score. Every property is nullable with a null default, so a task can be
 * built from partial data. A fixed sample instance is kept in the companion object.
 */
package com.elnera.majelisVisitPublic.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TargetType
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.elnera.superapppublic.data.local.enums.TaskTag
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Room maps each property to a column of a table named after the class. The list and LocationData
 * properties can only be stored through Room type converters.
 */
@Entity
@Instrumented
data class MvTask (
    @PrimaryKey
    var id: Int? = null,
    var type: TaskType? = null,
    var assigneeId: Int? = null,
    var assigneeType: String? = null,
    var targetId: Int? = null,
    var targetType: TargetType? = null,
    var incomingStatus: TaskStatus? = null,
    var startDateTime: String? = null,
    var endDateTime: String? = null,
    var scheduledLocation: LocationData? = null,
    var incomingUpdatedAt: String? = null,
    var participants: List<MvParticipant>? = null,
    var message: String? = null,
    var tags: List<TaskTag>? = null,
    var score: Int? = null
) {
    companion object {
        /**
         * A shared sample with every field set. Its start and end times are equal, and its
         * participants come from MvParticipant.dummies.
         */
        val dummy = MvTask(
            id = 1,
            type = TaskType.MAJELIS_VISIT,
            assigneeId = 1,
            assigneeType = "USER",
            targetId = 1,
            targetType = TargetType.GROUP,
            incomingStatus = TaskStatus.PENDING,
            startDateTime = "2024-10-18T10:00:00.000+07:00",
            endDateTime = "2024-10-18T10:00:00.000+07:00",
            scheduledLocation = LocationData.getDummy(),
            incomingUpdatedAt = "2024-10-18T10:00:00.000+07:00",
            participants = MvParticipant.dummies,
            message = "Message",
            tags = listOf(TaskTag.MODAL),
            score = 100
        )
    }
}
