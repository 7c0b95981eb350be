/*
 * Asks the repository to fetch a token only when the one in user settings is blank, meaning empty
 * or whitespace. It runs synchronously and has no dispatcher.
 */
package com.elnera.superapp.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseWithoutSuspendAndParam
import com.elnera.superapp.domain.repository.UserRepository
import com.elnera.superapppublic.domain.repository.UserRepositoryPublic
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class FetchFcmTokenIfNeededUseCase(
    private val userRepository: UserRepository,
    private val userRepositoryPublic: UserRepositoryPublic,
) : BaseUseCaseWithoutSuspendAndParam<Either<Any, Any?>>() {
    override fun execute(): Either<Any, Any?> {
        val currentToken = userRepositoryPublic.userSettings.fcmToken
        if (currentToken.isBlank()) {
            userRepository.fetchFcmToken()
        }
        // The result is Right(null) whether or not a fetch was requested, so callers cannot tell
        // the two cases apart.
        return Either.Right(null)
    }
}
