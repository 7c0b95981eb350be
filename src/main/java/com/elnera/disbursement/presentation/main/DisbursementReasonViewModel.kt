/*
 * Holds the loan id of the current disbursement and sends a failed-disbursement update for it.
 * handleEvent is the only entry point and sends each event to a private handler. The screen must
 * send ViewEvent.Init before OnUpdateFailedDisbursement, because the update reads the loan id that
 * Init stored.
 */
package com.elnera.disbursement.presentation.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elnera.common.base.BaseViewModel
import com.elnera.common.extensions.toIntOrZero
import com.elnera.disbursement.domain.usecase.UpdateDisbFailedUseCase
import com.elnera.disbursement.domain.usecase.UpdateDisbFailedUseCaseParam
import com.elnera.disbursementpublic.data.local.enums.DisbursementStatus
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.launch
import org.jetbrains.annotations.VisibleForTesting

@Instrumented
class DisbursementReasonViewModel(
    private val updateUseCase: UpdateDisbFailedUseCase
) : BaseViewModel() {

    // region :: Observable Variables
    private val loanIdState = MutableLiveData<Int>()
    /**
     * The same LiveData instance as loanIdState, so tests observe the real state rather than a
     * copy.
     */
    @VisibleForTesting
    val loanIdForTest = loanIdState
    // endregion

    // region :: Function Handle View Event
    fun handleEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.Init -> setLoanId(event.loanId)
            is ViewEvent.OnUpdateFailedDisbursement -> updateFailedDisbursement(event.status, event.reason, event.documentId)
        }
    }
    // endregion

    // region :: Initialization
    private fun setLoanId(loanId: Int) {
        // Setting value directly must happen on the main thread, as LiveData requires.
        loanIdState.value = loanId
    }
    // endregion

    // region :: Functional Function
    private fun updateFailedDisbursement(status: DisbursementStatus, reason: String, documentId: String) {
        // Runs in viewModelScope, so the call is cancelled when the ViewModel is cleared. The loan
        // id is read when the coroutine runs; if Init was never sent, it is null and toIntOrZero
        // decides what is sent.
        viewModelScope.launch {
            val param = UpdateDisbFailedUseCaseParam(
                loanId = loanIdState.value.toIntOrZero(),
                status = status,
                reason = reason,
                documentId = documentId
            )
            updateUseCase.invoke(param)
        }
    }
    // endregion

    @Instrumented
    sealed interface ViewEvent {

        data class Init(val loanId: Int) : ViewEvent

        data class OnUpdateFailedDisbursement(
            val status: DisbursementStatus,
            val reason: String,
            val documentId: String
        ) : ViewEvent
    }
}
