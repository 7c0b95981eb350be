/*
 * Holds what a bottom sheet shows for one KomLap task: its schedule, participant count, actual
 * location, status and optional PIC details. It depends on no UI resources. A companion instance
 * supplies fixed sample values.
 */
package com.elnera.soskomlap.data.local.domain

import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.soskomlap.domain.model.PicInfo
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Domain model for a KomLap task shown in the bottom sheet.
 *
 * Pure domain model - does not depend on UI resources.
 */
@Instrumented
data class KomLapBottomSheetTaskDomain(
    val taskId: Int,
    val areaName: String,
    val startDate: String,
    val startTime: String,
    val endTime: String,
    val numberParticipant: Int,
    val actualLocation: LocationData,
    val status: TaskStatus,
    val picInfo: List<PicInfo>? = null,
    val isPayloadNull: Boolean = true
) {
    companion object {
        /**
         * This is a fixed sample instance that leaves picInfo and isPayloadNull at their defaults
         * of null and true.
         */
        val dummy = KomLapBottomSheetTaskDomain(
            taskId = 4571,
            areaName = "Lena Marsh",
            startDate = "dicam",
            startTime = "omittam",
            endTime = "commodo",
            numberParticipant = 6286,
            actualLocation = LocationData.getDummy(),
            status = TaskStatus.PENDING
        )
    }
}
