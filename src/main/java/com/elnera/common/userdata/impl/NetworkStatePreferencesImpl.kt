/*
 * Persists the current network type and network state as nullable strings under two prefixed keys.
 * Each setter records the value in a private field and passes it to
 * SharedPreferencesUtils.setString. Each getter reads its key back with getStringWithPrefix, and
 * clear removes both keys.
 */
package com.elnera.common.userdata.impl

import android.content.SharedPreferences
import com.elnera.common.userdata.NetworkStatePreferences
import com.elnera.common.utils.SharedPreferencesUtils
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class NetworkStatePreferencesImpl(
    private val preferences: SharedPreferences
) : NetworkStatePreferences {

    private var networkType: String? = null
    private var networkState: String? = null

    /**
     * A null argument is passed through unchanged to setString, so how a null is stored is decided
     * by that helper.
     */
    override fun setNetworkState(networkState: String?) {
        this.networkState = networkState
        SharedPreferencesUtils.setString(preferences, Keys.NETWORK_STATE, networkState)
    }

    override fun setNetworkType(networkType: String?) {
        this.networkType = networkType
        SharedPreferencesUtils.setString(preferences, Keys.NETWORK_TYPE, networkType)
    }

    override fun getNetworkState(): String? = SharedPreferencesUtils.getStringWithPrefix(preferences, Keys.NETWORK_STATE)
    /**
     * Each key is removed in its own editor transaction, so these are two separate asynchronous
     * writes, not one atomic change; a reader in between may see one key gone and the other still
     * present.
     */
    override fun clear() {
        preferences.edit().remove(Keys.NETWORK_TYPE).apply()
        preferences.edit().remove(Keys.NETWORK_STATE).apply()
    }
    override fun getNetworkType(): String? = SharedPreferencesUtils.getStringWithPrefix(preferences, Keys.NETWORK_TYPE)

    companion object {
        // Yields the stored names "network_state_type" and "network_state_signal".
        private const val PREFIX = "network_state_"
    }

    private object Keys {
        const val NETWORK_TYPE = "${PREFIX}type"
        const val NETWORK_STATE = "${PREFIX}signal"
    }
}
