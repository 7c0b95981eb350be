/*
 * Handles a captured photo by building its location, uploading the file, recording the location
 * for the current task and finally storing that location in the screen state.
 */
package com.elnera.repayment.ui.main

import com.elnera.common.connection.model.LocationData
import com.elnera.repayment.ui.main.RepaymentMainViewModel.ViewEvent
import com.elnera.repayment.ui.main.RepaymentMainViewModel.ViewState

internal class PhotoCapturedHandler(
    private val event: ViewEvent.OnPhotoCaptured,
    private val viewModel: RepaymentMainViewModel,
) {
    suspend operator fun invoke() {
        // currentLocation may be null; for example, with event latitude null and a stored latitude
        // of -6.2 the new latitude is -6.2, and with both null it is 0.0.
        viewModel.state.actualLocation.let { currentLocation ->
            // Coordinates missing from the event fall back to the last known location, then to 0.0
            val newLocation = LocationData(
                latitude = event.latitude ?: currentLocation?.latitude ?: 0.0,
                longitude = event.longitude ?: currentLocation?.longitude ?: 0.0,
                name = event.locationName
            )
            // The upload starts before the location is recorded or the state changes, using the
            // event's own file path and time.
            viewModel.uploadPhotoFile(event.filePath, event.datetime)
            // taskId is read from the state at call time, so the location goes to whichever task
            // the screen currently shows.
            viewModel.repaymentMainCoordinator.updateRepaymentActualLocation(viewModel.state.taskId, newLocation)
            // The state gets the same merged location sent to the coordinator, so later captures
            // fall back to it.
            viewModel.setState { withCapturedLocation(newLocation, this) }
        }
    }

    private fun withCapturedLocation(data: LocationData, oldState: ViewState): ViewState =
        oldState.copy(actualLocation = data)

}
