/*
 * Lets Room return a Task row together with its MonusEntity. Room fills the embedded Task columns,
 * then loads the MonusEntity whose monus_task_id equals the task's id.
 */
package com.elnera.monitoring.data.local.entity

import androidx.room.Embedded
import androidx.room.Relation

import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.superapppublic.data.local.entity.Task
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * workingTask is null when no MonusEntity row points at the task yet.
 */
@Instrumented
data class MonusWithTask constructor(
    @Embedded val incomingTask: Task,
    @Relation(
        parentColumn = "id",
        entityColumn = "monus_task_id"
    )
    val workingTask: MonusEntity?
) {
    companion object {
        // Builds a fresh placeholder instance on every access
        val dummy: MonusWithTask
            get() = MonusWithTask(
                Task.getDummy(),
                MonusEntity(0, TaskStatus.IN_PROGRESS, "")
            )
    }
}
