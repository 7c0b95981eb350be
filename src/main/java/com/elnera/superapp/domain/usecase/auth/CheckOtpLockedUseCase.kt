/*
 * Reads the OTP lock expiry and code stored in OtpPreferences. Once a stored expiry has passed, it
 * clears that lock. The result comes back as an OtpLockedDomain, always as Either.Right.
 */
package com.elnera.superapp.domain.usecase.auth

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseWithoutParam
import com.elnera.common.userdata.OtpPreferences
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapp.domain.model.auth.OtpLockedDomain
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class CheckOtpLockedUseCase(
    private val otpPreferences: OtpPreferences,
    dispatcher: CoroutineDispatcher
): BaseUseCaseWithoutParam<OtpLockedDomain>(dispatcher) {
    override suspend fun execute(): Either<SuperAppFailure, OtpLockedDomain> {
        val expiryLong = otpPreferences.getOtpExpiry()
        val code = otpPreferences.getOtpCode()
        // The expiry is stored in epoch seconds, so it is multiplied by 1000 to compare with
        // milliseconds; for example, a stored 1000 becomes 1,000,000 ms, which has already passed,
        // so expiry becomes 0.
        val expiry = if(expiryLong.times(1000) > System.currentTimeMillis()) expiryLong else 0
        // Only a nonzero expiry that has lapsed triggers clear; an absent expiry of 0 leaves the
        // preferences untouched.
        if(expiryLong != 0L && expiry == 0L) {
            otpPreferences.clear()
        }
        return Either.Right(
            OtpLockedDomain(
                username = code ?: "",
                remainingTime = expiry
            )
        )
    }
}
