/*
 * Sends one "User Data Retention Status" event, copying the caller's three flags straight into
 * boolean parameters; the only state is the injected AnalyticsManager.
 */
package com.elnera.analytics.tracker

import com.elnera.analytics.analyticsManager.AnalyticsManager
import com.elnera.analytics.helper.AnalyticsEvent
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class UserDataRetentionEventTracker(
    private val analyticsManager: AnalyticsManager
) {
    fun trackRetentionStatus(
        deletedData: Boolean,
        sameAccount: Boolean,
        freshInstall: Boolean
    ) {
        // Each flag becomes its own BooleanParam, so all three keys appear on every event whether
        // the flag is true or false.
        analyticsManager.trackEvent("User Data Retention Status") {
            put("Deleted Data", AnalyticsEvent.Param.BooleanParam(deletedData))
            put("Same Account", AnalyticsEvent.Param.BooleanParam(sameAccount))
            put("Fresh Install", AnalyticsEvent.Param.BooleanParam(freshInstall))
        }
    }
}
