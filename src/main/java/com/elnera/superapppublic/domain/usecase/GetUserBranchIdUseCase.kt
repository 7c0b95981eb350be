/*
 * Returns, as a successful Either, the Int that UserRepositoryPublic.getUnreadCount yields, and
 * takes no input.
 */
package com.elnera.superapppublic.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.domain.repository.UserRepositoryPublic
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class GetUserBranchIdUseCase(
    private val repository: UserRepositoryPublic,
    dispatcher: CoroutineDispatcher,
) : BaseUseCase<Void?, Int>(
    dispatcher
) {
    /**
     * The Void? parameter is ignored, so callers can pass null, and Left is never returned.
     */
    override suspend fun execute(param: Void?): Either<SuperAppFailure, Int> =
        Either.Right(repository.getUnreadCount())
}
