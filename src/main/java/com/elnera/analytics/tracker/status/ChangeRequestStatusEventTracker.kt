/*
 * Records a "Change Request Status" analytics event for the outcome of one of the steps named by
 * FlowParam. trackChangeRequestStatus hands trackEvent a block whose AnalyticsEvent receiver
 * fillStatusEvent fills with Flow, Success and Reason.
 */
package com.elnera.analytics.tracker.status

import com.elnera.analytics.analyticsManager.AnalyticsManager
import com.elnera.analytics.helper.AnalyticsEvent
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ChangeRequestStatusEventTracker(
    private val analyticsManager: AnalyticsManager
) {

    /**
     * Reason defaults to an empty string and is put even then. A call made without a reason
     * therefore still carries a Reason key holding empty text.
     */
    fun trackChangeRequestStatus(
        flow: FlowParam,
        success: Boolean,
        reason: String = ""
    ){
        analyticsManager.trackEvent("Change Request Status") {
            fillStatusEvent(flow, success,reason,this)
        }
    }

    private fun fillStatusEvent(
        flow: FlowParam,
        success: Boolean,
        reason: String,
        event: AnalyticsEvent
    ) {
        event.put("Flow", AnalyticsEvent.Param.StringParam(flow.value))
        event.put("Success", AnalyticsEvent.Param.BooleanParam(success))
        event.put("Reason", AnalyticsEvent.Param.StringParam(reason))
    }

    @Instrumented
    enum class FlowParam(val value: String) {
        REJECT_CHANGE_REQUEST("Reject Change Request"),
        CANCEL_CHANGE_REQUEST("Cancel Change Request"),
        APPROVE_CHANGE_REQUEST("Approve Change Request"),
        CHANGE_REQUEST_HOME("Change Request Home"),
        CHANGE_REQUEST_PAGE("Change Request Page"),
        PENDING_COUNT("Pending Count"),
        DETAIL_MAJELIS_RESTRUCTURE("Detail Majelis Restructure"),
        PICK_NEW_MAJELIS("Pick New Majelis")
    }
}
