/*
 * Saves a whole SoskomlapParticipant entity through SoskomlapRepository.updateParticipant, run as
 * a BaseUseCase on the supplied dispatcher. execute waits for the suspending update and then
 * returns a Right of Unit, and it never builds a Left itself.
 */
package com.elnera.soskomlap.domain.usecase

import com.elnera.common.utils.SuperAppFailure
import arrow.core.Either
import arrow.core.right
import com.elnera.common.base.BaseUseCase
import com.elnera.soskomlap.domain.repository.SoskomlapRepository
import kotlinx.coroutines.CoroutineDispatcher

class UpdateSoskomlapParticipantUseCase(
    private val repository: SoskomlapRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<UpdateSoskomlapParticipantUseCaseParam, Unit>(dispatcher) {
    override suspend fun execute(param: UpdateSoskomlapParticipantUseCaseParam): Either<SuperAppFailure, Unit> {
        updateParticipant(param)
        return Unit.right()
    }

    /**
     * The entity is passed on as received, with no fields changed here.
     */
    private suspend fun updateParticipant(param: UpdateSoskomlapParticipantUseCaseParam) {
        repository.updateParticipant(participant = param.participant)
    }
}
