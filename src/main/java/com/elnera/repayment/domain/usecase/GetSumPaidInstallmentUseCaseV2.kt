/*
 * Sums, for one repayment id, the paidInstallment plus partialRepayment of those participants
 * whose neobankDate and paymentChannel are both null or blank. The total is wrapped in a
 * single-value Flow inside Either.Right. execute only forwards the id, so the repository is
 * queried again on every call.
 */
package com.elnera.repayment.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.utils.SuperAppFailure
import com.elnera.repayment.domain.repositories.RepaymentRepositoryV2
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

@Instrumented
class GetSumPaidInstallmentUseCaseV2 constructor(
        private val repository: RepaymentRepositoryV2,
        dispatcher: CoroutineDispatcher
) : BaseUseCase<Int, Flow<Int>>(
        dispatcher
) {

    protected suspend fun fetchSumPaidInstallment(repaymentId: Int): Either<SuperAppFailure, Flow<Int>> {
        // Example: participants paying 100 + 50 and 200 + 0 give 350. A participant with a
        // paymentChannel set is skipped, and an empty list sums to 0.
        val paidInstallment = repository.getParticipantsByTaskId(repaymentId)
                .filter { it.neobankDate.isNullOrBlank() && it.paymentChannel.isNullOrBlank() }
                .sumOf { it.paidInstallment.toIntOrZero() + it.partialRepayment.toIntOrZero() }
        return Either.Right(flowOf(paidInstallment))
    }

    override suspend fun execute(params: Int): Either<SuperAppFailure, Flow<Int>> {
        return fetchSumPaidInstallment(params)
    }
}
