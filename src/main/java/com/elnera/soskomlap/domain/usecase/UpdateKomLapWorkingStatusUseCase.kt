/*
 * Writes a task's new working status and its messages through
 * SoskomlapRepository.updateTaskStatus. The execute method delegates to updateWorkingStatus, which
 * reads the fields straight from the param.
 */
package com.elnera.soskomlap.domain.usecase

import com.elnera.common.utils.SuperAppFailure
import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.soskomlap.domain.repository.SoskomlapRepository
import kotlinx.coroutines.CoroutineDispatcher

class UpdateKomLapWorkingStatusUseCase(
    private val repository: SoskomlapRepository,
    dispatcher: CoroutineDispatcher
): BaseUseCase<UpdateKomLapWorkingStatusUseCaseParam, Any?>(dispatcher) {
    override suspend fun execute(param: UpdateKomLapWorkingStatusUseCaseParam): Either<SuperAppFailure, Any?> =
        updateWorkingStatus(param)

    private suspend fun updateWorkingStatus(
        param: UpdateKomLapWorkingStatusUseCaseParam
    ): Either<SuperAppFailure, Any?> {
        with(param) {
            // The param's message list is passed under the name messages, unchanged.
            repository.updateTaskStatus(
                taskId = taskId,
                status = status,
                messages = message
            )
            // Right(null) is returned once the update call completes.
            return Either.Right(null)
        }
    }
}
