/*
 * Writes a new convert status for one loan through DisbursementRepository, then reports success
 * with an empty Right result.
 */
package com.elnera.disbursement.domain.usecase

import arrow.core.Either
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.base.BaseUseCase
import com.elnera.disbursement.domain.repositories.DisbursementRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Deprecated("")
@Instrumented
class UpdateDisbConvertStatusUseCase constructor(
    private val repository: DisbursementRepository,
    dispatcher: CoroutineDispatcher,
) : BaseUseCase<UpdateDisbConvertStatusUseCaseParam, Any?>(dispatcher) {
    protected override suspend fun execute(param: UpdateDisbConvertStatusUseCaseParam): Either<SuperAppFailure, Any?> {
        val id = param.loanId
        val status = param.convertStatus
        // A null loanId falls back to 0, so the update is still sent, for id 0, instead of being
        // skipped.
        repository.updateConvertStatus(id ?: 0, status)
        // Right(null) is returned whatever the repository did; only an exception thrown by the
        // call stops it.
        return Either.Right(null)
    }
}
