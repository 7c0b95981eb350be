/*
 * Bundles a local task id with a socialization id, area name, TaskStatus, optional message list
 * and send time. message may be null or empty, so readers must handle both. The fixed dummy uses
 * an empty list with REJECT.
 */
package com.elnera.sosialisasi.data.local.domain

import com.elnera.common.data.local.enums.TaskStatus
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class SosialisasiFirestoreDomain(
    val localTaskId: Int,
    val socializationId: Int,
    val areaName: String,
    val status: TaskStatus,
    val message: List<String>?,
    val sendAt: String,
) {
    companion object {
        val dummy = SosialisasiFirestoreDomain(
            localTaskId = 6783,
            socializationId = 5150,
            areaName = "Teodor Vance",
            status = TaskStatus.REJECT,
            message = emptyList(),
            sendAt = "tractatos",
        )
    }
}
