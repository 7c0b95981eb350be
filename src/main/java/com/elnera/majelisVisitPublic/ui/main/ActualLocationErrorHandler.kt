/*
 * Logs an exception raised while collecting the actual-location flow and clears the check-in
 * loading flag in the view model's state.
 */
package com.elnera.majelisVisitPublic.ui.main

import arrow.core.Either
import com.elnera.common.connection.model.LocationData
import com.elnera.common.utils.SuperAppFailure
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class ActualLocationErrorHandler(private val viewModel: MajelisVisitMainViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<Either<SuperAppFailure, LocationData>>,
        e: Throwable
    ) {
        Timber.e(e, "Unexpected error collecting actual location")
        // Only isCheckInLoading is reset; checkInLocation and the other fields keep their earlier
        // values.
        viewModel.setState { hideLoading(this) }
    }

    private fun hideLoading(
        state: MajelisVisitMainViewModel.ViewState
    ): MajelisVisitMainViewModel.ViewState = state.copy(isCheckInLoading = false)
}
