/*
 * Deletes one participant by id through SoskomlapRepository and reports an empty success. The
 * dispatcher is passed on to BaseUseCase.
 */
package com.elnera.soskomlap.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.soskomlap.domain.repository.SoskomlapRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class DeleteSoskomlapParticipantUseCase(
    private val repository: SoskomlapRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<DeleteSoskomlapParticipantUseCaseParam, Void?>(dispatcher) {
    override suspend fun execute(param: DeleteSoskomlapParticipantUseCaseParam): Either<SuperAppFailure, Void?> {
        repository.deleteParticipant(param.id)
        // Returns Right(null) whenever deleteParticipant returns normally, since that call gives
        // back no result to check.
        return Either.Right(null)
    }
}
