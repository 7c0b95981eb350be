/*
 * Sends management-flow analytics events, each carrying the same three parameters. Every public
 * method names its event and forwards to trackFlowEvent, which opens an analytics event and has
 * populateEvent fill it with the flow, the outcome and the reason.
 */
package com.elnera.borrowerGroup.utils

import com.elnera.analytics.analyticsManager.AnalyticsManager
import com.elnera.analytics.helper.AnalyticsEvent

class MajelisManagementEventTracker constructor(
    private val analyticsManager: AnalyticsManager
) {

    /**
     * populateEvent runs inside the trackEvent builder, so the parameters are set on that
     * builder's receiver event.
     */
    private fun trackFlowEvent(
        eventName: String,
        flow: String,
        success: Boolean,
        errorMessage: String,
    ) {
        analyticsManager.trackEvent(eventName) {
            populateEvent(flow, success, errorMessage, this)
        }
    }

    private fun populateEvent(
        flow: String,
        success: Boolean,
        errorMessage: String,
        event: AnalyticsEvent,
    ) {
        event.put("Flow", AnalyticsEvent.Param.StringParam(flow))
        event.put("Success", AnalyticsEvent.Param.BooleanParam(success))
        event.put("Reason", AnalyticsEvent.Param.StringParam(errorMessage))
    }

    fun editKm(
        flow: String,
        success: Boolean,
        errorMessage: String = "",
    ) {
        trackFlowEvent("Edit KM", flow, success, errorMessage)
    }

    fun editScheduleDay(
        flow: String,
        success: Boolean,
        errorMessage: String = "",
    ) {
        trackFlowEvent("Edit Schedule Day", flow, success, errorMessage)
    }

    fun splitMajelis(
        flow: String,
        success: Boolean,
        errorMessage: String = "",
    ) {
        trackFlowEvent("Split Majelis", flow, success, errorMessage)
    }

    companion object

}
