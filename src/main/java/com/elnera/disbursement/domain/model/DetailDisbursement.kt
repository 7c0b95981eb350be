/*
 * Immutable record of one disbursement task: ids, title, start and end times held as strings,
 * plafond, participant count, address, cashless flag, target type, scheduled location and a
 * supplementary file URL. Only documentId has a default, so every other field must be passed.
 */
package com.elnera.disbursement.domain.model

import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TargetType
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class DetailDisbursement(
    val documentId: String = "",
    val taskId: Int,
    val title: String,
    val assigneeId: Int,
    val startDateTime: String,
    val endDateTime: String,
    val plafond: Int,
    val participantsCount: Int,
    val address: String,
    val isCashless: Boolean,
    val targetType: TargetType,
    val scheduledLocation: LocationData,
    val suppFileUrl: String
) {
    companion object {
        /**
         * One shared instance built when the companion loads, with placeholder values; documentId
         * keeps its empty default and the location gets null as its third argument.
         */
        val dummy: DetailDisbursement = DetailDisbursement(
            taskId = 8825,
            title = "scripta",
            assigneeId = 7636,
            startDateTime = "intellegat",
            endDateTime = "adipiscing",
            plafond = 6332,
            participantsCount = 3767,
            address = "porta",
            isCashless = false,
            targetType = TargetType.GROUP,
            scheduledLocation = LocationData(8.9, 10.11, null),
            suppFileUrl = "google.com"
        )
    }
}
