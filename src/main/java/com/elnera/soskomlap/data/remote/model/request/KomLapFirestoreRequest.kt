/*
 * Holds one field committee report as an immutable value: ids, area name, two participant counts,
 * coordinates, nested PIC and participant entries, a TaskStatus and a send time kept as text.
 */
package com.elnera.soskomlap.data.remote.model.request

import com.elnera.common.data.local.enums.TaskStatus
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Instrumented marks the class for the New Relic Android agent.
 */
@Instrumented
data class KomLapFirestoreRequest(
    val fieldCommitteeId: Int,

    val sosialisasiId: Int,

    val taskId: Int,

    val agentId: Int,

    val branchId: Int,

    val areaName: String,

    val numberParticipant: Int,

    val numberParticipantKomite: Int,

    val latitude: Double,
    val longitude: Double,

    val fieldCommitteePicRequest: List<KomLapPicRequest>,

    val soskomlapParticipant: List<KomLapParticipantRequest>,

    val status: TaskStatus,

    val sendAt: String
) {
    companion object {
        /**
         * One shared sample instance, built once with the companion, with empty nested lists and
         * REJECT status.
         */
        val dummy = KomLapFirestoreRequest(
            fieldCommitteeId = 7316,
            sosialisasiId = 6396,
            taskId = 9370,
            agentId = 1413,
            branchId = 4283,
            areaName = "Sample Person",
            numberParticipant = 3894,
            numberParticipantKomite = 3762,
            latitude = 12.13,
            longitude = 14.15,
            fieldCommitteePicRequest = listOf(),
            soskomlapParticipant = listOf(),
            status = TaskStatus.REJECT,
            sendAt = "consectetuer"
        )
    }
}
