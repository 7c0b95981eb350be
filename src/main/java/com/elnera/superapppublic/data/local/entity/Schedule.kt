/*
 * Stores schedule rows in Room keyed by id, each linked to a task through the nullable taskId. The
 * start, end and creation times are kept as raw strings.
 */
package com.elnera.superapppublic.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.newrelic.agent.android.instrumentation.Instrumented

@Entity
@Instrumented
data class Schedule (
        @PrimaryKey
        var id: Int = 0,
        var taskId: Int? = null,
        var startDateTime: String? = null,
        var endDateTime: String? = null,
        var rescheduleReason: String? = null,
        var createdAt: String? = null
)
