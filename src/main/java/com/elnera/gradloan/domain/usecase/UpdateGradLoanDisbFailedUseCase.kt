/*
 * Records a disbursement failure by passing the param's loanId, status and reason to the
 * repository, then reporting success with a null value. The dispatcher is only handed to
 * BaseUseCase, which decides where execute runs.
 */
package com.elnera.gradloan.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.gradloan.domain.repositories.GradLoanDisbRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class UpdateGradLoanDisbFailedUseCase(
    private val repository: GradLoanDisbRepository,
    dispatcher: CoroutineDispatcher,
) : BaseUseCase<UpdateGradLoanDisbFailedUseCaseParam, Any?>(dispatcher) {

    /**
     * This never returns a Left. Anything the repository call throws
     * is not caught here.
     */
    override suspend fun execute(param: UpdateGradLoanDisbFailedUseCaseParam): Either<SuperAppFailure, Any?> {
        with(param) {
            // The arguments are positional, so they must stay in the order that
            // updateDisbursementStatusMessage declares.
            repository.updateDisbursementStatusMessage(
                loanId,
                status,
                reason,
            )
        }
        return Either.Right(null)
    }
}
