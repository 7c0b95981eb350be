/*
 * Callback a host fragment implements to learn that password authentication succeeded.
 */
package com.elnera.superapp.ui.auth

import com.newrelic.agent.android.instrumentation.Instrumented

@Deprecated("Biometrics is not used as a core requirement")
@Instrumented
interface BiometricAuthListener {
    fun onAuthenticated()
}
