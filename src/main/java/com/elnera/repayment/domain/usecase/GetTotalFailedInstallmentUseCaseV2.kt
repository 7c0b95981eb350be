/*
 * Computes the failed-installment total for a repayment id from the task loaded through
 * RepaymentRepositoryV2. Only participants whose neobankDate and paymentChannel are both null or
 * blank are counted. Their failedInstallment values are summed and emitted as one value in
 * Either.Right; execute just delegates.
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
class GetTotalFailedInstallmentUseCaseV2 constructor(
        private val repository: RepaymentRepositoryV2,
        private val dispatcher: CoroutineDispatcher)
    : BaseUseCase<Int, Flow<Int>>(dispatcher) {

    protected suspend fun fetchTotalFailedInstallment(repaymentId: Int): Either<SuperAppFailure, Flow<Int>> {
        // A null anywhere along the safe-call chain (no task, payload or participants) makes the
        // whole result null instead of throwing.
        val failedInstallment: Int? = repository.getTaskById(repaymentId)
                ?.payload
                ?.participants?.filter { it.neobankDate.isNullOrBlank() && it.paymentChannel.isNullOrBlank() }
                ?.sumOf { it.failedInstallment.toIntOrZero() }
        // Null becomes 0, so a missing task reads as zero failures. The value is already computed,
        // so flowOn only moves its emission.
        return Either.Right(flowOf(failedInstallment ?: 0).flowOn(dispatcher))
    }

    override suspend fun execute(params: Int): Either<SuperAppFailure, Flow<Int>> {
        return fetchTotalFailedInstallment(params)
    }
}
