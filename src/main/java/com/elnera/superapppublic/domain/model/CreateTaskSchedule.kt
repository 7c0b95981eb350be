/*
 * Describes a task to schedule: its assignee, type, start and end times as strings, and planned
 * location.
 */
package com.elnera.superapppublic.domain.model

import com.elnera.common.connection.model.LocationData
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class CreateTaskSchedule(
    val assigneeType: String,
    val assigneeId: Int,
    val startDateTime: String,
    val endDateTime: String,
    val type: String,
    val scheduledLocation: LocationData
)
