package com.elnera.surprisevisit.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.elnera.common.data.local.enums.TaskStatus
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Represents the user's working status for a surprise visit task.
 * This is stored locally in Room DB.
 */
@Entity
@Instrumented
data class SurpriseVisitEntity(
    @PrimaryKey
    var taskId: Int = 0,

    // Working status fields
    var workingStatus: TaskStatus? = null,
    var workingUpdatedAt: String? = null
)
