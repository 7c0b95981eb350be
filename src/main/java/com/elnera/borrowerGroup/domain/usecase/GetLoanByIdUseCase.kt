/*
 * Fetches one loan by its numeric id from the loan repository and always reports a success, whose
 * value is nullable.
 */
package com.elnera.borrowerGroup.domain.usecase

import arrow.core.Either
import arrow.core.right
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.domain.model.LoanDomain
import com.elnera.superapppublic.domain.repository.LoanRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class GetLoanByIdUseCase(
    private val repository: LoanRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<Int, LoanDomain?>(dispatcher) {

    override suspend fun execute(id: Int): Either<SuperAppFailure, LoanDomain?> {
        // right() wraps whatever getLoanById returns, including null, so a missing loan reaches
        // the caller as Right(null) rather than as a failure.
        return repository.getLoanById(id).right()
    }
}
