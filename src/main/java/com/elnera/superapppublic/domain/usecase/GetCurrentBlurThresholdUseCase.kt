/*
 * Returns the Int from the user repository's getUserStatus as a Right, synchronously and with no
 * failure branch.
 */
package com.elnera.superapppublic.domain.usecase

import arrow.core.Either

import com.elnera.common.base.BaseUseCaseWithoutSuspend
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.domain.repository.UserRepositoryPublic

import kotlinx.coroutines.CoroutineDispatcher

class GetCurrentBlurThresholdUseCase(
    private val repository: UserRepositoryPublic,
    dispatcher: CoroutineDispatcher
) : BaseUseCaseWithoutSuspend<Void?, Int>(
    dispatcher
) {
    /**
     * The Void? param is not read, and the value is returned with no range check here.
     */
    override fun execute(param: Void?): Either<SuperAppFailure, Int> {
        return Either.Right(repository.getUserStatus())
    }
}
