/*
 * Joins a task row with its working row: Room fills workingTask from the MvTaskWorking whose
 * taskId equals the task's id, or null if none matches.
 */
package com.elnera.majelisVisitPublic.data.local.entity

import androidx.room.Embedded
import androidx.room.Relation
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class MvIncomingTaskWithWorkingTask(
    @Embedded val incomingTask: MvTask,
    @Relation(
        entity = MvTaskWorking ::class,
        parentColumn = "id",
        entityColumn = "taskId"
    )
    val workingTask: MvTaskAndParticipantsWorking?
)
