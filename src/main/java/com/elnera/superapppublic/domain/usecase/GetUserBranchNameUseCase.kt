/*
 * Reads a String from UserRepositoryPublic.getUserToken and returns it as a successful Either,
 * using the non-suspending base use case.
 */
package com.elnera.superapppublic.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseWithoutSuspend
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.domain.repository.UserRepositoryPublic
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class GetUserBranchNameUseCase(
    private val repository: UserRepositoryPublic,
    dispatcher: CoroutineDispatcher,
) : BaseUseCaseWithoutSuspend<Void?, String>(
    dispatcher
) {
    /**
     * This runs synchronously without suspending; the param is ignored and the result is always
     * Right.
     */
    override fun execute(param: Void?): Either<SuperAppFailure, String> =
        Either.Right(repository.getUserToken())
}
