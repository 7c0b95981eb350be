/*
 * Returns the full name from the user repository as a Right, synchronously and with no failure
 * branch.
 */
package com.elnera.superapppublic.domain.usecase

import arrow.core.Either

import com.elnera.common.base.BaseUseCaseWithoutSuspend
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.domain.repository.UserRepositoryPublic

import kotlinx.coroutines.CoroutineDispatcher

class GetAgentNameUseCase(
    private val repository: UserRepositoryPublic,
    dispatcher: CoroutineDispatcher
) : BaseUseCaseWithoutSuspend<Void?, String>(
    dispatcher
) {
    /**
     * The Void? param is not read, so callers only need to pass null.
     */
    override fun execute(param: Void?): Either<SuperAppFailure, String> {
        return Either.Right(repository.getFullName())
    }
}
