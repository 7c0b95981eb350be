package com.elnera.soskomlap.data.firestore.model

import com.elnera.common.connection.model.LocationData
import com.elnera.common.extensions.toDoubleOrZero
import com.elnera.common.extensions.toIntOrZero
import com.elnera.soskomlap.domain.model.ParticipantKomLap
import com.elnera.soskomlap.domain.model.PayloadKomLap
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Every field defaults to null, so the class also has a no-argument constructor.
 */
@Instrumented
data class PayloadKomLapModel(
    val agentId: String? = null,
    val areaName: String? = null,
    val branchId: Int? = null,
    val expiredDateTime: String? = null,
    val fieldCommitteeId: Int? = null,
    val actualLocation: LocationData? = null,
    val numberParticipantKomite: Int? = null,
    val sendAt: String? = null,
    val socializationId: Int? = null,
    val photoPath: String? = null,
    val participants: List<ParticipantKomLapModel>? = null
) {
    /**
     * The areaName parameter shadows the property, so the caller's value is used, empty if
     * omitted. Other nulls become empty strings, zero or empty lists.
     */
    fun toDomain(areaName: String? = null): PayloadKomLap =
        PayloadKomLap(
            agentId = agentId.orEmpty(),
            areaName = areaName.orEmpty(),
            branchId = branchId.toIntOrZero(),
            expiredDateTime = expiredDateTime.orEmpty(),
            fieldCommitteeId = fieldCommitteeId.toIntOrZero(),
            actualLocation = LocationData(
                latitude = actualLocation?.latitude.toDoubleOrZero(),
                longitude = actualLocation?.longitude.toDoubleOrZero()
            ),
            numberParticipantKomite = numberParticipantKomite.toIntOrZero(),
            sendAt = sendAt.orEmpty(),
            socializationId = socializationId.toIntOrZero(),
            participants = participants.orEmpty().map { it.toDomain() },
            photoPath = photoPath.orEmpty()
        )
}
