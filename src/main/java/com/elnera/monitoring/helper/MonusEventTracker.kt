/*
 * Sends task-flow milestones to AnalyticsManager under fixed event names from the companion
 * object. Methods that take a LocationType send the HOME or WORK variant of an event.
 * trackTaskStarted first passes four string properties to addSuperProperties, then sends the
 * task-started event with a timestamp parameter. trackForm3Finished ends by calling startSession,
 * which calls clearSuperProperties, so those properties are set at task start and cleared once
 * form 3 finishes.
 */
package com.elnera.monitoring.helper

import com.elnera.analytics.analyticsManager.AnalyticsManager
import com.elnera.analytics.helper.AnalyticsEvent
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.monitoringpublic.domain.enums.LocationType
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class MonusEventTracker(
    private val analyticsManager: AnalyticsManager,
    private val dateHelperWrapper: DateHelperWrapper
) {
    /**
     * The timestamp comes from getFormattedNow when this runs, which is inside the trackEvent
     * builder lambda in trackTaskStarted, not when the tracker is created.
     */
    private fun AnalyticsEvent.addTimestampParam() {
        put(
            MONUS_TIME_STAMP,
            AnalyticsEvent.Param.StringParam(dateHelperWrapper.getFormattedNow())
        )
    }

    fun startSession() {
        analyticsManager.clearSuperProperties()
    }

    /**
     * HOME sends the house event and WORK sends the business event; null or any other LocationType
     * sends nothing.
     */
    fun trackCheckInBypass(type: LocationType?) {
        when (type) {
            LocationType.HOME -> analyticsManager.trackEvent(MONUS_HOUSE_LOCATION_CHECK_IN_BYPASS)
            LocationType.WORK -> analyticsManager.trackEvent(MONUS_BUSINESS_LOCATION_CHECK_IN_BYPASS)
            else -> Unit
        }
    }

    fun trackForm1Finished() {
        analyticsManager.trackEvent(MONUS_FORM_1_FINISHED)
    }

    fun trackForm2Finished() {
        analyticsManager.trackEvent(MONUS_FORM_2_FINISHED)
    }

    fun trackForm3Finished() {
        analyticsManager.trackEvent(MONUS_FORM_3_FINISHED)
        // This runs only after the form-3 event has been passed to trackEvent, so
        // clearSuperProperties happens after that event is sent.
        startSession()
    }

    /**
     * Same HOME/WORK mapping as trackCheckInBypass; null or any other type sends nothing.
     */
    fun trackBypassDone(type: LocationType?) {
        when (type) {
            LocationType.HOME -> analyticsManager.trackEvent(MONUS_HOUSE_LOCATION_BYPASS_DONE)
            LocationType.WORK -> analyticsManager.trackEvent(MONUS_BUSINESS_LOCATION_BYPASS_DONE)
            else -> Unit
        }
    }

    fun trackCheckInFinished() {
        analyticsManager.trackEvent(MONUS_CHECK_IN_FINISHED)
    }

    fun trackBusinessCheckInStarted() {
        analyticsManager.trackEvent(MONUS_BUSINESS_LOCATION_CHECK_IN_STARTED)
    }

    fun trackHouseCheckInStarted() {
        analyticsManager.trackEvent(MONUS_HOUSE_LOCATION_CHECK_IN_STARTED)
    }

    /**
     * Each null argument becomes an empty string, so all four keys are always in the map; for
     * example, a null loanId is sent as monus_loan_id = "".
     */
    fun trackTaskStarted(branchName: String?, agentName: String?, loanId: String?, borrowerName: String?) {
        analyticsManager.addSuperProperties(
            mapOf(
                MONUS_BRANCH_NAME to AnalyticsEvent.Param.StringParam(branchName ?: ""),
                MONUS_AGENT_NAME to AnalyticsEvent.Param.StringParam(agentName ?: ""),
                MONUS_LOAN_ID to AnalyticsEvent.Param.StringParam(loanId ?: ""),
                MONUS_BORROWER_NAME to AnalyticsEvent.Param.StringParam(borrowerName ?: "")
            )
        )
        // Super properties are added before this event is sent; the lambda runs with the
        // AnalyticsEvent as receiver so it can add the timestamp.
        analyticsManager.trackEvent(MONUS_TASK_STARTED) {
            addTimestampParam()
        }
    }

    /**
     * Same HOME/WORK mapping as trackCheckInBypass; null or any other type sends nothing.
     */
    fun trackCheckInTrial(type: LocationType?) {
        when (type) {
            LocationType.HOME -> analyticsManager.trackEvent(MONUS_HOUSE_LOCATION_CHECK_IN_TRIAL)
            LocationType.WORK -> analyticsManager.trackEvent(MONUS_BUSINESS_LOCATION_CHECK_IN_TRIAL)
            else -> Unit
        }
    }

    /**
     * Event names and parameter keys; they are private, so only this tracker sends these names.
     */
    companion object {
        private const val MONUS_TIME_STAMP = "monus_time_stamp"
        private const val MONUS_HOUSE_LOCATION_CHECK_IN_BYPASS = "monus_house_location_check_in_bypass"
        private const val MONUS_BUSINESS_LOCATION_CHECK_IN_BYPASS = "monus_business_location_check_in_bypass"
        private const val MONUS_FORM_1_FINISHED = "monus_form1_finished"
        private const val MONUS_FORM_2_FINISHED = "monus_form2_finished"
        private const val MONUS_FORM_3_FINISHED = "monus_form3_finished"
        private const val MONUS_HOUSE_LOCATION_BYPASS_DONE = "monus_house_location_bypass_done"
        private const val MONUS_BUSINESS_LOCATION_BYPASS_DONE = "monus_business_location_bypass_done"
        private const val MONUS_CHECK_IN_FINISHED = "monus_check_in_finished"
        private const val MONUS_BUSINESS_LOCATION_CHECK_IN_STARTED = "monus_business_location_check_in_started"
        private const val MONUS_HOUSE_LOCATION_CHECK_IN_STARTED = "monus_house_location_check_in_started"
        private const val MONUS_BRANCH_NAME = "monus_branch_name"
        private const val MONUS_AGENT_NAME = "monus_agent_name"
        private const val MONUS_LOAN_ID = "monus_loan_id"
        private const val MONUS_BORROWER_NAME = "monus_borrower_name"
        private const val MONUS_TASK_STARTED = "monus_task_started"
        private const val MONUS_HOUSE_LOCATION_CHECK_IN_TRIAL = "monus_house_location_check_in_trial"
        private const val MONUS_BUSINESS_LOCATION_CHECK_IN_TRIAL = "monus_business_location_check_in_trial"
    }
}
