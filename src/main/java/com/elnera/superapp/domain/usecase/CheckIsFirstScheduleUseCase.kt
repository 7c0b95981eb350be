/*
 * Works as a one-shot check: when the repository's push-enabled flag reads true, it clears the
 * flag and returns true. After that, calls return false until the flag is set again.
 */
package com.elnera.superapp.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseWithoutSuspendAndParam
import com.elnera.common.extensions.isTrue
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapp.domain.repository.UserRepository

class CheckIsFirstScheduleUseCase(
    private val repository: UserRepository,
) : BaseUseCaseWithoutSuspendAndParam<Boolean>() {
    override fun execute(): Either<SuperAppFailure, Boolean> {
        if (repository.isPushEnabled().getOrNull().isTrue()) {
            repository.setPushEnabled(false)
            return Either.Right(true)
        }
        return Either.Right(false)
    }
}
