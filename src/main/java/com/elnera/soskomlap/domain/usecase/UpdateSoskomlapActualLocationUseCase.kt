/*
 * Writes a task's current latitude and longitude into a stored document through KomLapRepository,
 * run as a BaseUseCase on the given dispatcher. execute calls the private helper and then reports
 * success as a Right of Unit; it never builds a Left itself.
 */
package com.elnera.soskomlap.domain.usecase

import com.elnera.common.utils.SuperAppFailure
import arrow.core.Either
import arrow.core.right
import com.elnera.common.base.BaseUseCase
import com.elnera.soskomlap.domain.repository.KomLapRepository
import kotlinx.coroutines.CoroutineDispatcher

class UpdateSoskomlapActualLocationUseCase(
    private val repository: KomLapRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<UpdateSoskomlapActualLocationUseCaseParam, Unit>(dispatcher) {
    override suspend fun execute(param: UpdateSoskomlapActualLocationUseCaseParam): Either<SuperAppFailure, Unit> {
        updateActualLocation(param)
        return Unit.right()
    }

    /**
     * Both coordinates go into one map under the dotted "payload.actualLocation" keys, so they are
     * sent together in a single repository call rather than as two writes.
     */
    private fun updateActualLocation(param: UpdateSoskomlapActualLocationUseCaseParam) {
        val localization = param.actualLocation

        repository.update(
            param.documentId ?: "",
            mapOf(
                "payload.actualLocation.latitude" to localization.latitude,
                "payload.actualLocation.longitude" to localization.longitude,
            )
        )
    }
}
