/*
 * Turns each last-sync result from a flow into display text through the view model's display
 * helper and stores it as lastSync.
 */
package com.elnera.repayment.ui.main

import arrow.core.Either
import com.elnera.common.utils.SuperAppFailure
import com.elnera.repayment.ui.main.RepaymentMainViewModel.ViewState
import kotlinx.coroutines.flow.FlowCollector

internal class LastSyncCollector(private val viewModel: RepaymentMainViewModel): FlowCollector<Either<SuperAppFailure, String?>>
{
    override suspend fun emit(value: Either<SuperAppFailure, String?>)
    {
        return handleLastSync(value)
    }

    private suspend fun handleLastSync(result: Either<SuperAppFailure, String?>)
    {
        // getOrNull turns a failure into null and orEmpty turns null into an empty string, so a
        // failure and a missing timestamp reach formatLastSync the same way.
        val formattedWithTime = viewModel.displayHelperWrapper.formatLastSync(result.getOrNull().orEmpty())
        // Unlike the count collectors, this leaves isLoading untouched.
        viewModel.setState { withLastSync(formattedWithTime, this) }
    }

    private fun withLastSync(formatted: String, oldState: ViewState): ViewState
    {
        return oldState.copy(lastSync = formatted)
    }
}
