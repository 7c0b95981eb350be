/*
 * Returns true only when the stored user id equals the id passed in and is greater than zero. The
 * dispatcher is only passed to the base class.
 */
package com.elnera.superapp.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseWithoutSuspend
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.domain.repository.UserRepositoryPublic
import kotlinx.coroutines.CoroutineDispatcher

class CheckLastLoginBeforeUseCase(
    private val repository: UserRepositoryPublic,
    dispatcher: CoroutineDispatcher,
) : BaseUseCaseWithoutSuspend<CheckLastLoginBeforeUseCaseParam, Boolean>(dispatcher) {
    override fun execute(param: CheckLastLoginBeforeUseCaseParam): Either<SuperAppFailure, Boolean> {
        val userId = repository.getUserPreferences().getUserId()
        // The positive-id check keeps two zero ids from counting as a match.
        return Either.Right(userId == param.currentUserId && userId > 0)
    }
}
