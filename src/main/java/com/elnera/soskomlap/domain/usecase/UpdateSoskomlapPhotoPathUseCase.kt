/*
 * Records a photo path on a stored document by sending a one-entry field map to
 * KomLapRepository.update. execute runs the non-suspending helper and then returns a Right of
 * Unit, without looking at anything the repository call produces.
 */
package com.elnera.soskomlap.domain.usecase

import com.elnera.common.utils.SuperAppFailure
import arrow.core.Either
import arrow.core.right
import com.elnera.common.base.BaseUseCase
import com.elnera.soskomlap.domain.repository.KomLapRepository
import kotlinx.coroutines.CoroutineDispatcher

class UpdateSoskomlapPhotoPathUseCase(
    private val repository: KomLapRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<UpdateSoskomlapPhotoPathUseCaseParam, Unit>(dispatcher) {
    override suspend fun execute(param: UpdateSoskomlapPhotoPathUseCaseParam): Either<SuperAppFailure, Unit> {
        updatePhotoPath(param)
        return Unit.right()
    }

    /**
     * Only the "payload.photoPath" key is in the map, so this call carries no other payload
     * fields.
     */
    private fun updatePhotoPath(param: UpdateSoskomlapPhotoPathUseCaseParam) {
        repository.update(
            param.documentId ?: "",
            mapOf(
                "payload.photoPath" to param.path,
            )
        )
    }
}
