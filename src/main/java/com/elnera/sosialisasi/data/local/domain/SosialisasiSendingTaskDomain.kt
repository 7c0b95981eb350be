/*
 * Immutable summary of one sending task, holding its area, start and end time strings, TaskStatus
 * and participant count. The companion object builds one fixed instance and a list derived from
 * it.
 */
package com.elnera.sosialisasi.data.local.domain

import com.elnera.common.data.local.enums.TaskStatus
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class SosialisasiSendingTaskDomain(
    val taskId: Int,
    val areaName: String,
    val startTime: String,
    val endTime: String,
    val workingStatus: TaskStatus,
    val numberParticipant: Int,
) {
    @Instrumented
    companion object {
        val dummy: SosialisasiSendingTaskDomain =
            SosialisasiSendingTaskDomain(
                taskId = 2831,
                areaName = "Marta Kellen",
                startTime = "verear",
                endTime = "habitant",
                workingStatus = TaskStatus.REJECT,
                numberParticipant = 4100,
            )

        val dummies: List<SosialisasiSendingTaskDomain> =
            (1..3).map {
                // copy keeps every other field of dummy, so the list holds three entries with
                // taskId 1, 2 and 3 and REJECT status.
                dummy.copy(taskId = it)
            }
    }
}
