/*
 * Deletes a loan's disbursement through the repository, then reports success.
 */
package com.elnera.disbursement.domain.usecase

import arrow.core.Either
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.base.BaseUseCase
import com.elnera.disbursement.domain.repositories.DisbursementRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Deprecated("Not in use")
@Instrumented
class DeleteDisbursementContractUseCase(
    private val repository: DisbursementRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<Int, Any?>(dispatcher) {

    override suspend fun execute(loanId: Int): Either<SuperAppFailure, Any?> {
        repository.deleteDisbursement(loanId)
        // Success with null is returned whatever the repository did; only an exception from
        // deleteDisbursement stops this path.
        return Either.Right(null)
    }
}
