/*
 * Raises isLocationLoading on a copy of the screen state; GetActualLocationCollector lowers the
 * flag again once a location arrives.
 */
package com.elnera.repayment.ui.main

import arrow.core.Either
import com.elnera.common.connection.model.LocationData
import com.elnera.common.utils.SuperAppFailure
import com.elnera.repayment.ui.main.RepaymentMainViewModel.ViewState
import kotlinx.coroutines.flow.FlowCollector

internal class GetActualLocationLoading(private val viewModel: RepaymentMainViewModel)
{
    suspend operator fun invoke(
        action: FlowCollector<Either<SuperAppFailure, LocationData>>
    ) {
        // Only the flag changes; the location already in the state stays in place while loading.
        viewModel.setState { withLoadingState(this) }
    }

    private fun withLoadingState(oldState: ViewState): ViewState
    {
        return oldState.copy(isLocationLoading = true)
    }

}
