/*
 * Sets the status field of a stored document from a TaskStatus value through KomLapRepository.
 * Unlike the other update use cases here, it extends BaseUseCaseWithoutSuspend, so execute is a
 * plain function that writes the status and then returns a Right of Unit.
 */
package com.elnera.soskomlap.domain.usecase

import com.elnera.common.utils.SuperAppFailure
import arrow.core.Either
import arrow.core.right
import com.elnera.common.base.BaseUseCaseWithoutSuspend
import com.elnera.soskomlap.domain.repository.KomLapRepository
import kotlinx.coroutines.CoroutineDispatcher

class UpdateStatusKomLapFirestoreUseCase(
    private val repository: KomLapRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCaseWithoutSuspend<UpdateStatusKomLapFirestoreUseCaseParam, Unit>(dispatcher) {
    override fun execute(param: UpdateStatusKomLapFirestoreUseCaseParam): Either<SuperAppFailure, Unit> {
        updateStatus(param)
        return Unit.right()
    }

    /**
     * The "status" key is top level and not under payload, unlike the location and photo-path
     * keys. documentId is non-null, so no fallback is applied.
     */
    private fun updateStatus(param: UpdateStatusKomLapFirestoreUseCaseParam) {
        repository.update(
            param.documentId,
            mapOf("status" to param.status),
        )
    }
}
