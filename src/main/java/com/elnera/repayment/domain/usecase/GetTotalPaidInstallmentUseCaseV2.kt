/*
 * Sums, for one task loaded from the repository, the installment and partial repayment amounts of
 * participants not yet marked as paid, and returns that sum as a single-value flow wrapped in a
 * success result.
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
import kotlinx.coroutines.flow.flowOn

@Instrumented
class GetTotalPaidInstallmentUseCaseV2(
    private val repository: RepaymentRepositoryV2,
    private val dispatcher: CoroutineDispatcher
) : BaseUseCase<Int, Flow<Int>>(dispatcher) {

    override suspend fun execute(param: Int): Either<SuperAppFailure, Flow<Int>> =
        buildTotalPaidFlow(param)

    protected suspend fun buildTotalPaidFlow(taskId: Int): Either<SuperAppFailure, Flow<Int>> {
        val task = repository.getTaskById(taskId)
        // A missing task, payload or participant list yields 0; for example, unpaid participants
        // with 100+50 and 200+0 give 350.
        val paid = task?.payload?.participants?.sumOf { participant ->
            val isAlreadyPaid = !participant.neobankDate.isNullOrBlank() ||
                !participant.paymentChannel.isNullOrBlank()
            if (!isAlreadyPaid) {
                participant.paidInstallment.toIntOrZero() +
                    participant.partialRepayment.toIntOrZero()
            } else {
                0
            }
        } ?: 0

        // Only the success branch is built here, so this method returns no failure value.
        return Either.Right(flowOf(paid).flowOn(dispatcher))
    }
}
