/*
 * Records a "Home Visit Status" analytics event with the flow's value text, a success flag and a
 * reason. fillStatusEvent fills these on the AnalyticsEvent receiver of the block passed to
 * trackEvent, and FlowParam offers only TASK_PAGE and TASK_CREATION_PAGE.
 */
package com.elnera.analytics.tracker.status

import com.elnera.analytics.analyticsManager.AnalyticsManager
import com.elnera.analytics.helper.AnalyticsEvent
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class HomeVisitStatusEventTracker(
    private val analyticsManager: AnalyticsManager
) {

    fun trackHomeVisitStatus(
        flow: FlowParam,
        success: Boolean,
        reason: String = ""
    ) {
        analyticsManager.trackEvent("Home Visit Status") {
            fillStatusEvent(flow, success, reason, this)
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
        TASK_PAGE("Task Page"),
        /**
         * The text sent is "Task Creation", without the word "Page" that the constant name
         * carries.
         */
        TASK_CREATION_PAGE("Task Creation")
    }
}
