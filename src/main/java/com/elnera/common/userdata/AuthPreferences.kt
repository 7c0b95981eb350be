/*
 * Declares login-state storage whose setter accepts null but whose getter returns a non-null
 * Boolean.
 */
package com.elnera.common.userdata

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface AuthPreferences {
    fun setLoggedIn(isLoggedIn: Boolean?)

    fun isLoggedIn(): Boolean
}
