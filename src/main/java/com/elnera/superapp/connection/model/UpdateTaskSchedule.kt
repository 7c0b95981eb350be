/*
 * Immutable request data that moves a task to a new start and end time and location, with a
 * reschedule reason; all four fields are required.
 */
package com.elnera.superapp.connection.model

import com.elnera.common.connection.model.LocationData
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UpdateTaskSchedule(
    val startDateTime: String,
    val endDateTime: String,
    val scheduledLocation: LocationData,
    val rescheduleReason: String

) {
    /**
     * The dummy is created once with the class, so every reference returns the same object.
     */
    companion object {
        /**
         * Shared fixed instance: date-time fields hold plain words, not timestamps; location
         * reuses LocationData.getDummy().
         */
        val dummy = UpdateTaskSchedule(
            startDateTime = "nominavi",
            endDateTime = "quisque",
            scheduledLocation = LocationData.getDummy(),
            rescheduleReason = "iisque"
        )
    }
}
