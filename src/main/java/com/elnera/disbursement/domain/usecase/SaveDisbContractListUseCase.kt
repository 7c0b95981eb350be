/*
 * Saves a list of disbursement contracts through the repository's bulk insert and then reports
 * success. The list is passed through as given, including when it is empty.
 */
package com.elnera.disbursement.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.disbursement.data.local.entity.DisbursementContract
import com.elnera.disbursement.domain.repositories.DisbursementRepository
import kotlinx.coroutines.CoroutineDispatcher

@Deprecated("use modularized task detail usecase instead")
class SaveDisbContractListUseCase(
    private val repository: DisbursementRepository,
    dispatcher: CoroutineDispatcher
): BaseUseCase<List<DisbursementContract>, Unit>(dispatcher) {

    override suspend fun execute(params: List<DisbursementContract>): Either<SuperAppFailure, Unit> {
        // Anything insertContracts returns is discarded, and the Right below is reached only if
        // the call completes without throwing.
        repository.insertContracts(params)
        return Either.Right(Unit)
    }
}
