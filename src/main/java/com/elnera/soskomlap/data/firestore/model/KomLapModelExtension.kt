/*
 * Turns a Firestore KomLap task into the bottom-sheet domain model, filling absent fields with
 * defaults instead of failing. The payload and the PIC list are each converted to domain once, and
 * those results feed the participant count, the actual location and picInfo.
 */
package com.elnera.soskomlap.data.firestore.model

import com.elnera.common.connection.model.LocationData
import com.elnera.common.extensions.isNullOrZero
import com.elnera.common.extensions.nonEmptyOrDash
import com.elnera.common.extensions.orPendingStatus
import com.elnera.common.extensions.toDoubleOrZero
import com.elnera.common.extensions.toIntOrZero
import com.elnera.soskomlap.data.local.domain.KomLapBottomSheetTaskDomain
import com.elnera.superapppublic.data.model.TaskFirestore

fun TaskFirestore<PayloadKomLapModel, MetaDataKomLapModel>.toKomLapBottomSheetTaskDomain(): KomLapBottomSheetTaskDomain {
    // Null when payload is missing. The participant count and latitude/longitude then pass null
    // into the OrZero helpers.
    val payloadDomain = payload?.toDomain()
    // Each PIC gets its list index. With 2 PICs and empty or null payload participants,
    // numberParticipant is 2; with 3 payload participants it is 3, whatever the PIC count.
    val picInfoDomain = metadata?.picInfo?.mapIndexed { index, it -> it.toDomain(index) }
    // isPayloadNull depends only on whether payload is missing; startTime and endTime are always empty
    // from this mapping.
    return KomLapBottomSheetTaskDomain(
        taskId = id.toIntOrZero(),
        areaName = metadata?.title.nonEmptyOrDash(),
        startDate = startDateTime ?: "",
        startTime = "",
        endTime = "",
        // Falls back to the PIC count when the payload has no participants
        numberParticipant = payloadDomain?.participants?.size.isNullOrZero()
            .let { if (it) picInfoDomain?.size else payloadDomain?.participants?.size }.toIntOrZero(),
        actualLocation = LocationData(
            latitude = payloadDomain?.actualLocation?.latitude.toDoubleOrZero(),
            longitude = payloadDomain?.actualLocation?.longitude.toDoubleOrZero(),
            null
        ),
        status = status.orPendingStatus(),
        picInfo = picInfoDomain,
        isPayloadNull = payload == null
    )
}
