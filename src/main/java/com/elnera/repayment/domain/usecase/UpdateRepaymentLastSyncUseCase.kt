/*
 * Forwards a task id and its lastSync string to RepaymentRepository.updateNote, then reports
 * Right(null) once that call returns.
 */
package com.elnera.repayment.domain.usecase

import arrow.core.Either
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.base.BaseUseCase
import com.elnera.repayment.domain.repositories.RepaymentRepository
import kotlinx.coroutines.CoroutineDispatcher

class UpdateRepaymentLastSyncUseCase(
    private val repository: RepaymentRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<UpdateRepaymentLastSyncUseCaseParam, Unit?>(dispatcher) {
    override suspend fun execute(param: UpdateRepaymentLastSyncUseCaseParam): Either<SuperAppFailure, Unit?> {
        // Exceptions from updateNote are not caught in this method.
        repository.updateNote(param.taskId, param.lastSync)
        return Either.Right(null)
    }
}
