/*
 * Saves the token from the parameter object through the repository, running on the given
 * dispatcher.
 */
package com.elnera.superapp.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.superapp.domain.repository.UserRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class SaveFcmTokenUseCase(
    private val repository: UserRepository,
    dispatcher: CoroutineDispatcher,
) : BaseUseCase<SaveFcmTokenUseCaseParam, Either<Any, Any?>>(dispatcher) {
    override suspend fun execute(params: SaveFcmTokenUseCaseParam): Either<Any, Any?> {
        repository.saveFcmToken(params.fcmToken)
        // The result is always Right(null), and the repository call's own return value is dropped.
        return Either.Right(null)
    }
}
