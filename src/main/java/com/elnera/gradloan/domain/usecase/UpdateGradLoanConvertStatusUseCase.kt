/*
 * Records a new convert status for a grad loan. It passes the loan id and status from its
 * parameter object to the disbursement repository, and runs on the dispatcher given to
 * BaseUseCase.
 */
package com.elnera.gradloan.domain.usecase

import arrow.core.Either

import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.data.local.enums.ConvertStatus
import com.elnera.gradloan.domain.repositories.GradLoanDisbRepository
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class UpdateGradLoanConvertStatusUseCase(
    private val repository: GradLoanDisbRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<UpdateGradLoanConvertStatusUseCaseParam, Nothing?>(dispatcher) {
    /**
     * Returns Right(null) once the repository call finishes, and no Left is built here, so a
     * failure can only surface as an exception from updateConvertStatus.
     */
    override suspend fun execute(param: UpdateGradLoanConvertStatusUseCaseParam): Either<SuperAppFailure, Nothing?> {
        repository.updateConvertStatus(param.loanId, param.convertStatus)
        return Either.Right(null)
    }
}
