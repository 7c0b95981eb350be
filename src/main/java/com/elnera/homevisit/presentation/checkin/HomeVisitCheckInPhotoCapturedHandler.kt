/*
 * Handles a captured photo. It builds a location from the event's coordinates, puts it in the view
 * state, writes it to the local task record and to Firestore, and then uploads the photo file.
 * Both location writes run in order, and their failures are only logged, so the upload still runs.
 */
package com.elnera.homevisit.presentation.checkin

import arrow.core.Either
import com.elnera.common.connection.model.LocationData
import com.elnera.common.extensions.toIntOrZero
import com.elnera.homevisit.domain.usecase.UpdateActualLocationHomeVisitTaskUseCaseParam
import com.elnera.homevisit.domain.usecase.UpdateHvActualLocationFirestoreUseCaseParam
import timber.log.Timber

internal class HomeVisitCheckInPhotoCapturedHandler(
    private val event: HomeVisitCheckInViewModel.ViewEvent.OnPhotoCaptured,
    private val viewModel: HomeVisitCheckInViewModel
) {
    suspend fun handle() {
        // A location is built only when both latitude and longitude are present; otherwise null is
        // stored, which replaces any earlier captured location.
        val capturedLocation = if (event.latitude != null && event.longitude != null) {
            LocationData(event.latitude, event.longitude, event.locationName)
        } else {
            null
        }
        viewModel.setState { applyLocation(capturedLocation) }

        // Update actual location in task record immediately as soon as location is captured.
        if (capturedLocation != null) {
            when (val result = viewModel.updateActualLocationHomeVisitTaskUseCase.invoke(
                UpdateActualLocationHomeVisitTaskUseCaseParam(
                    taskId = viewModel.taskIdLiveData.value.toIntOrZero(),
                    actualLocation = capturedLocation,
                    false,
                )
            )) {
                is Either.Right -> Unit
                is Either.Left -> Timber.w("onPhotoCaptured: local location update failed: ${result.value.message}")
            }

            // Runs after the local write whatever its result, so a local failure does not stop the
            // Firestore update.
            when (val fsResult = viewModel.updateHvActualLocationFirestoreUseCase.invoke(
                UpdateHvActualLocationFirestoreUseCaseParam(
                    taskId = viewModel.taskIdLiveData.value.toIntOrZero(),
                    locationData = capturedLocation,
                )
            )) {
                is Either.Right -> Unit
                is Either.Left -> Timber.w("onPhotoCaptured: Firestore location update failed: ${fsResult.value.message}")
            }
        }

        // Runs even when there are no coordinates, so the photo is uploaded without any location
        // writes.
        viewModel.uploadFile(event.filePath, event.datetime)
    }

    private fun HomeVisitCheckInViewModel.ViewState.applyLocation(
        capturedLocation: LocationData?
    ) = copy(capturedLocation = capturedLocation)
}
