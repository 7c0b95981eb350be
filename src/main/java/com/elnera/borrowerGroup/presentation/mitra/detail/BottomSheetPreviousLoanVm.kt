/*
 * Loads the detail for a previous-loan bottom sheet and exposes it as ViewState plus one-shot
 * failure effects. Init stores the loan id, customer number and product type, then fetches;
 * Refresh fetches again with whatever is stored. getDetail picks one of two use cases by product
 * type, fills loan or data on success, and emits ShowFailure on failure, raising isLoading before
 * each fetch and lowering it in both outcomes.
 */
package com.elnera.borrowerGroup.presentation.mitra.detail

import androidx.lifecycle.viewModelScope
import com.elnera.borrowerGroup.domain.model.DetailMitraDomain
import com.elnera.borrowerGroup.domain.usecase.GetDetailMitraUseCase
import com.elnera.borrowerGroup.domain.usecase.GetDetailMitraUseCaseParam
import com.elnera.borrowerGroup.domain.usecase.GetLoanByIdUseCase
import com.elnera.common.base.BaseStateEffectViewModel
import com.elnera.common.base.BaseViewEffect
import com.elnera.common.base.BaseViewState
import com.elnera.superapppublic.data.local.enums.ProductType
import com.elnera.superapppublic.domain.model.LoanDomain
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Instrumented
class BottomSheetPreviousLoanVm(
    private val getDetailMitraUseCase: GetDetailMitraUseCase,
    private val getLoanByIdUseCase: GetLoanByIdUseCase
) :
    BaseStateEffectViewModel<BottomSheetPreviousLoanVm.ViewState, BottomSheetPreviousLoanVm.ViewEffect>(
        ViewState()
    ) {

    /**
     * Each fetch writes only one of data and loan, chosen by productType; the defaults apply until
     * Init arrives.
     */
    data class ViewState(
        val isLoading: Boolean = false,
        val data: DetailMitraDomain? = null,
        val loan: LoanDomain? = null,
        val loanId: String = "",
        val customerNumber: String? = null,
        val productType: ProductType = ProductType.GL
    ) : BaseViewState

    sealed interface ViewEvent {
        data class Init(
            val loanId: String,
            val customerNumber: String,
            val productType: ProductType
        ) : ViewEvent

        /**
         * Re-runs the fetch with the params already in state; if sent before Init, the defaults
         * send productType GL down the customer-number path with an empty number.
         */
        data object Refresh : ViewEvent
    }

    sealed interface ViewEffect : BaseViewEffect {
        data class ShowFailure(val message: String) : ViewEffect
    }

    private fun ViewState.withLoading() = copy(isLoading = true)
    private fun ViewState.withInitParams(
        loanId: String,
        customerNumber: String,
        productType: ProductType
    ) = copy(loanId = loanId, customerNumber = customerNumber, productType = productType)

    /**
     * Reads its params from state when the coroutine starts, so they must already be stored; a
     * null customerNumber is sent as an empty string.
     */
    private fun getDetail() {
        setState { withLoading() }
        viewModelScope.launch {
            val loanId = state.loanId
            val customerNumber = state.customerNumber ?: ""
            // MODAL products are looked up by loan id, the rest by customer number
            if (state.productType == ProductType.MODAL) {
                // For MODAL the loan id string must parse as an Int, e.g. "42" becomes 42; the
                // first fold branch handles failure and the second stores the loan.
                getLoanByIdUseCase(loanId.toInt()).fold(
                    {
                        // Each branch waits 300 ms before clearing isLoading, so the loading state
                        // lasts at least that long after the result arrives.
                        delay(300)
                        setState { copy(isLoading = false) }
                        setEffect { ViewEffect.ShowFailure(it.message) }
                    },
                    {
                        delay(300)
                        setState { copy(isLoading = false, loan = it) }
                    }
                )
            } else {
                getDetailMitraUseCase(
                    GetDetailMitraUseCaseParam(customerNumber, state.productType)
                ).fold(
                    {
                        delay(300)
                        setState { copy(isLoading = false) }
                        setEffect { ViewEffect.ShowFailure(it.message) }
                    },
                    {
                        delay(300)
                        setState { copy(isLoading = false, data = it) }
                    }
                )
            }
        }
    }

    private fun initialize(loanId: String, customerNumber: String, productType: ProductType) {
        // The params go into state before getDetail runs, so the fetch sees them.
        setState { withInitParams(loanId, customerNumber, productType) }
        getDetail()
    }

    fun handleEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.Init -> initialize(event.loanId, event.customerNumber, event.productType)
            ViewEvent.Refresh -> getDetail()
        }
    }

}
