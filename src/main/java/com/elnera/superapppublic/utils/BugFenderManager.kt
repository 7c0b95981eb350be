/*
 * Sends feature-tagged messages to Bugfender only while ConfigManager enables the feature and
 * CommonPreferences reports quota left. log checks canLog, formats the text with buildMessage,
 * sends it, then increments the daily count. Exceptions along this path are caught and reported
 * through Timber.
 */
package com.elnera.superapppublic.utils

import android.content.Context
import com.elnera.common.userdata.CommonPreferences
import com.elnera.superapppublic.config.ConfigManager
import com.bugfender.sdk.Bugfender
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import timber.log.Timber

@Instrumented
class BugFenderManager(
    private val context: Context,
    private val configManager: ConfigManager,
    private val commonPreferences: CommonPreferences,
    private val gson: Gson
) {

    private fun canLog(featurePath: String): Boolean {
        if (!configManager.isFeatureEnabled(featurePath)) {
            Timber.a.a("Feature not enabled: $featurePath")
            return false
        }
        if (!commonPreferences.isWithinDailyLogQuota()) {
            Timber.a.a("Daily quota exceeded")
            return false
        }
        return true
    }

    /**
     * For example, message "Saved" with mapOf("id" to 5) gives "Saved | Metadata: id=5", while a
     * null or empty map returns the message unchanged.
     */
    fun buildMessage(message: String, metadata: Map<String, Any>?): String {
        return buildString {
            append(message)
            if (!metadata.isNullOrEmpty()) {
                append(" | Metadata: ${metadata.entries.joinToString()}")
            }
        }
    }

    fun log(featurePath: String, message: String, metadata: Map<String, Any>?, isWarn: Boolean) {
        try {

            // Returning here skips the count increment, so rejected messages use no quota.
            if (!canLog(featurePath)) return
            val finalMessage = buildMessage(message, metadata)
            if (isWarn) {
                Bugfender.a(featurePath, finalMessage)
            } else {
                Bugfender.c(featurePath, finalMessage)
            }
            // Counts this entry against the daily quota
            commonPreferences.incrementDailyLogCount()
        } catch (e: Exception) {
            // If the send throws, the daily count is not incremented.
            Timber.e("Failed to log to Bugfender: $featurePath - $message")
        }
    }
}
