/*
 * Stores one participant through the repository inside a suspending call; the dispatcher is only
 * handed to the base use case, not kept here.
 */
package com.elnera.soskomlap.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.soskomlap.domain.repository.SoskomlapRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class InsertSoskomlapParticipantUseCase(
    private val repository: SoskomlapRepository,
    dispatcher: CoroutineDispatcher,
) : BaseUseCase<InsertSoskomlapParticipantUseCaseParam, Nothing?>(dispatcher) {

    override suspend fun execute(param: InsertSoskomlapParticipantUseCaseParam): Either<SuperAppFailure, Nothing?> {
        // Awaited before returning, so success is reported only after the insert call completes; a
        // thrown exception escapes rather than becoming a Left.
        repository.insertParticipant(param.participant)
        // Nothing? has null as its only value, so Right(null) is the sole possible success.
        return Either.Right(null)
    }
}
