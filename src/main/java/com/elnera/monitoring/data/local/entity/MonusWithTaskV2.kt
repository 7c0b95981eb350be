/*
 * Repeats the task-to-MonusEntity join of MonusWithTask and adds currentStatus, which Room reads
 * from a result column with that exact name.
 */
package com.elnera.monitoring.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Relation

import com.elnera.superapppublic.data.local.entity.Task
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class MonusWithTaskV2(
    @Embedded val task: Task,
    @Relation(
        entity = MonusEntity::class,
        parentColumn = "id",
        entityColumn = "monus_task_id"
    )
    val monusEntity: MonusEntity?,
    @ColumnInfo val currentStatus: String,
)
