/*
 * Applies the same expiry check as CheckOtpLockedUseCase, but to OtpLoginPreferences. It returns
 * the stored code and expiry, and wipes those preferences once a stored expiry is in the past.
 */
package com.elnera.superapp.domain.usecase.auth

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseWithoutParam
import com.elnera.common.userdata.OtpLoginPreferences
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapp.domain.model.auth.OtpLockedDomain
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class CheckOtpLoginLockedUseCase(
    private val preferences: OtpLoginPreferences,
    dispatcher: CoroutineDispatcher
): BaseUseCaseWithoutParam<OtpLockedDomain>(dispatcher) {
    override suspend fun execute(): Either<SuperAppFailure, OtpLockedDomain> {
        val expiryLong = preferences.getOtpExpiry()
        val code = preferences.getOtpCode()
        // The stored value is in seconds, and 0 means no lock; an expiry not yet reached is passed
        // through unchanged as remainingTime, so it is a timestamp, not a countdown.
        val expiry = if(expiryLong.times(1000) > System.currentTimeMillis()) expiryLong else 0
        if(expiryLong != 0L && expiry == 0L) {
            preferences.clear()
        }
        // A missing code becomes an empty username rather than null.
        return Either.Right(
            OtpLockedDomain(
                username = code ?: "",
                remainingTime = expiry
            )
        )
    }
}
