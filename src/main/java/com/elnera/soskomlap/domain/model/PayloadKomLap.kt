/*
 * Groups agent, branch, committee and socialization ids with participants, photo path and
 * timestamps into one submission.
 */
package com.elnera.soskomlap.domain.model

import com.elnera.common.connection.model.LocationData

data class PayloadKomLap(
    val agentId: String,
    val areaName: String?,
    val branchId: Int,
    val expiredDateTime: String,
    val fieldCommitteeId: Int,
    val actualLocation: LocationData,
    val numberParticipantKomite: Int,
    val sendAt: String,
    val socializationId: Int,
    val participants: List<ParticipantKomLap>,
    val photoPath: String,
) {
    /**
     * A fresh LocationData is built from only the latitude and longitude of actualLocation.
     */
    val location get() = LocationData(actualLocation.latitude, actualLocation.longitude)
}
