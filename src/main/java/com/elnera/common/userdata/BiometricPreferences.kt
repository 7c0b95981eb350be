/*
 * Declares storage for biometric settings: an enabled flag, a nullable key and a lock timeout in
 * milliseconds. It also declares two separate clearing operations.
 */
package com.elnera.common.userdata

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface BiometricPreferences {
    fun setBiometricEnabled(enabled: Boolean)
    fun setBiometricKey(key: String)
    fun clearBiometric()
    fun clearBiometricData()
    fun getBiometricKey(): String?
    fun isBiometricEnabled(): Boolean
    fun setLockTimeout(millis: Long)
    fun getLockTimeout(): Long
}
