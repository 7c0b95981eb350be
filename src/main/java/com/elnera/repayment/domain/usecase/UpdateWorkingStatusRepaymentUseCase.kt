/*
 * Sets a task's working status and its updatedAt timestamp through a single setTaskFields call on
 * the V2 repository. Both fields travel in one map instead of separate writes, and the method
 * returns Right(null).
 */
package com.elnera.repayment.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.utils.SuperAppFailure
import com.elnera.repayment.domain.repositories.RepaymentRepositoryV2
import kotlinx.coroutines.CoroutineDispatcher

class UpdateWorkingStatusRepaymentUseCase(
    private val repaymentRepository: RepaymentRepositoryV2,
    private val dateHelperWrapper: DateHelperWrapper,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<UpdateWorkingStatusRepaymentUseCaseParam, Unit?>(dispatcher) {
    override suspend fun execute(param: UpdateWorkingStatusRepaymentUseCaseParam): Either<SuperAppFailure, Unit?> {
        val updatedAt = dateHelperWrapper.formatEpoch()
        // Keys name the stored task fields. The status enum and the formatted epoch string are
        // passed as the values unchanged.
        val update = mapOf(
            "workingStatus" to param.taskStatus,
            "updatedAt" to updatedAt,
        )
        repaymentRepository.setTaskFields(param.taskId, update)
        return Either.Right(null)
    }
}
