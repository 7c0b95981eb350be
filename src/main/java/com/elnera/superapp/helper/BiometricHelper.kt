/*
 * Tells whether the device can authenticate with strong-class biometrics right now.
 * CheckIsBiometricActivatedV2UseCase relies on this to switch biometric login off.
 */
package com.elnera.superapp.helper

import android.app.Application
import androidx.biometric.BiometricManager
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class BiometricHelper(
    private val application: Application,
) {
    fun isBiometricAvailable(): Boolean {
        val biometricManager = BiometricManager.from(application)
        val result =
            biometricManager.canAuthenticate(
                BiometricManager.Authenticators.BIOMETRIC_STRONG,
            )
        // Any other status, such as no hardware or nothing enrolled, returns false.
        return result == BiometricManager.BIOMETRIC_SUCCESS
    }
}
