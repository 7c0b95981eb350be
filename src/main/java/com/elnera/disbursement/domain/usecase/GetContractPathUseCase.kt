/*
 * Fetches a loan's attachment paths from the repository and returns them as a success.
 */
package com.elnera.disbursement.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.disbursement.domain.repositories.DisbursementRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Deprecated("Not in use")
@Instrumented
class GetContractPathUseCase(
    private val repository: DisbursementRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<GetContractPathUseCaseParam, List<String>>(dispatcher) {

    override suspend fun execute(param: GetContractPathUseCaseParam): Either<SuperAppFailure, List<String>> {
        // A null loan id is sent as 0. This method builds no Left itself, so repository failures
        // surface only as exceptions.
        val paths = repository.getAttachmentPaths(param.loanId?:0)
        return Either.Right(paths)
    }
}
