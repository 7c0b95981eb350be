/*
 * Builds the participant list for a visit task. It fetches working participants from Firestore and
 * seeds the task payload with them, then looks up each participant's active loans to derive a bill
 * state and payment amount. It publishes the combined list to state in one update. The optional
 * save callback runs only after a successful load.
 */
package com.elnera.majelisVisitPublic.ui.main

import arrow.core.Either
import com.elnera.borrowerGroup.domain.usecase.GetModalLoanByCustomerNumberUseCaseParam
import com.elnera.common.extensions.isNonZero
import com.elnera.majelisVisitPublic.data.local.enums.MetaBillState
import com.elnera.majelisVisitPublic.domain.usecase.GetMvWorkingParticipantFirestoreUseCaseParam
import com.elnera.majelisVisitPublic.domain.usecase.InitializeMvPayloadFirestoreUseCaseParam
import com.elnera.majelisVisitPublic.helper.calculatePaymentAmount
import com.elnera.majelisVisitPublic.helper.distinctBills
import com.elnera.majelisVisitPublic.helper.resolveBillState
import com.elnera.superapppublic.data.local.enums.LoanStage
import com.elnera.superapppublic.domain.model.BillDomain
import timber.log.Timber

internal suspend fun MajelisVisitMainViewModel.loadParticipantsFromFirestore(actionSave: (() -> Unit)?) {
    // The spinner is shown only when no save callback is given, but the success path clears
    // isLoading either way.
    if (actionSave == null) {
        setState { copy(isLoading = true) }
    }

    // Fetch working participants from Firestore
    val result = getMvWorkingParticipantFirestoreUseCase(
        GetMvWorkingParticipantFirestoreUseCaseParam(state.taskId)
    )

    // On failure the participant list is left unchanged and actionSave is never invoked.
    if (result is Either.Left) {
        Timber.e("Got Error at load Participants Firestore ${result.value.message}")
        setState { copy(isLoading = false) }
        return
    }

    // The Left case returned above, so this cast cannot fail.
    result as Either.Right
    val participants = result.value

    // Initialize payload in Firestore when there are participants
    if (participants.isNotEmpty()) {
        val initResult = initializeMvPayloadFirestoreUseCase(
            InitializeMvPayloadFirestoreUseCaseParam(
                taskId = state.taskId,
                participants = participants
            )
        )
        // A payload initialization failure is only logged, and participant loading continues
        // regardless.
        if (initResult is Either.Right) {
            Timber.d("Initialized payload for task ${state.taskId}")
        } else {
            Timber.e("Error initializing payload: ${(initResult as Either.Left).value.message}")
        }
    }

    val listOfData = mutableListOf<MajelisVisitMainAdapterParam>()

    // Each participant is looked up in sequence with one loan query apiece, and a null customer
    // number is sent as an empty string.
    participants.forEach { participant ->
        var amount = 0.0
        // These defaults, 0.0 and null, are kept when the loan lookup fails.
        var metaBillState: MetaBillState? = null

        // Get loan information to fill bill state and payment amount
        val loanResult = getLoanModalLoanByCustomerNumberUseCase(
            GetModalLoanByCustomerNumberUseCaseParam(
                customerNumber = participant.customerNumber.orEmpty(),
                states = LoanStage.ACTIVE.values
            )
        )

        if (loanResult is Either.Right) {
            val listOfLoans = loanResult.value

            // Flatten all bills from all loans
            val allBills = mutableListOf<BillDomain>()
            // A loan whose bills list is null adds nothing.
            listOfLoans.forEach { loan ->
                loan.bills?.let { allBills.addAll(it) }
            }

            // Distinct bills
            val distinctBill = allBills.distinctBills()

            // Get bill state
            metaBillState = distinctBill.resolveBillState()

            // Calculate payment amount
            if (listOfLoans.size.isNonZero()) {
                // This runs only when at least one loan came back. With zero loans the amount
                // stays 0.0, although a bill state is still resolved from the empty list.
                amount = distinctBill.calculatePaymentAmount()
            }
        } else {
            // The participant is still added below, with the default amount and bill state.
            Timber.e("Got Error at get Loan by Customer Number: ${(loanResult as Either.Left).value.message}")
        }

        listOfData.add(
            MajelisVisitMainAdapterParam(
                data = participant,
                paymentAmount = amount,
                billState = metaBillState
            )
        )
    }

    // The participant list is replaced, not merged. actionSave runs after this update, so the
    // callback sees the new list.
    setState { copy(participants = listOfData, isLoading = false) }
    actionSave?.invoke()
}
