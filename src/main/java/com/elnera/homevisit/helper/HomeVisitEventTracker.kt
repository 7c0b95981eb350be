/*
 * Sends home-visit analytics events through the injected AnalyticsManager and keeps no other
 * state. Each public track method sends one event under its own key from the companion object.
 * Most of them pass a lambda in which a private fill helper copies fields from a
 * PropertyTrackEvent onto the AnalyticsEvent being built. The three "filled" methods send an event
 * with no parameters. trackFinished and trackTaskSaved also call flushEvents after their event is
 * tracked.
 */
package com.elnera.homevisit.helper

import com.elnera.analytics.analyticsManager.AnalyticsManager
import com.elnera.analytics.helper.AnalyticsEvent
import com.elnera.common.extensions.toIntOrZero
import com.elnera.homevisit.domain.model.PropertyTrackEvent

class HomeVisitEventTracker(private val analyticsManager: AnalyticsManager) {

    companion object {
        /**
         * Every other key is this prefix plus a suffix, so changing it renames all thirteen events
         * at once; for example HOME_VISIT_FINISHED_KEY expands to "home_visit_in_finished".
         */
        private const val HOME_VISIT_KEY = "home_visit"
        private const val HOME_VISIT_FINISHED_KEY = "${HOME_VISIT_KEY}_in_finished"
        private const val HOME_VISIT_TASK_SAVED_KEY = "${HOME_VISIT_KEY}_task_saved"
        private const val HOME_VISIT_LOCATION_BYPASS_KEY = "${HOME_VISIT_KEY}_location_check_in_bypass"
        private const val HOME_VISIT_LOCATION_BYPASS_DONE_KEY = "${HOME_VISIT_KEY}_location_bypass_done"
        private const val HOME_VISIT_LOCATION_TRIAL_KEY = "${HOME_VISIT_KEY}_location_check_in_trial"
        private const val HOME_VISIT_FAILED_COLLECT_MONEY_KEY = "${HOME_VISIT_KEY}_failed_collect_money"
        private const val HOME_VISIT_SUCCESS_COLLECT_MONEY_KEY = "${HOME_VISIT_KEY}_success_collect_money"
        private const val HOME_VISIT_TASK_STARTED_KEY = "${HOME_VISIT_KEY}_task_started"
        private const val HOME_VISIT_LAST_PAR_REASON_FILLED_KEY = "${HOME_VISIT_KEY}_last_par_reason_filled"
        private const val HOME_VISIT_PAYMENT_TYPE_FILLED_KEY = "${HOME_VISIT_KEY}_payment_type_filled"
        private const val HOME_VISIT_REASON_NOT_PAID_FILLED_KEY = "${HOME_VISIT_KEY}_reason_not_paid_filled"
        private const val HOME_VISIT_NOT_MEET_MITRA_KEY = "${HOME_VISIT_KEY}_not_meet_mitra"
    }

    /**
     * Each of the nine fill helpers puts the same five parameters under the same names, so a
     * dashboard can read any of these events the same way; a new parameter has to be added to
     * every helper that should carry it.
     */
    private fun fillNotMeetMitraParams(event: PropertyTrackEvent, trackEvent: AnalyticsEvent) {
        trackEvent.put("timestamp", AnalyticsEvent.Param.StringParam(event.timestamp))
        // The loan ID is sent as an IntParam, not a string, so it passes through toIntOrZero
        // before being wrapped.
        trackEvent.put("loandID", AnalyticsEvent.Param.IntParam(event.loanID.toIntOrZero()))
        // A null borrowerName is sent as an empty string rather than leaving the parameter out, so
        // the key is present on every event; the other fields are passed as they are.
        trackEvent.put("borrowerName", AnalyticsEvent.Param.StringParam(event.borrowerName ?: ""))
        trackEvent.put("branchName", AnalyticsEvent.Param.StringParam(event.branchName))
        trackEvent.put("agentName", AnalyticsEvent.Param.StringParam(event.agentName))
    }

    private fun fillFinishedParams(event: PropertyTrackEvent, trackEvent: AnalyticsEvent) {
        trackEvent.put("timestamp", AnalyticsEvent.Param.StringParam(event.timestamp))
        trackEvent.put("loandID", AnalyticsEvent.Param.IntParam(event.loanID.toIntOrZero()))
        trackEvent.put("borrowerName", AnalyticsEvent.Param.StringParam(event.borrowerName ?: ""))
        trackEvent.put("branchName", AnalyticsEvent.Param.StringParam(event.branchName))
        trackEvent.put("agentName", AnalyticsEvent.Param.StringParam(event.agentName))
    }

    private fun fillTaskSavedParams(event: PropertyTrackEvent, trackEvent: AnalyticsEvent) {
        trackEvent.put("timestamp", AnalyticsEvent.Param.StringParam(event.timestamp))
        trackEvent.put("loandID", AnalyticsEvent.Param.IntParam(event.loanID.toIntOrZero()))
        trackEvent.put("borrowerName", AnalyticsEvent.Param.StringParam(event.borrowerName ?: ""))
        trackEvent.put("branchName", AnalyticsEvent.Param.StringParam(event.branchName))
        trackEvent.put("agentName", AnalyticsEvent.Param.StringParam(event.agentName))
    }

    private fun fillLocationBypassParams(event: PropertyTrackEvent, trackEvent: AnalyticsEvent) {
        trackEvent.put("timestamp", AnalyticsEvent.Param.StringParam(event.timestamp))
        trackEvent.put("loandID", AnalyticsEvent.Param.IntParam(event.loanID.toIntOrZero()))
        trackEvent.put("borrowerName", AnalyticsEvent.Param.StringParam(event.borrowerName ?: ""))
        trackEvent.put("branchName", AnalyticsEvent.Param.StringParam(event.branchName))
        trackEvent.put("agentName", AnalyticsEvent.Param.StringParam(event.agentName))
    }

    private fun fillLocationBypassDoneParams(event: PropertyTrackEvent, trackEvent: AnalyticsEvent) {
        trackEvent.put("timestamp", AnalyticsEvent.Param.StringParam(event.timestamp))
        trackEvent.put("loandID", AnalyticsEvent.Param.IntParam(event.loanID.toIntOrZero()))
        trackEvent.put("borrowerName", AnalyticsEvent.Param.StringParam(event.borrowerName ?: ""))
        trackEvent.put("branchName", AnalyticsEvent.Param.StringParam(event.branchName))
        trackEvent.put("agentName", AnalyticsEvent.Param.StringParam(event.agentName))
    }

    private fun fillLocationTrialParams(event: PropertyTrackEvent, trackEvent: AnalyticsEvent) {
        trackEvent.put("timestamp", AnalyticsEvent.Param.StringParam(event.timestamp))
        trackEvent.put("loandID", AnalyticsEvent.Param.IntParam(event.loanID.toIntOrZero()))
        trackEvent.put("borrowerName", AnalyticsEvent.Param.StringParam(event.borrowerName ?: ""))
        trackEvent.put("branchName", AnalyticsEvent.Param.StringParam(event.branchName))
        trackEvent.put("agentName", AnalyticsEvent.Param.StringParam(event.agentName))

    }

    private fun fillFailedCollectMoneyParams(event: PropertyTrackEvent, trackEvent: AnalyticsEvent) {
        trackEvent.put("timestamp", AnalyticsEvent.Param.StringParam(event.timestamp))
        trackEvent.put("loandID", AnalyticsEvent.Param.IntParam(event.loanID.toIntOrZero()))
        trackEvent.put("borrowerName", AnalyticsEvent.Param.StringParam(event.borrowerName ?: ""))
        trackEvent.put("branchName", AnalyticsEvent.Param.StringParam(event.branchName))
        trackEvent.put("agentName", AnalyticsEvent.Param.StringParam(event.agentName))
    }

    private fun fillSuccessCollectMoneyParams(event: PropertyTrackEvent, trackEvent: AnalyticsEvent) {
        trackEvent.put("timestamp", AnalyticsEvent.Param.StringParam(event.timestamp))
        trackEvent.put("loandID", AnalyticsEvent.Param.IntParam(event.loanID.toIntOrZero()))
        trackEvent.put("borrowerName", AnalyticsEvent.Param.StringParam(event.borrowerName ?: ""))
        trackEvent.put("branchName", AnalyticsEvent.Param.StringParam(event.branchName))
        trackEvent.put("agentName", AnalyticsEvent.Param.StringParam(event.agentName))
    }

    private fun fillTaskStartedParams(event: PropertyTrackEvent, trackEvent: AnalyticsEvent) {
        trackEvent.put("timestamp", AnalyticsEvent.Param.StringParam(event.timestamp))
        trackEvent.put("loandID", AnalyticsEvent.Param.IntParam(event.loanID.toIntOrZero()))
        trackEvent.put("borrowerName", AnalyticsEvent.Param.StringParam(event.borrowerName ?: ""))
        trackEvent.put("branchName", AnalyticsEvent.Param.StringParam(event.branchName))
        trackEvent.put("agentName", AnalyticsEvent.Param.StringParam(event.agentName))
    }

    fun trackFinished(propertyTrackEvent: PropertyTrackEvent) {
        // Inside this lambda the AnalyticsEvent is the receiver, so passing this hands the event
        // under construction to the fill helper.
        analyticsManager.trackEvent(HOME_VISIT_FINISHED_KEY) {
            fillFinishedParams(propertyTrackEvent, this)
        }
        // The super properties are cleared after the finished event is tracked, not before it, so
        // the clearing comes only once this event has been handed to the manager.
        flushEvents()
    }

    fun trackTaskSaved(propertyTrackEvent: PropertyTrackEvent) {
        analyticsManager.trackEvent(HOME_VISIT_TASK_SAVED_KEY) {
            fillTaskSavedParams(propertyTrackEvent, this)
        }
        flushEvents()
    }

    /**
     * Despite its name, it makes only one call: it clears the manager's super properties.
     */
    fun flushEvents() {
        analyticsManager.clearSuperProperties()
    }

    /**
     * Unlike trackFinished and trackTaskSaved, this method and the other location, money,
     * task-started and not-meet methods leave super properties in place.
     */
    fun trackLocationCheckInBypass(propertyTrackEvent: PropertyTrackEvent) {
        analyticsManager.trackEvent(HOME_VISIT_LOCATION_BYPASS_KEY) {
            fillLocationBypassParams(propertyTrackEvent, this)
        }
    }

    fun trackLocationBypassDone(propertyTrackEvent: PropertyTrackEvent) {
        analyticsManager.trackEvent(HOME_VISIT_LOCATION_BYPASS_DONE_KEY) {
            fillLocationBypassDoneParams(propertyTrackEvent, this)
        }
    }

    fun trackLocationCheckInTrial(propertyTrackEvent: PropertyTrackEvent) {
        analyticsManager.trackEvent(HOME_VISIT_LOCATION_TRIAL_KEY) {
            fillLocationTrialParams(propertyTrackEvent, this)
        }
    }

    fun trackFailedCollectMoney(propertyTrackEvent: PropertyTrackEvent) {
        analyticsManager.trackEvent(HOME_VISIT_FAILED_COLLECT_MONEY_KEY) {
            fillFailedCollectMoneyParams(propertyTrackEvent, this)
        }
    }

    fun trackSuccessCollectMoney(propertyTrackEvent: PropertyTrackEvent) {
        analyticsManager.trackEvent(HOME_VISIT_SUCCESS_COLLECT_MONEY_KEY) {
            fillSuccessCollectMoneyParams(propertyTrackEvent, this)
        }
    }

    fun trackTaskStarted(propertyTrackEvent: PropertyTrackEvent) {
        analyticsManager.trackEvent(HOME_VISIT_TASK_STARTED_KEY) {
            fillTaskStartedParams(propertyTrackEvent, this)
        }
    }

    /**
     * The three "filled" events carry no PropertyTrackEvent and no parameters, so they cannot be
     * tied to a loan or an agent.
     */
    fun trackLastParReasonFilled() {
        analyticsManager.trackEvent(HOME_VISIT_LAST_PAR_REASON_FILLED_KEY)
    }

    fun trackPaymentTypeFilled() {
        analyticsManager.trackEvent(HOME_VISIT_PAYMENT_TYPE_FILLED_KEY)
    }

    fun trackReasonNotPaidFilled() {
        analyticsManager.trackEvent(HOME_VISIT_REASON_NOT_PAID_FILLED_KEY)
    }

    /**
     * It sends the same five parameters as the other visit events, only under the not-meet key.
     */
    fun trackNotMeetMitra(propertyTrackEvent: PropertyTrackEvent) {
        analyticsManager.trackEvent(HOME_VISIT_NOT_MEET_MITRA_KEY) {
            fillNotMeetMitraParams(propertyTrackEvent, this)
        }
    }
}
