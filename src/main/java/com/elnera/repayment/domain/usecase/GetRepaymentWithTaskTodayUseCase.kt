/*
 * Hands the repository's stream of all repayments with their tasks to the caller as an
 * Either.Right without collecting it, so when it runs and on which dispatcher is left to the
 * collector.
 */
package com.elnera.repayment.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseWithoutSuspendAndParam
import com.elnera.common.utils.SuperAppFailure
import com.elnera.repayment.data.local.entity.RepaymentWithTask
import com.elnera.repayment.domain.repositories.RepaymentRepository
import kotlinx.coroutines.flow.Flow

class GetRepaymentWithTaskTodayUseCase constructor(
    private val repository: RepaymentRepository,
) : BaseUseCaseWithoutSuspendAndParam<Flow<List<RepaymentWithTask>>>() {
    override fun execute(): Either<SuperAppFailure, Flow<List<RepaymentWithTask>>> = Either.Right(
        repository.observeAllRepayments()
    )
}
