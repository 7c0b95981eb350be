/*
 * A Room row that keeps a task's status and last update time.
 */
package com.elnera.monitoring.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.elnera.common.data.local.enums.TaskStatus
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * taskId is the primary key, so the table holds at most one row per task; status and updatedAt
 * default to null.
 */
@Entity
@Instrumented
data class MonusEntity(
    @PrimaryKey
    val taskId: Int,
    val status: TaskStatus? = null,
    val updatedAt: String? = null
)
