/*
 * Handles a captured photo by uploading it and then writing the capture location to the Firestore
 * task. On success the location is mirrored into state.
 */
package com.elnera.majelisVisitPublic.ui.main

import arrow.core.Either
import com.elnera.common.connection.model.LocationData
import com.elnera.majelisVisitPublic.domain.usecase.UpdateActualLocationMvFirestoreUseCaseParam
import timber.log.Timber

internal suspend fun MajelisVisitMainViewModel.uploadPhotoWithLocation(
    event: MajelisVisitMainViewModel.ViewEvent.OnPhotoCaptured
) {
    // Each coordinate falls back separately, from the event to the check-in location and then to
    // 0.0. The name always comes from the event.
    val locationData = LocationData(
        latitude = event.latitude ?: state.checkInLocation?.latitude ?: 0.0,
        longitude = event.longitude ?: state.checkInLocation?.longitude ?: 0.0,
        name = event.locationName
    )
    uploadPhoto(filePath = event.filePath, datetime = event.datetime)
    val result = updateActualLocationFirestoreUseCase(
        UpdateActualLocationMvFirestoreUseCaseParam(
            taskId = state.taskId,
            actualLocation = locationData
        )
    )
    // The check-in location in state changes only after a successful Firestore write. Failures are
    // logged.
    if (result is Either.Right) {
        setState { copy(checkInLocation = locationData) }
    } else if (result is Either.Left) {
        Timber.e("onPhotoCaptured: location update failed: ${result.value.message}")
    }
}
