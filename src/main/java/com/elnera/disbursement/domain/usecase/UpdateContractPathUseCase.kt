/*
 * Passes a loan id and a path unchanged to DisbursementRepository.updateNote and returns
 * Right(null). The Left type is Nothing, so any failure can only surface as an exception.
 */
package com.elnera.disbursement.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.disbursement.domain.repositories.DisbursementRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Deprecated("")
@Instrumented
class UpdateContractPathUseCase(
    private val repository: DisbursementRepository,
    dispatcher: CoroutineDispatcher,
) : BaseUseCase<UpdateContractPathParam, Unit?>(dispatcher) {

    override suspend fun execute(params: UpdateContractPathParam): Either<Nothing, Unit?> {
	    repository.updateNote(params.loanId, params.path)
        return Either.Right(null)
    }
}
