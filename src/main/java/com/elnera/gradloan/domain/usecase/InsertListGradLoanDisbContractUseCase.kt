/*
 * Saves a whole list of disbursement contracts in a single repository call and reports completion
 * with Right(null).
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
class InsertListGradLoanDisbContractUseCase(private val repository: GradLoanDisbRepository, coroutineDispatcher: CoroutineDispatcher) : BaseUseCase<List<GraduationLoanDisbursementContract>, Nothing?>(coroutineDispatcher) {
    override suspend fun execute(params: List<GraduationLoanDisbursementContract>): Either<SuperAppFailure, Nothing?> {
        return insertContracts(params)
    }
    /**
     * The list is handed over as it is: an empty list still reaches saveContracts, and nothing
     * here removes duplicates, so this method returns Right whenever the save returns.
     */
    protected suspend fun insertContracts(contracts: List<GraduationLoanDisbursementContract>): Either<SuperAppFailure, Nothing?> {
        repository.saveContracts(contracts)
        return Either.Right(null)
    }
}
