/*
 * Applies the result of a location lookup to the screen state, logging a failure and storing a
 * successful location while clearing isLocationLoading.
 */
package com.elnera.repayment.ui.main

import arrow.core.Either
import com.elnera.common.connection.model.LocationData
import com.elnera.common.utils.SuperAppFailure
import com.elnera.repayment.ui.main.RepaymentMainViewModel.ViewState
import timber.log.Timber

internal class GetActualLocationCollector(private val viewModel: RepaymentMainViewModel)
{
    suspend operator fun invoke(result: Either<SuperAppFailure, LocationData>)
    {
        // A failure only logs, so isLocationLoading and any earlier actualLocation stay as they
        // were.
        result.fold(
            ifLeft = { Timber.e(it.message) },
            ifRight = { location -> viewModel.setState { withLocation(location, this) } }
        )
    }

    private fun withLocation(locationData: LocationData, oldState: ViewState): ViewState
    {
        return oldState.copy(
            actualLocation = locationData,
            isLocationLoading = false
        )
    }

}
