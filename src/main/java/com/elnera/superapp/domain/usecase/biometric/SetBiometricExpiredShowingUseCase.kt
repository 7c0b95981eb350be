/*
 * Stamps the current wall-clock time, in epoch milliseconds, as the session expiry.
 * ShouldShowBiometricPromptUseCase measures its one-day window from this stamp.
 */
package com.elnera.superapp.domain.usecase.biometric

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseWithoutSuspendAndParam
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapp.domain.repository.AuthenticationRepository
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class SetBiometricExpiredShowingUseCase(
    private val repository: AuthenticationRepository,
) : BaseUseCaseWithoutSuspendAndParam<Unit?>() {
    override fun execute(): Either<SuperAppFailure, Unit?> {
        repository.setSessionExpiry(System.currentTimeMillis())
        return Either.Right(null)
    }
}
