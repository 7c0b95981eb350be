/*
 * Marks the check-in screen as loading by copying the current view state with isLoading set to
 * true, which the get-check-in handler sets back to false.
 */
package com.elnera.homevisit.presentation.checkin

import com.elnera.homevisit.domain.model.HomeVisitCheckIn
import kotlinx.coroutines.flow.FlowCollector

internal class HomeVisitCheckInGetCheckInCollector(
    private val viewModel: HomeVisitCheckInViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<HomeVisitCheckIn?>) {
        viewModel.setState { showLoading() }
    }

    private fun HomeVisitCheckInViewModel.ViewState.showLoading(
    ) = copy(isLoading = true)
}
