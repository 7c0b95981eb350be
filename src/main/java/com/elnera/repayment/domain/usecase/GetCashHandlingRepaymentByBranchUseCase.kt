/*
 * Loads one page of branch-scoped cash repayments and returns it unchanged. Every repository
 * failure and every paginated CashRepaymentsByBranchResponse is passed back on the same Either
 * side it arrived on. This follows the same shape as the agent-scoped use case, but with a
 * separate Param type and response type.
 */
package com.elnera.repayment.domain.usecase

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.elnera.common.base.BaseMetaPaginationResponse
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.repayment.data.remote.model.response.CashRepaymentsByBranchResponse
import com.elnera.repayment.domain.repositories.RepaymentRepository
import kotlinx.coroutines.CoroutineDispatcher

class GetCashHandlingRepaymentByBranchUseCase(
    private val repository: RepaymentRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<GetCashHandlingRepaymentByBranchUseCase.Param, BaseMetaPaginationResponse<CashRepaymentsByBranchResponse>>(dispatcher) {

    override suspend fun execute(param: Param): Either<SuperAppFailure, BaseMetaPaginationResponse<CashRepaymentsByBranchResponse>> {
        val response = repository.getRepaymentsByBranch(
            param.page,
            param.limit,
            param.nextCursor,
            param.state
        )

        // No conversion is applied on either side: Right keeps the page, and Left keeps the
        // failure.
        return when (response) {
            is Either.Right -> response.value.right()
            is Either.Left -> response.value.left()
        }
    }

    /**
     * By default, the request is for page 1 with a limit of 10, an empty cursor and state PENDING.
     * The values reach getRepaymentsByBranch by position, so their order in execute must match.
     */
    data class Param(
        val page: Int = 1,
        val limit: Int = 10,
        val nextCursor: String = "",
        val state: String = "PENDING"
    )
}
