package com.elnera.repayment.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.utils.SuperAppFailure
import com.elnera.repayment.domain.repositories.RepaymentRepositoryV2
import kotlinx.coroutines.CoroutineDispatcher

class UpdateRepaymentActualDateTimeUseCaseV2(
    private val repository: RepaymentRepositoryV2,
    private val dateHelperWrapper: DateHelperWrapper,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<Int, Unit?>(dispatcher) {

    override suspend fun execute(taskId: Int): Either<SuperAppFailure, Unit?> {
        // Only the payload.actualDateTime key is sent. Its value is produced by formatEpoch()
        // on each call, not taken from the caller.
        repository.setTaskFields(
            taskId,
            mapOf("payload.actualDateTime" to dateHelperWrapper.formatEpoch())
        )
        return Either.Right(null)
    }
}
