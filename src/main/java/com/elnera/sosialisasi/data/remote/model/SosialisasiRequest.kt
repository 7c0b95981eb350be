/*
 * Holds one task report as an immutable data class: schedule, actual location and time, a list of
 * PIC entries, an optional komiteLapangInfo entry and a TaskStatus, with a fixed sample instance
 * in the companion.
 */
package com.elnera.sosialisasi.data.remote.model

import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskStatus

/**
 * komiteLapangInfo is the only nullable field.
 */
data class SosialisasiRequest(
    val localTaskId: Int,
    val id: String,
    val taskId: String,
    val agentId: Int,
    val areaName: String,
    val numberParticipant: Int,
    val scheduleDate: String,
    val scheduleTime: String,
    val actualLocation: LocationData,
    val actualDateTime: String,
    val picInfo: List<SosialisasiPicInfoRequest>,
    val komiteLapangInfo: SosialisasiKomLapInfoRequest?,
    val status: TaskStatus,
    val socializationId: Int,
    val sendAt: String
) {
    companion object {
        /**
         * Sample with empty picInfo, null komiteLapangInfo and REJECT status; its date and time
         * strings are plain words, not parseable values.
         */
        val dummy = SosialisasiRequest(
            localTaskId = 2945,
            id = "vulputate",
            taskId = "comprehensam",
            agentId = 1321,
            areaName = "Dana Whitlock",
            numberParticipant = 4188,
            scheduleDate = "vestibulum",
            scheduleTime = "sonet",
            actualLocation = LocationData.getDummy(),
            actualDateTime = "animal",
            picInfo = emptyList(),
            komiteLapangInfo = null,
            status = TaskStatus.REJECT,
            socializationId = 9568,
            sendAt = "impetus"
        )
    }
}
