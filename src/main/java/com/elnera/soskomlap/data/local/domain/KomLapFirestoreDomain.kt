/*
 * Models one SosKomlap task as stored in Firestore for a field committee, with its status,
 * optional message list and a send time kept as a String.
 */
package com.elnera.soskomlap.data.local.domain

import com.elnera.common.data.local.enums.TaskStatus
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Firestore document structure for SosKomlap tasks,
 * per field committee.
 */
@Instrumented
data class KomLapFirestoreDomain(
    val taskId: Int,
    val fieldCommitteeId: Int,
    val areaName: String,
    val status: TaskStatus,
    val message: List<String>?,
    val sendAt: String
) {
    companion object {
        /**
         * The sample uses an empty, non-null message list.
         */
        val dummy = KomLapFirestoreDomain(
            taskId = 6356,
            fieldCommitteeId = 9949,
            areaName = "Owen Pratt",
            status = TaskStatus.REJECT,
            message = listOf(),
            sendAt = "cursus"
        )
    }
}
