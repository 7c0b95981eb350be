/*
 * Decides whether to offer biometric setup. It returns true only when biometrics are off and the
 * expiry stamp is unset or at least one day old.
 */
package com.elnera.superapp.domain.usecase.biometric

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseWithoutSuspendAndParam
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapp.domain.repository.AuthenticationRepository
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ShouldShowBiometricPromptUseCase(
    private val repository: AuthenticationRepository,
) : BaseUseCaseWithoutSuspendAndParam<Boolean>() {
    companion object {
        /**
         * 86,400,000 milliseconds, which fits in an Int.
         */
        private const val ONE_DAY_MILLIS = 24 * 60 * 60 * 1000
    }

    override fun execute(): Either<SuperAppFailure, Boolean> {
        val isEnabled = repository.isBiometricEnabled()
        val expiry = repository.getSessionExpiry()
        val currentTime = System.currentTimeMillis()

        val hasSessionExpiredOneDayAgo = when {
            // An expiry of 0 is treated as never stamped, and counts as expired.
            expiry == 0L -> true
            (currentTime - expiry) >= ONE_DAY_MILLIS -> true
            else -> false
        }

        // Example: biometrics off with a stamp 25 hours old gives true. The same with a stamp 23
        // hours old gives false. A stamp in the future makes the difference negative, which also
        // gives false.
        val shouldShow = !isEnabled && hasSessionExpiredOneDayAgo

        return Either.Right(shouldShow)
    }
}
