/*
 * Records whether terms and conditions were approved for a loan. A missing loanId is sent as 0,
 * and an empty Right is returned once the repository call completes.
 */
package com.elnera.disbursement.domain.usecase

import arrow.core.Either
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.base.BaseUseCase
import com.elnera.disbursement.domain.repositories.DisbursementRepository
import kotlinx.coroutines.CoroutineDispatcher

class UpdateTncApprovalUseCase(
    private val repository: DisbursementRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<UpdateTncApprovalUseCaseParam, Nothing?>(dispatcher) {

    override suspend fun execute(param: UpdateTncApprovalUseCaseParam): Either<SuperAppFailure, Nothing?> {
        repository.updateDisbursementUploaded(param.loanId ?: 0, param.isTncApproved)
        return Either.Right(null)
    }
}
