/*
 * Hands back the repository's observed participant count for a repayment id as the
 * paid-installment total, wrapped in Either.Right. The Flow is returned without being collected,
 * and flowOn makes its upstream run on the injected dispatcher.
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
 * This use case get total of paid installments for specific repayment
 * */
@Instrumented
class GetTotalPaidInstallmentUseCase constructor(
        private val repository: RepaymentRepository,
        private val dispatcher: CoroutineDispatcher) :
        BaseUseCaseWithoutSuspend<Int, Flow<Int>>(
                dispatcher
        ) {

    protected fun loadTotalPaidInstallment(repaymentId: Int): Either<SuperAppFailure, Flow<Int>> {
        val paidRepayments = repository.observeParticipantCount(repaymentId)
        // No Left is ever built on this path; callers only need to handle the Right side here.
        return Either.Right(paidRepayments.flowOn(dispatcher))
    }

    override fun execute(params: Int): Either<SuperAppFailure, Flow<Int>> {
        return loadTotalPaidInstallment(params)
    }
}
