/*
 * Reports the outcome of loading the Mitra and Majelis screens as a "Mitra Page Status" analytics
 * event. trackStatus passes a block to AnalyticsManager.trackEvent, and fillEvent writes Flow,
 * Success and Reason onto the event that the block receives as its receiver.
 */
package com.elnera.analytics.tracker.status

import com.elnera.analytics.analyticsManager.AnalyticsManager
import com.elnera.analytics.helper.AnalyticsEvent
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class MitraPageStatusEventTracker constructor(private val analyticsManager: AnalyticsManager) {
    /**
     * The value strings, not the constant names, are what fillEvent sends as Flow.
     */
    enum class FlowParam(val value: String) {
        MITRA_PAGE("Mitra Page"),
        MAJELIS_PAGE("Majelis Page"),
        DETAIL_MITRA("Detail Mitra"),
        DETAIL_MAJELIS("Detail Majelis"),
    }

    /**
     * reason defaults to empty, so a call without a reason still writes a Reason key, with an
     * empty value.
     */
    fun trackStatus(flow: FlowParam, success: Boolean, reason: String = "") {
        analyticsManager.trackEvent("Mitra Page Status") {
            fillEvent(flow, success, reason, this)
        }
    }

    private fun fillEvent(
        flow: FlowParam,
        success: Boolean,
        reason: String,
        event: AnalyticsEvent,
    ) {
        event.put("Flow", AnalyticsEvent.Param.StringParam(flow.value))
        event.put("Success", AnalyticsEvent.Param.BooleanParam(success))
        event.put("Reason", AnalyticsEvent.Param.StringParam(reason))
    }
}
