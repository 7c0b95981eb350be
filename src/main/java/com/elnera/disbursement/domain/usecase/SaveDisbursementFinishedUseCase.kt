/*
 * Marks a stored disbursement task finished by building a map from field paths, including nested
 * payload fields, to new values and passing it to the repository update for the given document.
 */
package com.elnera.disbursement.domain.usecase

import arrow.core.Either
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.base.BaseUseCase
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.disbursement.domain.repositories.DisbursementRepositoryV2
import kotlinx.coroutines.CoroutineDispatcher

class SaveDisbursementFinishedUseCase(
    private val repository: DisbursementRepositoryV2,
    dispatcher: CoroutineDispatcher
): BaseUseCase<SaveDisbursementFinishedUseCaseParam, Any?>(dispatcher) {

    override suspend fun execute(param: SaveDisbursementFinishedUseCaseParam): Either<SuperAppFailure, Any?> {
        val updates = mapOf(
            "workingStatus" to TaskStatus.FINISHED,
            "payload.actualDateTime" to param.actualDateTime,
            "payload.actualLocation" to param.actualLocation,
            "payload.isLocationMatched" to param.isLocationMatched
        )
        repository.update(param.documentId, updates)
        // Always returns success with a null value, whatever update does.
        return Either.Right(null)
    }
}
