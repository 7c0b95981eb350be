/*
 * Looks up one soskomlap participant by id through the repository, handing the dispatcher to
 * BaseUseCase.
 */
package com.elnera.soskomlap.domain.usecase

import arrow.core.Either
import arrow.core.right
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.soskomlap.data.local.entities.SoskomlapParticipant
import com.elnera.soskomlap.domain.repository.SoskomlapRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class GetSoskomlapParticipantUseCase(
    private val repository: SoskomlapRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<GetSoskomlapParticipantUseCaseParam, SoskomlapParticipant?>(
    dispatcher = dispatcher
) {

    /**
     * The nullable lookup result is always returned as Right, so a missing participant arrives as
     * Right(null) rather than a failure; nothing here catches repository exceptions.
     */
    override suspend fun execute(param: GetSoskomlapParticipantUseCaseParam): Either<SuperAppFailure, SoskomlapParticipant?> {
        return repository.getParticipantById(participantId = param.id)
            .right()
    }
}
