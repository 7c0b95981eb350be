/*
 * Works as a one-shot check on the repository's analytics-enabled flag: when the flag reads true,
 * it is switched off and the call returns true.
 */
package com.elnera.superapp.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseWithoutSuspendAndParam
import com.elnera.common.extensions.isTrue
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapp.domain.repository.UserRepository

class CheckIsFirstTimeOpenOnBoardingHomeRevampUseCase(
    private val repository: UserRepository,
) : BaseUseCaseWithoutSuspendAndParam<Boolean>() {
    override fun execute(): Either<SuperAppFailure, Boolean> {
        if (repository.isAnalyticsEnabled().getOrNull().isTrue()) {
            // The flag is cleared before the call returns, so any later call sees it off and
            // returns false.
            repository.setAnalyticsEnabled(false)
            return Either.Right(true)
        }
        return Either.Right(false)
    }
}
