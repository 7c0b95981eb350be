/*
 * Passes a loan id and path string to the repository's updateActualDateTime, then reports success
 * with Right(null). The work runs on the dispatcher handed to BaseUseCase.
 */
package com.elnera.gradloan.domain.usecase

import arrow.core.Either

import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.gradloan.domain.repositories.GradLoanDisbRepository
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class UpdateGradLoanDisbContractPathUseCase(
    private val repository: GradLoanDisbRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<UpdateGradLoanDisbContractPathUseCaseParam, Nothing?>(dispatcher) {
    /**
     * No Left is ever built here, so a repository failure can only leave execute as a thrown
     * exception.
     */
    override suspend fun execute(param: UpdateGradLoanDisbContractPathUseCaseParam): Either<SuperAppFailure, Nothing?> {
        repository.updateActualDateTime(
            param.loanId, param.path
        )
        return Either.Right(null)
    }
}
