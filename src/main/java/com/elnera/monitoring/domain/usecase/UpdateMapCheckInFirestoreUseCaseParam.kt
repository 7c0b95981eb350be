/*
 * Holds the document id and the check-in values that UpdateMapCheckInFirestoreUseCase writes into
 * the payload; every field but documentId is nullable.
 */
package com.elnera.monitoring.domain.usecase

import com.elnera.common.connection.model.LocationData
import com.elnera.monitoringpublic.domain.enums.LocationType

data class UpdateMapCheckInFirestoreUseCaseParam(
    val documentId: String,
    val actualLocation: LocationData?,
    val photoClientSelfie: String?,
    val livePhotoReasonPoint: Int?,
    val livePhotoReason: String?,
    val isLocationMatched: Boolean?,
    val chosenLocation: LocationType?
)
