/*
 * Returns the repository's drop-out count stream for the given Int as an Either.Right, with
 * upstream work moved onto the injected dispatcher.
 */
package com.elnera.repayment.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseWithoutSuspend
import com.elnera.common.utils.SuperAppFailure
import com.elnera.repayment.domain.repositories.RepaymentRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetSumPaidInstallmentUseCase(
    private val repository: RepaymentRepository,
    private val dispatcher: CoroutineDispatcher
) : BaseUseCaseWithoutSuspend<Int, Flow<Int>>(dispatcher) {

    /**
     * flowOn changes only where the repository flow runs; the collector keeps its own context, and
     * the input passes unchanged to observeDropOutCount.
     */
    override fun execute(input: Int): Either<SuperAppFailure, Flow<Int>> =
        Either.Right(repository.observeDropOutCount(input).flowOn(dispatcher))
}
