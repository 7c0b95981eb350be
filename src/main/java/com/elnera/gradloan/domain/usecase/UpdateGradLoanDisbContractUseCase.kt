/*
 * Forwards a loan id and path string to the repository's updateSignature, then returns
 * Right(null), using the dispatcher supplied to BaseUseCase.
 */
package com.elnera.gradloan.domain.usecase

import arrow.core.Either

import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.gradloan.domain.repositories.GradLoanDisbRepository
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class UpdateGradLoanDisbContractUseCase(
    private val repository: GradLoanDisbRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<UpdateGradLoanDisbContractUseCaseParam, Nothing?>(dispatcher) {
    /**
     * Success is reported whatever updateSignature does, and only a thrown exception stops it.
     */
    override suspend fun execute(param: UpdateGradLoanDisbContractUseCaseParam): Either<SuperAppFailure, Nothing?> {
        repository.updateSignature(
            param.loanId, param.path
        )
        return Either.Right(null)
    }
}
