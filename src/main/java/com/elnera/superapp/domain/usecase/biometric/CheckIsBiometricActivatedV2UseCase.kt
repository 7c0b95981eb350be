/*
 * Reports whether biometric login can be used, paired with the stored access token. When the
 * device cannot use strong biometrics, it first turns the biometric flag off and logs out.
 * Otherwise the result follows the stored flag.
 */
package com.elnera.superapp.domain.usecase.biometric

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseWithoutSuspendAndParam
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapp.domain.repository.AuthenticationRepository
import com.elnera.superapp.helper.BiometricHelper
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class CheckIsBiometricActivatedV2UseCase(
    private val repository: AuthenticationRepository,
    private val biometricHelper: BiometricHelper,
) : BaseUseCaseWithoutSuspendAndParam<Pair<Boolean, String>>() {
    override fun execute(): Either<SuperAppFailure, Pair<Boolean, String>> {
        val isDeviceHasBiometricActived = biometricHelper.isBiometricAvailable()

        // Losing device biometrics is handled as a side effect here, on every check, before the
        // result is computed.
        if (!isDeviceHasBiometricActived) {
            repository.setBiometricEnabled(false)
            repository.logout()
        }

        // The && with the device check makes the result false whenever the device lacks
        // biometrics. That holds whatever isBiometricEnabled reads back after the reset above.
        val isBiometricActived =
            repository.isBiometricEnabled() && isDeviceHasBiometricActived

        val accessToken = repository.getAccessToken()

        // A null access token becomes an empty string, so the Pair's second value is never null.
        return Either.Right(isBiometricActived to (accessToken ?: ""))
    }
}
