/*
 * Forwards the UI layer's FunDS message journey calls to AnalyticsManager. The caller's event name
 * is used as is, and page and action are attached as raw strings with no enum check on their
 * values.
 */
package com.elnera.analytics.tracker.journey

import com.elnera.analytics.analyticsManager.AnalyticsManager
import com.elnera.analytics.helper.AnalyticsEvent
import com.elnera.ui.eventtracker.UiCommonFunDSMessageJourneyEvent
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class FunDSMessageJourneyEventTracker(private val analyticsManager: AnalyticsManager) :
    UiCommonFunDSMessageJourneyEvent {

    /**
     * Runs inside the trackEvent builder, where the event being assembled is passed in as this.
     */
    private fun buildJourneyEvent(page: String, action: String, event: AnalyticsEvent) {
        event.put("Page", AnalyticsEvent.Param.StringParam(page))
        event.put("Action", AnalyticsEvent.Param.StringParam(action))
    }

    override fun trackJourneyEvent(eventName: String, page: String, action: String) {
        analyticsManager.trackEvent(eventName) {
            buildJourneyEvent(page, action, this)
        }
    }
}
