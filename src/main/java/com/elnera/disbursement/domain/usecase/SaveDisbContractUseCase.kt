/*
 * Saves one disbursement contract through the repository's single insert and then reports success.
 * The contract is passed through as given.
 */
package com.elnera.disbursement.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.disbursement.data.local.entity.DisbursementContract
import com.elnera.disbursement.domain.repositories.DisbursementRepository
import kotlinx.coroutines.CoroutineDispatcher

@Deprecated("use modularized task detail usecase instead")
class SaveDisbContractUseCase(
    private val repository: DisbursementRepository,
    dispatcher: CoroutineDispatcher
): BaseUseCase<DisbursementContract, Unit>(dispatcher) {

    override suspend fun execute(params: DisbursementContract): Either<SuperAppFailure, Unit> {
        // Anything insertContract returns is discarded, and the Right below is reached only if the
        // call completes without throwing.
        repository.insertContract(params)
        return Either.Right(Unit)
    }
}
