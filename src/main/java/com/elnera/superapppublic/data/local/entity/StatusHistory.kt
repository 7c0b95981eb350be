/*
 * Room row linking a status string and a creation time to a task id; every field except id is
 * nullable.
 */
package com.elnera.superapppublic.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.newrelic.agent.android.instrumentation.Instrumented

@Entity
@Instrumented
data class StatusHistory(
    @PrimaryKey
    var id: Int = 0,
    var taskId: Int? = null,
    var status: String? = null,
    var createdAt: String? = null
)
