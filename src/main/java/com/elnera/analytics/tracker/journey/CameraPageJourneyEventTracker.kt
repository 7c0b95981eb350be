/*
 * Implements the shared camera journey interface by sending an event whose name the caller
 * supplies. The event carries the page and action strings read from the two parameter objects.
 */
package com.elnera.analytics.tracker.journey

import com.elnera.analytics.analyticsManager.AnalyticsManager
import com.elnera.analytics.helper.AnalyticsEvent
import com.elnera.common.commontracker.journey.CameraActionParam
import com.elnera.common.commontracker.journey.CameraPageParam
import com.elnera.common.commontracker.journey.CommonCameraJourneyEventTracker
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class CameraPageJourneyEventTracker(private val analyticsManager: AnalyticsManager) :
    CommonCameraJourneyEventTracker {

    override fun onCameraJourneyEvent(
        eventJourney: String, page: CameraPageParam, action: CameraActionParam
    ) {
        // An empty name skips tracking entirely. A name made only of spaces is not empty, so it is
        // still sent.
        if (eventJourney.isEmpty()) return

        analyticsManager.trackEvent(eventJourney) {
            put("Page", AnalyticsEvent.Param.StringParam(page.value))
            put("Action", AnalyticsEvent.Param.StringParam(action.value))
        }
    }
}
