/*
 * Stores a single disbursement through the repository insert and returns success carrying Unit.
 */
package com.elnera.disbursement.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.disbursement.domain.repositories.DisbursementRepository
import com.elnera.disbursementpublic.data.local.entity.Disbursement
import kotlinx.coroutines.CoroutineDispatcher

@Deprecated("Obsolete by local Database")
class SaveDisbursementUseCase(
    private val repository: DisbursementRepository,
    dispatcher: CoroutineDispatcher
): BaseUseCase<Disbursement, Unit>(dispatcher) {
    override suspend fun execute(disbursement: Disbursement): Either<SuperAppFailure, Unit> {
        // No error handling here, so any failure from the insert reaches whatever calls execute.
        repository.insertDisbursement(disbursement)
        return Either.Right(Unit)
    }
}
