/*
 * Keeps one login flag in the injected SharedPreferences, with both the read and the write
 * delegated to SharedPreferencesUtils under the companion key.
 */
package com.elnera.common.userdata.impl

import android.content.SharedPreferences
import com.elnera.common.userdata.AuthPreferences
import com.elnera.common.utils.SharedPreferencesUtils

/**
 * Authentication preferences implementation.
 */
class AuthPreferencesImpl(private val preference: SharedPreferences) : AuthPreferences {

    override fun isLoggedIn(): Boolean = SharedPreferencesUtils.getBoolean(preference, IS_LOGGED_IN)

    /**
     * The nullable value is passed through as is, so SharedPreferencesUtils decides how null is
     * stored.
     */
    override fun setLoggedIn(loggedIn: Boolean?) {
        SharedPreferencesUtils.setBoolean(preference, IS_LOGGED_IN, loggedIn)
    }

    companion object {
        internal const val IS_LOGGED_IN = "pref_enabled_2fa"
    }
}
