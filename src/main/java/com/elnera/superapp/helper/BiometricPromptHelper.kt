/*
 * Shows a system biometric prompt on a FragmentActivity and routes its callbacks to two lambdas.
 * The prompt's title, subtitle, description and cancel label come from string resources.
 */
package com.elnera.superapp.helper

import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import com.elnera.superapp.release.R

fun FragmentActivity.showBiometricPrompt(
    onAuthenticationSucceeded: (result: BiometricPrompt.AuthenticationResult) -> Unit,
    onAuthenticationFailed: () -> Unit,
) {
    val biometricPrompt = BiometricPrompt(
        this,
        object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                // Only a tap on the cancel button is forwarded as a failure. Other errors, such as
                // lockout or system cancellation, reach no callback.
                if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                    onAuthenticationFailed.invoke()
                }
            }

            // The system calls this for each unrecognised attempt while the prompt stays open, so
            // the failure lambda can run several times per prompt.
            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                onAuthenticationFailed.invoke()
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                onAuthenticationSucceeded.invoke(result)
            }
        },
    )

    val promptInfo = BiometricPrompt.PromptInfo.Builder()
        .setTitle(getString(R.string.title_biometric_login))
        .setSubtitle(getString(R.string.subtitle_biometric_prompt))
        .setDescription(getString(R.string.desc_biometric_prompt))
        .setNegativeButtonText(getString(R.string.cancel))
        .build()

    biometricPrompt.authenticate(promptInfo)
}
