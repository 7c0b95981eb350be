/*
 * Forwards a task's handover flag, cash handover amount and reason to the repository in a single
 * call. It then reports success as an empty Right once that call returns.
 */
package com.elnera.disbursement.domain.usecase

import arrow.core.Either
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.base.BaseUseCase
import com.elnera.disbursement.domain.repositories.DisbursementRepository
import kotlinx.coroutines.CoroutineDispatcher

class UpdateHandOverUseCase(
    private val repository: DisbursementRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<UpdateHandOverUseCaseParam, Nothing?>(dispatcher) {

    override suspend fun execute(param: UpdateHandOverUseCaseParam): Either<SuperAppFailure, Nothing?> {
        repository.updateStatusWithReason(param.taskId,param.isHandover,param.cashHandover,param.reason)
        return Either.Right(null)
    }
}
