/*
 * Stores each list of repayment borrowers emitted by a flow as the screen's participants and
 * clears isLoading.
 */
package com.elnera.repayment.ui.main

import com.elnera.repayment.domain.model.RepaymentBorrowerDomain
import com.elnera.repayment.ui.main.RepaymentMainViewModel.ViewState
import kotlinx.coroutines.flow.FlowCollector

internal class RepaymentBorrowersCollector(
    private val viewModel: RepaymentMainViewModel
) : FlowCollector<List<RepaymentBorrowerDomain>>
{
    override suspend fun emit(value: List<RepaymentBorrowerDomain>)
    {
        return updateBorrowers(value)
    }

    private suspend fun updateBorrowers(domains: List<RepaymentBorrowerDomain>)
    {
        // Uses the lambda form of setState, building the copy from the state given as receiver.
        viewModel.setState { withBorrowers(domains, this) }
    }

    private fun withBorrowers(domains: List<RepaymentBorrowerDomain>, oldState: ViewState)
            : ViewState
    {
        // The whole list replaces participants; an empty emission leaves an empty list, not the
        // previous one.
        return oldState.copy(isLoading = false, participants = domains)
    }
}
