/*
 * Changes a task's working status through the older repository, then passes a freshly formatted
 * epoch timestamp to updateRepaymentCode for the same task. The two repository calls run in
 * sequence, status first.
 */
package com.elnera.repayment.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.utils.SuperAppFailure
import com.elnera.repayment.domain.repositories.RepaymentRepository
import kotlinx.coroutines.CoroutineDispatcher

class UpdateRepaymentWorkingStatusUseCase(
    private val repository: RepaymentRepository,
    private val dateHelperWrapper: DateHelperWrapper,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<UpdateRepaymentWorkingStatusUseCaseParam, Unit?>(dispatcher) {
    override suspend fun execute(param: UpdateRepaymentWorkingStatusUseCaseParam): Either<SuperAppFailure, Unit?> {
        // The timestamp is taken once, before either write, so it marks when the call began rather
        // than when the status write finished.
        val updatedAt = dateHelperWrapper.formatEpoch()
        repository.updateTaskStatus(param.taskId, param.workingStatus)
        // Receives the timestamp computed above together with the same task id.
        repository.updateRepaymentCode(param.taskId, updatedAt)
        return Either.Right(null)
    }
}
