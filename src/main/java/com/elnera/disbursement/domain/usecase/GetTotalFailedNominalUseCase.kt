/*
 * Fetches a count for a task by handing its id straight to the repository's remote count call.
 */
package com.elnera.disbursement.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.disbursement.domain.repositories.DisbursementRepository
import kotlinx.coroutines.CoroutineDispatcher

@Deprecated("use modularized task detail usecase instead")
class GetTotalFailedNominalUseCase(
    private val repository: DisbursementRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<GetTotalFailedNominalUseCaseParam, Int>(dispatcher) {

    /**
     * No validation or mapping happens here, so a Left or Right from fetchRemoteCount reaches the
     * caller unchanged.
     */
    override suspend fun execute(params: GetTotalFailedNominalUseCaseParam): Either<SuperAppFailure, Int> {
        return repository.fetchRemoteCount(params.taskId)
    }
}
