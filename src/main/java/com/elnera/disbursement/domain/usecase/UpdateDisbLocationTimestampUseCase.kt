/*
 * Stores a location and timestamp against a loan id through the disbursement repository. Unlike
 * the sibling update use cases, it has no feature-flag branch.
 */
package com.elnera.disbursement.domain.usecase

import arrow.core.Either
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.base.BaseUseCase
import com.elnera.disbursement.domain.repositories.DisbursementRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class UpdateDisbLocationTimestampUseCase(
    private val repository: DisbursementRepository,
    dispatcher: CoroutineDispatcher
) :
        BaseUseCase<UpdateDisbLocationTimestampUseCaseParam, Unit?>(dispatcher) {

    override suspend fun execute(param: UpdateDisbLocationTimestampUseCaseParam): Either<SuperAppFailure, Unit?> {
        repository.updateLocation(
            param.loanId,
            param.location,
            param.timestamp
        )
        // Nothing from the repository call is inspected, so success is reported whenever it
        // returns without throwing.
        return Either.Right(null)
    }
}
