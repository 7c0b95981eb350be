/*
 * Sends task-modal and location events to AnalyticsManager under fixed event names. trackTaskSaved
 * also clears super properties after logging. Properties set earlier therefore stay attached to
 * events until a task is saved.
 */
package com.elnera.majelisVisitPublic.helper

import com.elnera.analytics.analyticsManager.AnalyticsManager
import com.elnera.analytics.helper.AnalyticsEvent
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class MvEventTracker(private val analyticsManager: AnalyticsManager) {

    companion object

    private fun flushEvents() {
        analyticsManager.clearSuperProperties()
    }

    fun trackLocationResult(success: Boolean, reason: String) {
        analyticsManager.trackEvent("MV Get Actual Location") {
            put("isSuccess", AnalyticsEvent.Param.BooleanParam(success))
            put("reason", AnalyticsEvent.Param.StringParam(reason))
        }
    }

    fun trackPresenceClicked() {
        analyticsManager.trackEvent("modal_presence_clicked")
    }

    fun trackTaskCompleted() {
        analyticsManager.trackEvent("modal_task_completed")
    }

    fun trackTaskSaved() {
        analyticsManager.trackEvent("modal_task_saved")
        // Clearing comes after trackEvent, so the saved event itself still carries the current
        // super properties.
        flushEvents()
    }

    fun trackTaskStarted() {
        analyticsManager.trackEvent("modal_task_start")
    }

    fun trackTaskViewed() {
        analyticsManager.trackEvent("modal_task_viewed")
    }
}
