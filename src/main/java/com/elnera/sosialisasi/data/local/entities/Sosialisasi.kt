/*
 * Holds one socialization task as a Room row keyed by taskId. The row carries its schedule, agent,
 * participant counts, the actual location and time, a photo path, a status and a message list.
 * Every field is nullable with a null default, so a row can be built with only some values set.
 */
package com.elnera.sosialisasi.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskStatus
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Room names the table after the class because no tableName is given; the LocationData and
 * List<String> columns need type converters registered with the database.
 */
@Entity
@Instrumented
data class Sosialisasi(
    @PrimaryKey
    var taskId: Int? = null,
    var id: String? = null,
    var socializationId: Int? = null,
    var agentId: Int? = null,
    var areaName: String? = null,
    var numberParticipant: Int? = null,
    var scheduleDate: String? = null,
    var startTime: String? = null,
    var endTime: String? = null,
    var actualLocation: LocationData? = null,
    var actualDateTime: String? = null,
    var photoPath: String? = null,
    var komLapParticipant: Int? = null,
    var komLapDate: String? = null,
    var komLapTime: String? = null,
    var status: TaskStatus? = null,
    var message: List<String>? = null,
    var updatedAt: String? = null
)
