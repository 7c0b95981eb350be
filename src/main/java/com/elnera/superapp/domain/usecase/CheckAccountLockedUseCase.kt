/*
 * Returns true when the stored last sync time is greater than 1000, and it never returns a
 * failure.
 */
package com.elnera.superapp.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseWithoutSuspendAndParam
import com.elnera.common.userdata.CommonPreferences
import com.elnera.common.utils.SuperAppFailure

class CheckAccountLockedUseCase(private val userPreferences: CommonPreferences) : BaseUseCaseWithoutSuspendAndParam<Boolean>() {
    override fun execute(): Either<SuperAppFailure, Boolean> {
        // For example, 1000 gives false and 1001 gives true.
        val isValid = userPreferences.getLastSyncTime() > 1000
        return Either.Right(isValid)
    }
}
