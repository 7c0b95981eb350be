/*
 * Stores each expected installment total from a flow as totalInstallmentShouldBe and clears
 * isLoading, following the same pattern as the paid-installment collector.
 */
package com.elnera.repayment.ui.main

import com.elnera.repayment.ui.main.RepaymentMainViewModel.ViewState
import kotlinx.coroutines.flow.FlowCollector

internal class TotalInstallmentCollector(private val viewModel: RepaymentMainViewModel): FlowCollector<Int?>
{
    override suspend fun emit(value: Int?)
    {
        return updateTotalInstallment(value)
    }

    private suspend fun updateTotalInstallment(total: Int?)
    {
        // A null total is stored as null while loading still ends.
        viewModel.setState(withTotalInstallment(total, viewModel.state))
    }

    private fun withTotalInstallment(total: Int? , oldState: ViewState): ViewState
    {
        return oldState.copy(
            isLoading = false,
            totalInstallmentShouldBe = total
        )
    }
}
