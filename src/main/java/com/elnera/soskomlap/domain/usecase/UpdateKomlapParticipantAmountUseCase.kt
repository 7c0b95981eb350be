/*
 * Stores the number of committee participants in a document. The execute method delegates to
 * updateParticipantAmount, which parses the amount text to an Int. It then writes that number to
 * the nested payload.numberParticipantKomite field through KomLapRepository.update.
 */
package com.elnera.soskomlap.domain.usecase

import com.elnera.common.utils.SuperAppFailure
import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.extensions.toIntOrZero
import com.elnera.soskomlap.domain.repository.KomLapRepository
import kotlinx.coroutines.CoroutineDispatcher

class UpdateKomlapParticipantAmountUseCase(
    private val repositoryV2: KomLapRepository,
    dispatcher: CoroutineDispatcher
): BaseUseCase<UpdateKomlapParticipantAmountUseCaseParam, Any?>(dispatcher) {
    override suspend fun execute(param: UpdateKomlapParticipantAmountUseCaseParam): Either<SuperAppFailure, Any?> =
        updateParticipantAmount(param)

    private suspend fun updateParticipantAmount(
        param: UpdateKomlapParticipantAmountUseCaseParam
    ): Either<SuperAppFailure, Any?> {
        with(param) {
            // A null documentId becomes an empty string, and a non-numeric amount is written as 0,
            // so "12" is written as 12.
            repositoryV2.update(
                documentId = documentId.orEmpty(),
                data = mapOf("payload.numberParticipantKomite" to (amount.toIntOrNull() ?: 0))
            )

            // Right(null) is returned once the update call completes.
            return Either.Right(null)
        }
    }
}
