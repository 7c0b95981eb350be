/*
 * Loads a paginated list of cash-handling repayments for one agent code and exposes it as a
 * ViewState. processEvent is the entry point. LoadData stores the code, cancels any running load,
 * resets the list and fetches the first page. LoadMore fetches the next page from the stored
 * cursor. Both paths run through getCashHandingRepaymentByAgent, which appends rows, derives an
 * overdue flag and writes state through withRepayments or withError. The single loadJob field
 * keeps at most one fetch in flight.
 */
package com.elnera.repayment.ui.modal_cash.list_bp

import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.elnera.common.base.BaseMetaPaginationResponse
import com.elnera.common.base.BaseStateViewModel
import com.elnera.common.base.BaseViewState
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.utils.SuperAppFailure
import com.elnera.repayment.data.remote.model.response.CashHandlingRepayment
import com.elnera.repayment.data.remote.model.response.CashRepaymentsResponse
import com.elnera.repayment.domain.usecase.GetCashHandlingRepaymentByAgentUseCase
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.mapper.UrlMapperHelper
import com.newrelic.agent.android.instrumentation.Instrumented
import java.time.LocalDateTime
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import timber.log.Timber

@Instrumented
class ModalCashHandlingTransactionListViewModel(
    private val getCashHandlingRepaymentByAgentUseCase: GetCashHandlingRepaymentByAgentUseCase,
    private val configManager: ConfigManager,
) : BaseStateViewModel<ModalCashHandlingTransactionListViewModel.ViewState>(ViewState()) {
    /**
     * Set only by LoadData. LoadMore reuses it and sends an empty string if it is still null.
     */
    var agentCode: String? = null
        private set

    /**
     * LoadData cancels this job before starting its own. LoadMore does nothing while it is active.
     */
    private var loadJob: Job? = null

    private fun onLoadMore() {
        // An empty cursor is the initial value and is also stored when the response meta has no
        // next cursor, so it ends paging.
        if (state.nextCursor == "") return
        if (loadJob?.isActive == true) return

        loadJob = viewModelScope.launch {
            val param = GetCashHandlingRepaymentByAgentUseCase.Param(
                state = agentCode ?: "",
                nextCursor = state.nextCursor,
                page = state.curretPage + 1,
            )
            getCashHandingRepaymentByAgent(param, true)
        }
    }

    private suspend fun getCashHandingRepaymentByAgent(param: GetCashHandlingRepaymentByAgentUseCase.Param, isLoadMore: Boolean = false) {
        val result = getCashHandlingRepaymentByAgentUseCase(param)
        // If LoadData cancelled this job during the request, this throws and the stale page never
        // reaches state.
        currentCoroutineContext().ensureActive()
        result.fold(
            {
                Timber.w("Failed to get cash handling summary isLoadMore:$isLoadMore: ${it.message}")
                // A failed load-more keeps the rows already shown and is only logged.
                if (!isLoadMore) {
                    setState { withError(it) }
                }
            },
            { response ->
                val currentRepaymentList = state.listRepayment?.toMutableList()
                currentRepaymentList?.addAll(response.data?.repayments ?: emptyList())
                // Overdue once the first repayment's presettlement date has passed
                var isOverDue = false
                try {
                    // This reads the response just received. An empty list leaves isOverDue false.
                    val datePresettlement = response.data?.repayments?.firstOrNull()?.presettlementDate
                    val dateTime = if (datePresettlement != null) {
                        try {
                            LocalDateTime.parse(datePresettlement)
                        } catch (e: Exception) {
                            Timber.e(e, "Failed to parse presettlementDate: $datePresettlement")
                            // A missing or unparsable date leaves isOverDue false instead
                            // of failing the update.
                            null
                        }
                    } else {
                        null
                    }
                    val now = LocalDateTime.now()
                    // isAfter is strict, so a date equal to now does not count as overdue.
                    isOverDue = dateTime != null && now.isAfter(dateTime)
                } catch (_: Exception) {
                }
                setState { withRepayments(response, currentRepaymentList, isOverDue) }
            },
        )
    }

    fun processEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.LoadData -> {
                this.agentCode = event.type
                // Cancelling first makes an in-flight fetch for the previous code discard its
                // result.
                loadJob?.cancel()
                loadJob = viewModelScope.launch {
                    agentCode?.let {
                        setState {
                            // Only the loading flag, the error and the rows are reset here. data,
                            // the cursor and the page keep their old values until the response
                            // arrives.
                            state.copy(
                                isLoading = true,
                                onError = ViewState.ErrorData(),
                                listRepayment = emptyList(),
                            )
                        }
                        // Only the agent code is passed, so the first page uses Param's defaults
                        // for cursor and page.
                        val param = GetCashHandlingRepaymentByAgentUseCase.Param(state = it)
                        getCashHandingRepaymentByAgent(param)
                    }
                }
            }
            is ViewEvent.LoadMore -> {
                onLoadMore()
            }
        }
    }

    /**
     * curretPage, totalCount and nextCursor mirror the last successful response's meta.
     */
    data class ViewState(
        val isLoading: Boolean = false,
        val onError: ErrorData = ErrorData(),
        val data: CashRepaymentsResponse? = null,
        val listRepayment: List<CashHandlingRepayment>? = null,
        val curretPage: Int = 1,
        val totalCount: Int = 0,
        val nextCursor: String = "",
        val isOverDue: Boolean = false,
    ) : BaseViewState {
        @Instrumented
        data class ErrorData(val isError: Boolean = false, val code: Int? = null, val message: String = "")
    }

    /**
     * Clears data but keeps the current rows and the paging fields.
     */
    private fun withError(failure: SuperAppFailure) = state.copy(
        isLoading = false,
        onError = ViewState.ErrorData(
            isError = true,
            code = failure.code,
            message = failure.message,
        ),
        data = null,
    )

    private fun withRepayments(response: BaseMetaPaginationResponse<CashRepaymentsResponse>, currentRepaymentList: MutableList<CashHandlingRepayment>?, isOverDue: Boolean): ViewState {
        val errorData = ViewState.ErrorData()
        val data = response.data
        // Every row, including rows from earlier pages, has its customerPhoto passed through
        // convertToSignedUrl again on each page.
        val configuredRepayments = currentRepaymentList?.map {
            it.copy(customerPhoto = UrlMapperHelper(configManager).convertToSignedUrl(it.customerPhoto))
        }
        val page = response.meta.page.toIntOrZero()
        val totalCount = response.meta.totalCount.toIntOrZero()
        // A null cursor becomes an empty string, which stops further LoadMore calls.
        val nextCursor = response.meta.nextCursor ?: ""
        return state.copy(
            isLoading = false,
            onError = errorData,
            data = data,
            listRepayment = configuredRepayments,
            curretPage = page,
            totalCount = totalCount,
            nextCursor = nextCursor,
            isOverDue = isOverDue,
        )
    }

    sealed class ViewEvent {
        @Instrumented
        data class LoadData(val type: String) : ViewEvent()
        data object LoadMore : ViewEvent()
    }
}
