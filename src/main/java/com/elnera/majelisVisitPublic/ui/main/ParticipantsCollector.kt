/*
 * Turns each emitted list of participants into adapter rows. For each participant it fetches loans
 * in the ACTIVE loan stage by customer number, gathers their bills, and derives a bill state and a
 * total. The rows replace the state's participants and clear isLoading, and then the optional
 * onComplete callback runs.
 */
package com.elnera.majelisVisitPublic.ui.main

import arrow.core.Either
import com.elnera.borrowerGroup.domain.usecase.GetModalLoanByCustomerNumberUseCaseParam
import com.elnera.common.extensions.isNonZero
import com.elnera.majelisVisitPublic.data.local.enums.MetaBillState
import com.elnera.majelisVisitPublic.domain.model.MvParticipantWorkingDomain
import com.elnera.majelisVisitPublic.helper.calculateBillAmount
import com.elnera.majelisVisitPublic.helper.toBillDomains
import com.elnera.majelisVisitPublic.helper.toMetaBillState
import com.elnera.superapppublic.data.local.enums.LoanStage
import com.elnera.superapppublic.domain.model.BillDomain
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class ParticipantsCollector(
    private val viewModel: MajelisVisitMainViewModel,
    private val onComplete: (() -> Unit)?
) : FlowCollector<List<MvParticipantWorkingDomain>> {
    override suspend fun emit(value: List<MvParticipantWorkingDomain>) {
        val loaded = loadParticipantItems(value)
        viewModel.setState { withParticipants(loaded, this) }
        // Called once per emission, after setState has been called for that list.
        onComplete?.invoke()
    }

    /**
     * Loans are fetched one participant at a time in list order, so the rows keep the order of the
     * emitted list.
     */
    private suspend fun loadParticipantItems(
        participantDomain: List<MvParticipantWorkingDomain>
    ): List<MajelisVisitMainAdapterParam> = mutableListOf<MajelisVisitMainAdapterParam>().also {
        participantDomain.forEach { p ->
            var billState: MetaBillState? = null
            var totalBill = 0.0
            // A null customer number becomes an empty string, so the lookup still runs and the
            // participant is not skipped.
            val loanParam = GetModalLoanByCustomerNumberUseCaseParam(
                p.customerNumber ?: "", LoanStage.ACTIVE.values
            )
            val loanResult = viewModel.getLoanModalLoanByCustomerNumberUseCase.invoke(loanParam)
            when (loanResult) {
                is Either.Right -> {
                    val loans = loanResult.value
                    val bills: MutableList<BillDomain> = arrayListOf()
                    loans.forEach { bills.addAll(it.bills.orEmpty()) }
                    val billsWorking = bills.toBillDomains()
                    billState = billsWorking.toMetaBillState()
                    // With no loans, totalBill stays 0.0, while billState is still taken from the
                    // empty bill list.
                    if (loans.size.isNonZero()) totalBill = billsWorking.calculateBillAmount()
                }
                is Either.Left -> Timber.e("Got Error at get Loan by Customer Number: ${loanResult.value.message}")
            }
            // A participant whose loan lookup failed is still added, with totalBill 0.0 and a null
            // billState.
            it.add(MajelisVisitMainAdapterParam(p, totalBill, billState))
        }
    }

    private fun withParticipants(
        loaded: List<MajelisVisitMainAdapterParam>,
        state: MajelisVisitMainViewModel.ViewState
    ) = state.copy(participants = loaded, isLoading = false)
}
