/*
 * Stamps a task with the current time. It reads the date from DateHelperWrapper, turns it into a
 * string and passes it with the task id to repository.updateParticipantStatus.
 */
package com.elnera.soskomlap.domain.usecase

import com.elnera.common.utils.SuperAppFailure
import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.soskomlap.domain.repository.SoskomlapRepository
import kotlinx.coroutines.CoroutineDispatcher

class UpdateKomLapUpdatedAtUseCase(
    private val repository: SoskomlapRepository,
    private val dateHelperWrapper: DateHelperWrapper,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<UpdateKomLapUpdatedAtUseCaseParam, Any?>(dispatcher) {
    override suspend fun execute(param: UpdateKomLapUpdatedAtUseCaseParam): Either<SuperAppFailure, Any?> =
        updateUpdatedAt(param)

    private suspend fun updateUpdatedAt(
        param: UpdateKomLapUpdatedAtUseCaseParam
    ): Either<SuperAppFailure, Any?> {
        val timestamp = dateHelperWrapper.getCurrentDate()
        // The string form comes from toString on whatever getCurrentDate returns, so that type
        // decides the format.
        repository.updateParticipantStatus(param.taskId, timestamp.toString())
        // Right(null) is returned once the repository call completes.
        return Either.Right(null)
    }
}
