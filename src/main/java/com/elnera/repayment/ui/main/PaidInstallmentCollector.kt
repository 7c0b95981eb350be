/*
 * Stores each paid-installment total from a flow as sumPaidInstallment and clears isLoading,
 * building the new state from the current one.
 */
package com.elnera.repayment.ui.main

import com.elnera.repayment.ui.main.RepaymentMainViewModel.ViewState
import kotlinx.coroutines.flow.FlowCollector

internal class PaidInstallmentCollector(private val viewModel: RepaymentMainViewModel): FlowCollector<Int?>
{
    override suspend fun emit(value: Int?)
    {
        return updatePaidInstallment(value)
    }

    private suspend fun updatePaidInstallment(total: Int?)
    {
        viewModel.setState(withPaidInstallment(total, viewModel.state))
    }

    /**
     * A null total is stored as null, so the state can hold no sum while no longer loading.
     */
    private fun withPaidInstallment(total: Int? , oldState: ViewState): ViewState
    {
        return oldState.copy(
            isLoading = false,
            sumPaidInstallment = total
        )
    }
}
