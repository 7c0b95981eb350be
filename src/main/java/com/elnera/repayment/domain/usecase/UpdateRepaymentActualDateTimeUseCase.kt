/*
 * Stamps a repayment through updateRepaymentStatus using the string from
 * dateHelperWrapper.formatEpoch(), then reports success with a null value.
 */
package com.elnera.repayment.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.utils.SuperAppFailure
import com.elnera.repayment.domain.repositories.RepaymentRepository
import kotlinx.coroutines.CoroutineDispatcher

class UpdateRepaymentActualDateTimeUseCase(
    private val repository: RepaymentRepository,
    private val dateHelperWrapper: DateHelperWrapper,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<Int, Unit?>(dispatcher) {

    override suspend fun execute(repaymentId: Int): Either<SuperAppFailure, Unit?> {
        // The timestamp is produced here on each call, so callers pass only the repayment id.
        repository.updateRepaymentStatus(repaymentId, dateHelperWrapper.formatEpoch())
        return Either.Right(null)
    }

}
