/*
 * Applies one location lookup result to the view model's state. A Right stores the LocationData as
 * checkInLocation; a Left logs the failure message.
 */
package com.elnera.majelisVisitPublic.ui.main

import arrow.core.Either
import com.elnera.common.connection.model.LocationData
import com.elnera.common.utils.SuperAppFailure
import timber.log.Timber

internal class ActualLocationResultHandler(private val viewModel: MajelisVisitMainViewModel) {
    suspend operator fun invoke(either: Either<SuperAppFailure, LocationData>) {
        // Both branches clear isCheckInLoading, so the check-in loading indicator is turned off
        // whichever result arrives.
        when (either) {
            is Either.Right -> viewModel.setState { withLocationData(either.value, this) }
            is Either.Left -> {
                Timber.e("Error getting actual location: ${either.value.message}")
                // On failure any earlier checkInLocation is kept, since only the loading flag is
                // changed.
                viewModel.setState { hideLoading(this) }
            }
        }
    }

    private fun withLocationData(
        data: LocationData, state: MajelisVisitMainViewModel.ViewState
    ) = state.copy(checkInLocation = data, isCheckInLoading = false)

    private fun hideLoading(
        state: MajelisVisitMainViewModel.ViewState
    ) = state.copy(isCheckInLoading = false)
}
