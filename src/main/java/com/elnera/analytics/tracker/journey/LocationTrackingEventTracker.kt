package com.elnera.analytics.tracker.journey

import com.elnera.analytics.analyticsManager.AnalyticsManager
import com.elnera.analytics.helper.AnalyticsEvent
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class LocationTrackingEventTracker(
    private val analyticsManager: AnalyticsManager
) {
    /**
     * Track location worker status
     * Event: location_worker_status
     *
     * @param isWorkerActive Whether the worker is active
     * @param pendingLocationCount Number of pending locations
     */
    fun trackWorkerStatus(
        isWorkerActive: Boolean,
        pendingLocationCount: Int
    ) {
        // This event uses snake_case for its name and keys, unlike the title-case keys of the
        // journey trackers. Keep that style when adding fields.
        analyticsManager.trackEvent("location_worker_status") {
            put("is_worker_active", AnalyticsEvent.Param.BooleanParam(isWorkerActive))
            put("pending_location_count", AnalyticsEvent.Param.IntParam(pendingLocationCount))
        }
    }
}
