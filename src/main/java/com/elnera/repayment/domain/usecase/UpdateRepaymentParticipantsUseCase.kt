/*
 * Turns the participant update into a use case. The list goes straight to the repository's
 * updateParticipants, and the method returns Right(null).
 */
package com.elnera.repayment.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.repayment.domain.repositories.RepaymentRepository
import com.elnera.superapppublic.domain.model.ParticipantUpdate
import kotlinx.coroutines.CoroutineDispatcher

class UpdateRepaymentParticipantsUseCase(private val repository: RepaymentRepository,
                                         dispatcher: CoroutineDispatcher
) : BaseUseCase<List<ParticipantUpdate>, Unit?>(dispatcher) {

    override suspend fun execute(param: List<ParticipantUpdate>): Either<SuperAppFailure, Unit?> {
        repository.updateParticipants(param)
        // This method never builds a Left itself. Success carries null because the declared result
        // type is Unit?.
        return Either.Right(null)
    }
}
