/*
 * Stores one disbursement contract through the repository as a suspending use case and reports
 * success with Right(null), since there is no value to return.
 */
package com.elnera.gradloan.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.gradloan.data.local.entity.GraduationLoanDisbursementContract
import com.elnera.gradloan.domain.repositories.GradLoanDisbRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class InsertGradLoanDisbContractUseCase(private val repository: GradLoanDisbRepository, coroutineDispatcher: CoroutineDispatcher): BaseUseCase<GraduationLoanDisbursementContract, Nothing?>(coroutineDispatcher) {
    override suspend fun execute(parameters: GraduationLoanDisbursementContract): Either<SuperAppFailure, Nothing?> {
        return insertContract(parameters)
    }

    /**
     * saveContract is awaited before Right(null) is returned, so the result only signals
     * completion; an exception from the save leaves this method rather than becoming a Left.
     */
    protected suspend fun insertContract(contract: GraduationLoanDisbursementContract): Either<SuperAppFailure, Nothing?> {
        repository.saveContract(contract)
        return Either.Right(null)
    }
}
