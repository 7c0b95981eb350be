/*
 * Loads a branch's cash-handling repayments for a chosen type string and pages through them by
 * cursor, keeping all results in one ViewState. processEvent is the entry point: LoadData stores
 * the type, cancels any pending load-more, empties the list and fetches the first page, while
 * LoadMore fetches the next page only when a cursor remains and no load-more is already running.
 * Both paths end in getCashHandingRepaymentByBranch, which appends each page to the existing list,
 * copies the paging metadata and derives the overdue flag. Errors are surfaced only for first-page
 * loads; a failed load-more is just logged.
 */
package com.elnera.repayment.ui.modal_cash.list_am_bm

import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.elnera.common.base.BaseStateViewModel
import com.elnera.common.base.BaseViewState
import com.elnera.common.extensions.toIntOrZero
import com.elnera.repayment.data.remote.model.response.CashHandlingRepaymentByBranch
import com.elnera.repayment.data.remote.model.response.CashRepaymentsByBranchResponse
import com.elnera.repayment.domain.usecase.GetCashHandlingRepaymentByBranchUseCase
import java.time.LocalDateTime
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class ModalCashHandlingTransactionListAmBmViewModel(
    private val useCase: GetCashHandlingRepaymentByBranchUseCase
) : BaseStateViewModel<ModalCashHandlingTransactionListAmBmViewModel.ViewState>(
    initialState = ViewState()
) {
    /**
     * An empty nextCursor is what onLoadMore reads as "no further page", so it doubles as the
     * end-of-list marker.
     */
    data class ViewState(
        val isLoading: Boolean = false,
        val onError: ErrorData = ErrorData(),
        val data: CashRepaymentsByBranchResponse? = null,
        val listRepaymentByBranch: List<CashHandlingRepaymentByBranch>? = null,
        val curretPage: Int = 1,
        val totalCount: Int = 0,
        val nextCursor: String = "",
        val isOverDue: Boolean = false
    ) : BaseViewState {
        data class ErrorData(
            val isError: Boolean = false,
            val code: Int? = null,
            val message: String = ""
        )
    }

    sealed class ViewEvent {
        data class LoadData(val type: String) : ViewEvent()
        data object LoadMore : ViewEvent()
    }

    /**
     * Holds the type from the last LoadData and is reused by every load-more, so later pages stay
     * on the same type; it is null until the first LoadData.
     */
    var eventType: String? = null
        private set

    /**
     * Only load-more coroutines are kept here; first-page loads are not stored, so nothing can
     * cancel them.
     */
    private var loadMoreJob: Job? = null

    fun processEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.LoadData -> {
                eventType = event.type
                // Cancelling first stops a delayed load-more for the old type from appending its
                // page to the freshly emptied list.
                loadMoreJob?.cancel()
                viewModelScope.launch {
                    eventType?.let {
                        setState {
                            // The list is reset to an empty list rather than null because the
                            // success branch appends to a mutable copy of it; a null list would
                            // stay null.
                            state.copy(
                                isLoading = true,
                                onError = ViewState.ErrorData(isError = false),
                                listRepaymentByBranch = emptyList()
                            )
                        }

                        val param = GetCashHandlingRepaymentByBranchUseCase.Param(
                            state = it
                        )

                        getCashHandingRepaymentByBranch(param = param, isLoadMore = false)
                    }
                }
            }

            is ViewEvent.LoadMore -> {
                onLoadMore()
            }
        }
    }

    private fun onLoadMore() {
        // The isActive != true check passes when no job exists or the last one finished, so
        // repeated LoadMore events collapse into a single request.
        if (state.nextCursor != "" && loadMoreJob?.isActive != true) {
            loadMoreJob = viewModelScope.launch {
                // A LoadData arriving during this 500 ms wait cancels the job before any request
                // is sent.
                delay(500)
                val param = GetCashHandlingRepaymentByBranchUseCase.Param(
                    state = eventType ?: "",
                    page = state.curretPage + 1,
                    nextCursor = state.nextCursor
                )
                getCashHandingRepaymentByBranch(param, true)
            }
        }
    }

    private suspend fun getCashHandingRepaymentByBranch(
        param: GetCashHandlingRepaymentByBranchUseCase.Param,
        isLoadMore: Boolean
    ) {
        when (val result = useCase.invoke(param)) {
            is Either.Left -> {
                Timber.w(
                    "Failed to get cash handling summary isLoadMore:$isLoadMore: %s",
                    result.value.message
                )
                // A failed load-more leaves the loaded list, cursor and error state untouched.
                if (!isLoadMore) setState {
                    state.copy(
                        isLoading = false,
                        onError = ViewState.ErrorData(
                            isError = true,
                            code = result.value.code,
                            message = result.value.message
                        ),
                        data = null
                    )
                }
            }

            is Either.Right -> {
                setState {
                    // Each page is appended, so the first page lands in the empty list set by
                    // LoadData.
                    val list = state.listRepaymentByBranch?.toMutableList()
                    list?.addAll(result.value.data?.repayments.orEmpty())

                    // Overdue when the first repayment's presettlement date has passed;
                    // a missing or unparsable date leaves it false
                    val isOverDue = try {
                        // state.data here is still the previous response, so the overdue check
                        // reads the page from this response instead.
                        val presettlementDate =
                            result.value.data?.repayments?.firstOrNull()?.presettlementDate?.let {
                                try {
                                    LocalDateTime.parse(it)
                                } catch (e: Exception) {
                                    Timber.e(e, "Failed to parse presettlementDate: $it")
                                    null
                                }
                            }
                        presettlementDate != null && LocalDateTime.now().isAfter(presettlementDate)
                    } catch (e: Exception) {
                        false
                    }

                    // Meta values that fail to parse become 0, and a missing nextCursor becomes
                    // empty, which stops further load-more calls; isOverDue is recomputed from
                    // each new page's first repayment.
                    copy(
                        isLoading = false,
                        onError = ViewState.ErrorData(
                            isError = false
                        ),
                        data = result.value.data,
                        listRepaymentByBranch = list,
                        curretPage = result.value.meta.page.toIntOrZero(),
                        totalCount = result.value.meta.totalCount.toIntOrZero(),
                        nextCursor = result.value.meta.nextCursor.orEmpty(),
                        isOverDue = isOverDue
                    )
                }
            }
        }
    }
}
