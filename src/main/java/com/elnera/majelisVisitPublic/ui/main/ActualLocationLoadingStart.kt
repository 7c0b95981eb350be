/*
 * Marks the start of an actual-location lookup by setting isCheckInLoading to true in the view
 * model's state.
 */
package com.elnera.majelisVisitPublic.ui.main

import arrow.core.Either
import com.elnera.common.connection.model.LocationData
import com.elnera.common.utils.SuperAppFailure
import kotlinx.coroutines.flow.FlowCollector

internal class ActualLocationLoadingStart(private val viewModel: MajelisVisitMainViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<Either<SuperAppFailure, LocationData>>
    ) {
        // Every other field is copied unchanged; the result and error handlers set this flag back
        // to false.
        viewModel.setState { showLoading(this) }
    }

    private fun showLoading(
        state: MajelisVisitMainViewModel.ViewState
    ): MajelisVisitMainViewModel.ViewState = state.copy(isCheckInLoading = true)
}
