/*
 * Room entity holding a task's working state, keyed by its id: status, last update time as a
 * string, nested participant records and the actual location, every field nullable and defaulting
 * to null.
 */
package com.elnera.majelisVisitPublic.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskStatus
import com.newrelic.agent.android.instrumentation.Instrumented

@Entity
@Instrumented
data class MvTaskWorking(
    @PrimaryKey
    var id: Int? = null,
    var workingStatus: TaskStatus? = null,
    var workingUpdatedAt: String? = null,
    var participants: List<MvParticipantWorking>? = null,
    var actualLocation: LocationData? = null
) {
    companion object {
        /**
         * Fixed sample with status IN_PROGRESS, an ISO-8601 timestamp with offset, and the shared
         * participant and location samples.
         */
        val dummy: MvTaskWorking = MvTaskWorking(
            id = 1,
            workingStatus = TaskStatus.IN_PROGRESS,
            workingUpdatedAt = "2024-10-18T10:00:00.000+07:00",
            participants = MvParticipantWorking.dummies,
            actualLocation = LocationData.getDummy()
        )
    }
}
