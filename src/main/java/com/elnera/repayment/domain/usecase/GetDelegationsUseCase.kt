/*
 * Exposes the repository's live delegation list for a task and customer as a Flow, wrapped in a
 * successful Either without suspending. Failures never become Left here; they can only appear
 * while the Flow is collected.
 */
package com.elnera.repayment.domain.usecase

import arrow.core.Either
import arrow.core.right
import com.elnera.common.base.BaseUseCaseWithoutSuspend
import com.elnera.common.utils.SuperAppFailure
import com.elnera.repayment.domain.model.Delegations
import com.elnera.repayment.domain.repositories.RepaymentRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetDelegationsUseCase(
    private val repository: RepaymentRepository,
    private val dispatcher: CoroutineDispatcher
) : BaseUseCaseWithoutSuspend<GetDelegationsUseCaseParam, Flow<List<Delegations>>>(dispatcher) {
    /**
     * flowOn moves upstream collection onto the injected dispatcher.
     */
    override fun execute(param: GetDelegationsUseCaseParam): Either<SuperAppFailure, Flow<List<Delegations>>> =
        repository
            .observeDelegations(param.taskId, param.customerIdentifier)
            .flowOn(dispatcher)
            .right()
}
