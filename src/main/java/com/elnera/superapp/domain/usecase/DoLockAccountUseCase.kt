/*
 * Stores a last sync time of 10000L in the common preferences and returns success holding null.
 * The use case changes nothing else.
 */
package com.elnera.superapp.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseWithoutSuspendAndParam
import com.elnera.common.userdata.CommonPreferences
import com.elnera.common.utils.SuperAppFailure
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * UseCase to lock the account; always returns a successful result.
 */
@Instrumented
class DoLockAccountUseCase(
    private val userPreferences: CommonPreferences
) : BaseUseCaseWithoutSuspendAndParam<Unit?>() {

    override fun execute(): Either<SuperAppFailure, Unit?> {
        userPreferences.setLastSyncTime(10000L)
        return Either.Right(null)
    }
}
