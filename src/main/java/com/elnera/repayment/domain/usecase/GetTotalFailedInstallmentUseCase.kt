/*
 * Hands back the repository's count Flow for a repayment id as the failed-installment total,
 * wrapped in Either.Right. Nothing is collected here; callers collect the returned Flow
 * themselves.
 */
package com.elnera.repayment.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseWithoutSuspend
import com.elnera.common.utils.SuperAppFailure
import com.elnera.repayment.domain.repositories.RepaymentRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * This use case get total of failed installments for specific repayment
 * */
@Instrumented
class GetTotalFailedInstallmentUseCase constructor(
        private val repository: RepaymentRepository,
        private val dispatcher: CoroutineDispatcher) :
        BaseUseCaseWithoutSuspend<Int, Flow<Int>>(
                dispatcher
        ) {

    protected fun loadTotalFailedInstallment(repaymentId: Int): Either<SuperAppFailure, Flow<Int>> {
        // This path never builds a Left, so the result is always Either.Right.
        val failedRepayments = repository.observeRepaymentCount(repaymentId)
        // flowOn only affects operators upstream of it, so the repository flow itself runs on the
        // injected dispatcher.
        return Either.Right(failedRepayments.flowOn(dispatcher))
    }

    override fun execute(params: Int): Either<SuperAppFailure, Flow<Int>> {
        return loadTotalFailedInstallment(params)
    }
}
