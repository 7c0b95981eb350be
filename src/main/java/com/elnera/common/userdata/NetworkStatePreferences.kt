/*
 * Declares storage for nullable network state and type strings, with one operation that clears
 * both.
 */
package com.elnera.common.userdata

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface NetworkStatePreferences {
    fun setNetworkState(state: String?)
    fun getNetworkState(): String?
    fun setNetworkType(type: String?)
    fun getNetworkType(): String?
    fun clear()
}
