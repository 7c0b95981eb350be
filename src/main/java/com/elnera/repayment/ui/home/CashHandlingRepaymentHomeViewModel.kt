/*
 * Drives a home-screen summary of pending cash repayments. A LoadData event reads the logged-in
 * user and checks the role's eligibility and the two cash-handling config flags. It then picks a
 * loader by role: BP users fetch by agent, while AM and BM users fetch by branch. Each loader
 * first pushes a loading state, then awaits its use case and folds the Either result into an error
 * state or into a PendingMitraRepaymentSummary tagged with the role. Every update goes through
 * setState, so the ViewState is the only state the paths share.
 */
package com.elnera.repayment.ui.home

import androidx.lifecycle.viewModelScope
import com.elnera.common.base.BaseMetaPaginationResponse
import com.elnera.common.base.BaseStateViewModel
import com.elnera.common.base.BaseViewState
import com.elnera.common.extensions.toDoubleOrZero
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.utils.SuperAppFailure
import com.elnera.repayment.data.remote.model.response.CashRepaymentsByBranchResponse
import com.elnera.repayment.data.remote.model.response.CashRepaymentsResponse
import com.elnera.repayment.domain.model.PendingMitraRepaymentSummary
import com.elnera.repayment.domain.usecase.GetCashHandlingRepaymentByAgentUseCase
import com.elnera.repayment.domain.usecase.GetCashHandlingRepaymentByBranchUseCase
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.local.entity.UserRoleType
import com.elnera.superapppublic.data.local.entity.roleType
import com.elnera.superapppublic.data.local.entity.isEligibleCashHandling
import com.elnera.superapppublic.domain.usecase.GetCurrentUserLoginUseCase
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Starts from a default ViewState that is hidden, not loading, free of error and without data or
 * role.
 */
@Instrumented
class CashHandlingRepaymentHomeViewModel(
    private val agentUseCase: GetCashHandlingRepaymentByAgentUseCase,
    private val branchUseCase: GetCashHandlingRepaymentByBranchUseCase,
    private val configManager: ConfigManager,
    private val currentUserLoginUseCase: GetCurrentUserLoginUseCase
) : BaseStateViewModel<CashHandlingRepaymentHomeViewModel.ViewState>(ViewState()) {
    /**
     * isVisible decides whether the summary shows at all, and data stays null while loading, after
     * a failure and for roles that have no loader.
     */
    @Instrumented
    data class ViewState(
        val isLoading: Boolean = false,
        val isVisible: Boolean = false,
        val onError: ErrorData = ErrorData(),
        val roleType: UserRoleType? = null,
        val data: PendingMitraRepaymentSummary? = null
    ) : BaseViewState {
        /**
         * The defaults mean no error; each loading and success step resets onError to this default
         * so an earlier failure does not linger.
         */
        @Instrumented
        data class ErrorData(
            val isError: Boolean = false,
            val code: Int? = null,
            val message: String = ""
        )
    }

    /**
     * LoadData is the only event, so handleEvent has a single branch.
     */
    @Instrumented
    sealed class ViewEvent {
        @Instrumented
        object LoadData : ViewEvent()
    }

    /**
     * The loading state is pushed before the suspending call, so the UI drops the previous summary
     * while it waits for the agent use case.
     */
    private suspend fun loadRepaymentsByAgent(param: GetCashHandlingRepaymentByAgentUseCase.Param, type: UserRoleType?) {
        setState { showLoadingState() }

        val result = agentUseCase(param)

        // Left carries a SuperAppFailure and Right the paginated response; either side sets
        // isLoading back to false.
        result.fold(
            ifLeft = { failure ->
                Timber.e(failure.message, "Failed to get cash handling summary")
                setState { applyAgentFailure(failure) }
            },
            ifRight = { data ->
                setState { applyAgentSummary(data, type, this) }
            }
        )
    }

    // Loading and failure states are derived from the view model's current state
    private fun showLoadingState() = state.copy(
        isLoading = true,
        isVisible = true,
        data = null,
        onError = ViewState.ErrorData()
    )

    /**
     * Keeps roleType from the previous state, clears data and copies the failure's code and
     * message into onError.
     */
    private fun applyAgentFailure(failure: SuperAppFailure) = state.copy(
        isLoading = false,
        isVisible = true,
        data = null,
        onError = ViewState.ErrorData(
            isError = true,
            code = failure.code,
            message = failure.message
        )
    )

    /**
     * The state parameter shadows the property, so the copy builds on the receiver that setState
     * passes in. If there are no repayments, or no presettlement date, date becomes an empty
     * string.
     */
    private fun applyAgentSummary(
        data: BaseMetaPaginationResponse<CashRepaymentsResponse>,
        type: UserRoleType?,
        state: ViewState
    ) = state.copy(
        isVisible = true,
        isLoading = false,
        onError = ViewState.ErrorData(),
        roleType = type,
        data = PendingMitraRepaymentSummary(
            totalData = data.data?.summary?.totalCustomer.toIntOrZero(),
            totalAmount = data.data?.summary?.totalAmount.toDoubleOrZero(),
            latestRepaymentDate = data.data?.repayments?.firstOrNull()?.presettlementDate?.toString().orEmpty()
        )
    )

    /**
     * Follows the same order as the agent path: loading state first, then the branch use case,
     * then the fold into failure or summary.
     */
    private suspend fun loadRepaymentsByBranch(param: GetCashHandlingRepaymentByBranchUseCase.Param, type: UserRoleType?) {
        setState { showBranchLoadingState() }

        val result = branchUseCase(param)

        result.fold(
            ifLeft = { failure ->
                Timber.e(failure.message, "Failed to get cash handling summary")
                setState { applyBranchFailure(failure) }
            },
            ifRight = { data ->
                setState { applyBranchSummary(data, type, this) }
            }
        )
    }

    /**
     * Builds on the view model's state property rather than on the receiver that setState passes
     * in.
     */
    private fun showBranchLoadingState() = state.copy(
        isLoading = true,
        isVisible = true,
        data = null,
        onError = ViewState.ErrorData()
    )

    /**
     * Keeps roleType from the previous state, clears data and records the failure's code and
     * message.
     */
    private fun applyBranchFailure(failure: SuperAppFailure) = state.copy(
        isLoading = false,
        isVisible = true,
        data = null,
        onError = ViewState.ErrorData(
            isError = true,
            code = failure.code,
            message = failure.message
        )
    )

    /**
     * Here totalData counts agents from summary.totalAgent, while the agent path counts customers;
     * the date still comes from the first repayment in the returned list.
     */
    private fun applyBranchSummary(
        data: BaseMetaPaginationResponse<CashRepaymentsByBranchResponse>,
        type: UserRoleType?,
        state: ViewState
    ) = state.copy(
        isVisible = true,
        isLoading = false,
        onError = ViewState.ErrorData(),
        roleType = type,
        data = PendingMitraRepaymentSummary(
            totalData = data.data?.summary?.totalAgent.toIntOrZero(),
            totalAmount = data.data?.summary?.totalAmount.toDoubleOrZero(),
            latestRepaymentDate = data.data?.repayments?.firstOrNull()?.presettlementDate.toString()
        )
    )

    /**
     * Each LoadData launches a new coroutine in viewModelScope, so repeated events can run loads
     * that overlap.
     */
    fun handleEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.LoadData -> viewModelScope.launch {
                // orNull turns a failed user lookup into null, which makes the role null for the
                // eligibility check below.
                val user = currentUserLoginUseCase().orNull()
                // Example: an eligible BP user with homeVisit false and majelisVisit true gives
                // true, so loadRepaymentsByAgent runs; if both flags are false, nothing is
                // fetched.
                val isVisibleFloat = isEligibleCashHandling(user?.roleType) &&
                    (configManager.enableCashHandlingConfig.homeVisit || configManager.enableCashHandlingConfig.majelisVisit)
                if (isVisibleFloat) {
                    val roleType = user?.roleType
                    // Eligible roles other than BP, AM and BM keep the widget visible with no data
                    // and no fetch.
                    when (roleType) {
                        UserRoleType.BP -> {
                            loadRepaymentsByAgent(
                                GetCashHandlingRepaymentByAgentUseCase.Param(),
                                user?.roleType
                            )
                        }
                        UserRoleType.AM,
                        UserRoleType.BM -> {
                            loadRepaymentsByBranch(
                                GetCashHandlingRepaymentByBranchUseCase.Param(),
                                user?.roleType
                            )
                        }

                        else -> setState { copy(isVisible = true, data = null) }
                    }
                } else {
                    // Hides the widget and drops any summary when the role is not eligible or both
                    // config flags are off.
                    setState { copy(isVisible = false, data = null) }
                }
            }
        }
    }
}
