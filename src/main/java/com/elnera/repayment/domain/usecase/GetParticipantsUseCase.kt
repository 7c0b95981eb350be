/*
 * Loads a task's detail by id and returns only its participant list, always as Right; when the
 * repository finds no detail, the value is a Right holding null rather than a failure.
 */
package com.elnera.repayment.domain.usecase

import arrow.core.Either

import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.repayment.domain.repositories.RepaymentRepository
import com.elnera.superapppublic.domain.model.ParticipantDomainV2

import kotlinx.coroutines.CoroutineDispatcher

class GetParticipantsUseCase(
    private val repository: RepaymentRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<Int, List<ParticipantDomainV2>?>(dispatcher) {
    override suspend fun execute(params: Int): Either<SuperAppFailure, List<ParticipantDomainV2>?> =
        Either.Right(repository.getTaskDetail(params)?.participants)
}
