/*
 * Passes a list of RepaymentParticipantEntity rows straight to
 * RepaymentRepository.insertParticipants and returns Right(null) once the insert completes. The
 * list is not filtered or changed here.
 */
package com.elnera.repayment.domain.usecase

import arrow.core.Either
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.base.BaseUseCase
import com.elnera.repayment.data.local.entity.RepaymentParticipantEntity
import com.elnera.repayment.domain.repositories.RepaymentRepository
import kotlinx.coroutines.CoroutineDispatcher

class UpdateRepaymentParticipantsPresenceUseCase(
    private val repository: RepaymentRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<List<RepaymentParticipantEntity>, Unit?>(dispatcher) {
    override suspend fun execute(param: List<RepaymentParticipantEntity>): Either<SuperAppFailure, Unit?> {
        // Whatever insertParticipants throws propagates out of execute, because it is not caught
        // in this method.
        repository.insertParticipants(param)
        return Either.Right(null)
    }
}
