/*
 * Stores biometric settings in the injected SharedPreferences: an enabled flag, a username string
 * and a lock timeout. Each read and write goes through SharedPreferencesUtils under one of the
 * three companion keys. The two clear methods each pass null for a single key: clearBiometric for
 * the timeout and clearBiometricData for the username. Neither touches the enabled flag.
 */
package com.elnera.common.userdata.impl

import android.content.SharedPreferences
import com.elnera.common.userdata.BiometricPreferences
import com.elnera.common.utils.SharedPreferencesUtils

/**
 * Biometric preferences implementation.
 */
class BiometricPreferencesImpl(private val preference: SharedPreferences) :
    BiometricPreferences {

    override fun isBiometricEnabled(): Boolean = SharedPreferencesUtils.getBoolean(preference, IS_BIOMETRIC_ENABLED)

    override fun getBiometricKey(): String? = SharedPreferencesUtils.getStringWithPrefix(preference, BIOMETRIC_KEY)

    override fun getLockTimeout(): Long = SharedPreferencesUtils.getLong(preference, LOCK_TIMEOUT)

    /**
     * The username passed here is saved under BIOMETRIC_KEY, and getBiometricKey reads it back
     * from that key.
     */
    override fun setBiometricKey(username: String) {
        SharedPreferencesUtils.setString(preference, BIOMETRIC_KEY, username)
    }

    override fun setBiometricEnabled(enabled: Boolean) {
        SharedPreferencesUtils.setBoolean(preference, IS_BIOMETRIC_ENABLED, enabled)
    }

    override fun setLockTimeout(time: Long) {
        SharedPreferencesUtils.setLong(preference, LOCK_TIMEOUT, time)
    }

    override fun clearBiometric() {
        SharedPreferencesUtils.setLong(preference, LOCK_TIMEOUT, null)
    }

    override fun clearBiometricData() {
        SharedPreferencesUtils.setString(preference, BIOMETRIC_KEY, null)
    }

    companion object {
        internal const val IS_BIOMETRIC_ENABLED = "pref_biometric_activated"
        internal const val BIOMETRIC_KEY = "pref_biometric_username"
        internal const val LOCK_TIMEOUT = "pref_biometric_expired_showing"
    }
}
