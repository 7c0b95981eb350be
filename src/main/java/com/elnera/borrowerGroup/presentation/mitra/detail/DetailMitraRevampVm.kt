/*
 * ViewModel for a detail screen that loads one customer's data from several use cases into a
 * single ViewState and reports detail failures as a one-off ShowFailure effect. The role of the
 * logged-in user is loaded at construction. An Init event must come first: it stores the loan id,
 * customer number and product type, and every loader then reads them from state. The detail call
 * always runs. For MODAL products the bill meta and the loan list also load, and a successful
 * detail load goes on to fetch the DPD. All loaders share one isLoading flag.
 */
package com.elnera.borrowerGroup.presentation.mitra.detail

import androidx.lifecycle.viewModelScope
import com.elnera.analytics.tracker.status.MitraPageStatusEventTracker
import com.elnera.borrowerGroup.domain.model.DetailMitraDomain
import com.elnera.borrowerGroup.domain.usecase.GetDetailMitraUseCase
import com.elnera.borrowerGroup.domain.usecase.GetDetailMitraUseCaseParam
import com.elnera.borrowerGroup.domain.usecase.GetMetaBillUseCase
import com.elnera.borrowerGroup.domain.usecase.GetMetaBillUseCaseParam
import com.elnera.borrowerGroup.domain.usecase.GetModalLoanByCustomerNumberUseCase
import com.elnera.borrowerGroup.domain.usecase.GetModalLoanByCustomerNumberUseCaseParam
import com.elnera.common.base.BaseStateEffectViewModel
import com.elnera.common.base.BaseViewEffect
import com.elnera.common.base.BaseViewState
import com.elnera.superapppublic.data.local.entity.UserRoleType
import com.elnera.superapppublic.data.local.entity.roleType
import com.elnera.superapppublic.data.local.enums.ProductType
import com.elnera.superapppublic.domain.model.LoanDomain
import com.elnera.superapppublic.domain.usecase.GetCurrentUserLoginUseCase
import com.elnera.superapppublic.domain.usecase.GetLoanDpdByCustomerNumberUseCase
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.launch
import timber.log.Timber

class DetailMitraRevampVm(
    private val detailMitraUseCase: GetDetailMitraUseCase,
    private val currentUserLoginUseCase: GetCurrentUserLoginUseCase,
    private val mitraPageStatusEventTracker: MitraPageStatusEventTracker,
    private val metaBillUseCase: GetMetaBillUseCase,
    private val modalLoanByCustomerNumberUseCase: GetModalLoanByCustomerNumberUseCase,
    private val loanDpdByCustomerNumberUseCase: GetLoanDpdByCustomerNumberUseCase
) : BaseStateEffectViewModel<DetailMitraRevampVm.ViewState, DetailMitraRevampVm.ViewEffect>(
    initialState = ViewState()
) {

    /**
     * Runs at construction, so the role lookup starts before any Init event arrives; until it
     * finishes the role stays at its default of BP.
     */
    init {
        setRole()
    }

    /**
     * The defaults (loanId 0, null customerNumber, GL product) hold until Init replaces them. Each
     * loader fills only its own fields.
     */
    data class ViewState(
        val isLoading: Boolean = false,
        val data: DetailMitraDomain? = null,
        val loanId: Int = 0,
        val loans: List<LoanDomain> = listOf(),
        val customerNumber: String? = null,
        val productType: ProductType = ProductType.GL,
        val role: UserRoleType = UserRoleType.BP,
        val scheduleAutoDebit: String? = null,
        val dpd: Int? = null
    ) : BaseViewState

    sealed interface ViewEffect : BaseViewEffect {
        data class ShowFailure(val message: String) : ViewEffect
    }

    sealed interface ViewEvent {
        data class Init(
            val loanId: Int,
            val customerNumber: String,
            val productType: ProductType
        ) : ViewEvent

        data object Refresh : ViewEvent
    }

    /**
     * This setter and the next two all set the same isLoading flag. Each loader clears it when its
     * own request completes, whether it succeeds or fails.
     */
    private fun setIsLoadingDetailData() = setState {
        copy(isLoading = true)
    }

    private fun setIsLoadingLoanData() = setState {
        copy(isLoading = true)
    }

    private fun setIsLoadingMetaData() = setState {
        copy(isLoading = true)
    }

    /**
     * Asks for the DPD of the customer's loans, limited to the three listed statuses. A success
     * stores it in dpd. A failure is only logged, so dpd keeps its previous value, which is null
     * until the first success.
     */
    private fun getLoanAndCalculateDpd(customerNumber: String) {
        viewModelScope.launch {
            val statuses = listOf(
                "ACTIVE",
                "ACTIVE IN ARREARS",
                "RESTRUCTURING"
            )
            val params = GetLoanDpdByCustomerNumberUseCase.Param(
                customerNumber,
                statuses
            )

            loanDpdByCustomerNumberUseCase.invoke(params).fold(
                ifRight = {
                    setState { copy(dpd = it) }
                },
                ifLeft = {
                    Timber.e("Got Error at get Loan DPD by Customer Number: ${it.message}")
                }
            )
        }
    }

    /**
     * Reads the customer number and product type from state when the coroutine runs. Before Init
     * this means an empty id and GL. Both outcomes are sent to the status tracker, and a failure
     * also clears isLoading and emits ShowFailure with the error message.
     */
    private fun fetchDetail() = setIsLoadingDetailData().run {
        viewModelScope.launch {
            detailMitraUseCase(
                GetDetailMitraUseCaseParam(
                    id = state.customerNumber ?: "",
                    productType = state.productType
                )
            ).fold(
                ifLeft = {
                    mitraPageStatusEventTracker.trackStatus(
                        flow = MitraPageStatusEventTracker.FlowParam.DETAIL_MITRA,
                        success = false,
                        reason = it.message
                    )
                    setState { copy(isLoading = false) }
                    setEffect {
                        ViewEffect.ShowFailure(
                            message = it.message
                        )
                    }
                },
                ifRight = {
                    mitraPageStatusEventTracker.trackStatus(
                        flow = MitraPageStatusEventTracker.FlowParam.DETAIL_MITRA,
                        success = true
                    )
                    setState {
                        copy(
                            isLoading = false,
                            data = it
                        )
                    }
                    val customerNumber = state.customerNumber
                    if (state.productType == ProductType.MODAL && !customerNumber.isNullOrEmpty()) {
                        getLoanAndCalculateDpd(customerNumber)
                    }
                }
            )
        }
    }

    /**
     * isLoading is set before the customer-number check runs. A null or empty number makes the
     * coroutine return without calling the use case.
     */
    private fun getMetaBill() = setIsLoadingMetaData().run {
        viewModelScope.launch {
            val customerNumber = state.customerNumber
            if (customerNumber.isNullOrEmpty()) return@launch
            metaBillUseCase(GetMetaBillUseCaseParam(customerNumber))
                .fold(
                    ifLeft = {
                        setState {
                            copy(
                                isLoading = false
                            )
                        }
                    },
                    ifRight = {
                        // An empty schedule is kept as is; only a non-empty one is formatted
                        val autoDebitDate = it.billProjection?.scheduledAt?.let { scheduledDate ->
                            if (scheduledDate.isNotEmpty()) {
                                // The scheduled value must be a zoned ISO-8601 date-time for
                                // ZonedDateTime.parse. It is rendered as full weekday, two-digit
                                // day, full month name and year, with Indonesian names from the
                                // id-ID locale.
                                ZonedDateTime.parse(scheduledDate)
                                    .format(DateTimeFormatter.ofPattern("EEEE, dd MMMM yyyy", Locale("id", "ID")))
                            } else {
                                scheduledDate
                            }
                        }
                        setState {
                            copy(
                                isLoading = false,
                                scheduleAutoDebit = autoDebitDate
                            )
                        }
                    }
                )
        }
    }

    private fun getLoanByCustomerNumber() = setIsLoadingLoanData().run {
        viewModelScope.launch {
            if (state.customerNumber.isNullOrEmpty()) return@launch
            // The non-null assertion relies on the emptiness check on the line above, which reads
            // the same state field.
            val params = GetModalLoanByCustomerNumberUseCaseParam(state.customerNumber!!)
            // A success replaces the whole loans list. A failure keeps the old list and only
            // clears isLoading.
            modalLoanByCustomerNumberUseCase(params)
                .fold(
                    ifLeft = {
                        setState {
                            copy(
                                isLoading = false
                            )
                        }
                    },
                    ifRight = {
                        setState {
                            copy(
                                isLoading = false,
                                loans = it
                            )
                        }
                    }
                )
        }
    }

    /**
     * State must be updated before the loaders start, because they read the customer number and
     * product type from state rather than from these parameters. Non-MODAL products load only the
     * detail.
     */
    private fun initialize(loanID: Int, customerNumber: String, productType: ProductType) {
        setState { withInitData(loanID, customerNumber, productType) }
        fetchDetail()
        if (productType == ProductType.MODAL) {
            getMetaBill()
            getLoanByCustomerNumber()
        }
    }

    private fun setRole() {
        viewModelScope.launch {
            // A failed lookup or a missing user both fall back to the BP role.
            currentUserLoginUseCase().getOrNull().let {
                val role = it?.roleType ?: UserRoleType.BP
                setState {
                    copy(role = role)
                }
            }
        }
    }

    /**
     * Refresh reruns only the detail load, and through it the DPD fetch for MODAL. The bill meta
     * and the loan list are not reloaded.
     */
    fun onEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.Init -> {
                initialize(
                    event.loanId,
                    event.customerNumber,
                    event.productType
                )
            }

            ViewEvent.Refresh -> {
                fetchDetail()
            }
        }
    }

    companion object {
        /**
         * Copies only the three Init fields, so the role and any data already loaded stay in the
         * state.
         */
        private fun ViewState.withInitData(
            loanID: Int,
            customerNumber: String,
            productType: ProductType
        ): ViewState = copy(
            loanId = loanID,
            customerNumber = customerNumber,
            productType = productType
        )
    }
}
