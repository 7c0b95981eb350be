/*
 * Immutable record of one task with its agent, schedule, reported location, TaskStatus, message
 * list and optional document id and tags. documentId and tags default to null, so callers may omit
 * them. The companion object keeps one fixed instance and a list copied from it.
 */
package com.elnera.sosialisasi.data.local.domain

import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.superapppublic.data.local.domain.TaskTagWithMeta
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class SosialisasiTugasDomain(
    val taskId: Int,
    val areaName: String,
    val agentId: Int,
    val numberParticipant: Int,
    val scheduleDate: String,
    val startTime: String,
    val endTime: String,
    val actualLocation: LocationData?,
    val workingStatus: TaskStatus,
    val message: List<String>?,
    val documentId: String? = null,
    val tags: List<TaskTagWithMeta>? = null,
) {
    @Instrumented
    companion object {
        /**
         * actualLocation, documentId and tags are null here, while message is an empty list rather
         * than null.
         */
        val dummy: SosialisasiTugasDomain =
            SosialisasiTugasDomain(
                taskId = 5969,
                areaName = "Tobias Ravel",
                agentId = 1613,
                numberParticipant = 2999,
                scheduleDate = "definitiones",
                startTime = "mi",
                endTime = "intellegat",
                actualLocation = null,
                workingStatus = TaskStatus.REJECT,
                message = emptyList(),
                documentId = null,
            )

        val dummies: List<SosialisasiTugasDomain> =
            (1..3).map {
                // Gives three entries with taskId 1, 2 and 3. Under data-class equality they
                // differ from each other and from dummy (5969) only by taskId.
                dummy.copy(taskId = it)
            }
    }
}
