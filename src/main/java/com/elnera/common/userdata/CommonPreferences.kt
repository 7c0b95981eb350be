/*
 * Declares app-wide storage for device identity, auth tokens, session, language, push token and
 * sync time. The nullable getters mark values that may be unset, while the language and FCM token
 * getters return non-null strings.
 */
package com.elnera.common.userdata

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface CommonPreferences {
    fun setLastSyncTime(time: Long)
    fun getLastSyncTime(): Long

    fun setDeviceId(deviceId: String)
    fun getDeviceId(): String?

    fun setAppVersion(version: String)
    /**
     * Read as a property, although it is written through setAppVersion.
     */
    val appVersion: String

    fun setAccessToken(token: String)
    fun getAccessToken(): String?

    fun setRefreshToken(token: String)
    fun getRefreshToken(): String?

    fun setLanguage(lang: String)
    fun getLanguage(): String

    fun getSessionId(): String?
    fun setSessionId(value: String)
    fun clearSession()

    fun setFcmToken(token: String)
    fun getFcmToken(): String

    fun setNotificationEnabled(enabled: Boolean)
}
