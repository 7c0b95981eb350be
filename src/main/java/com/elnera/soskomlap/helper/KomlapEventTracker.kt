/*
 * Sends fixed analytics events for user actions in this feature. Each public method forwards one
 * constant event name to the injected AnalyticsManager with no parameters, so callers only choose
 * which method to call.
 */
package com.elnera.soskomlap.helper

import com.elnera.analytics.analyticsManager.AnalyticsManager
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class KomlapEventTracker (
    private val analyticsManager: AnalyticsManager,
) {
    /**
     * These strings are the event keys sent to analytics, so renaming one reports later calls
     * under a new key.
     */
    companion object {
        private const val EVENT_ADD_BORROWER_CLICKED = "komlap_add_borrower"
        private const val EVENT_DELETE_BORROWER_DATA = "komlap_delete_borrower_data"
        private const val EVENT_EDIT_BORROWER_DATA = "komlap_edit_borrower_data"
        private const val EVENT_LOCATION_ACTIVITY = "komlap_location_activity"
        private const val EVENT_PHOTO_ACTIVITY = "komlap_photo_activity"
        private const val EVENT_SAVE_BORROWER_DATA = "komlap_save_borrower_data"
        private const val EVENT_TASK_CLICKED = "komlap_task_clicked"
        private const val EVENT_TASK_PARTICIPANT = "komlap_task_participant"
        private const val EVENT_TASK_SAVED = "komlap_task_saved"
        private const val EVENT_TASK_STARTED = "komlap_task_started"
        private const val EVENT_TOOLKIT_LWK_START = "komlap_toolkit_lwk_start"
    }

    fun trackAddBorrower() {
        analyticsManager.trackEvent(EVENT_ADD_BORROWER_CLICKED)
    }

    fun trackDeleteBorrowerData() {
        analyticsManager.trackEvent(EVENT_DELETE_BORROWER_DATA)
    }

    fun trackEditBorrowerData() {
        analyticsManager.trackEvent(EVENT_EDIT_BORROWER_DATA)
    }

    fun trackLocationActivity() {
        analyticsManager.trackEvent(EVENT_LOCATION_ACTIVITY)
    }

    fun trackPhotoActivity() {
        analyticsManager.trackEvent(EVENT_PHOTO_ACTIVITY)
    }

    fun trackSaveBorrowerData() {
        analyticsManager.trackEvent(EVENT_SAVE_BORROWER_DATA)
    }

    fun trackTaskClicked() {
        analyticsManager.trackEvent(EVENT_TASK_CLICKED)
    }

    /**
     * Each call sends one event, and nothing here drops repeated calls, so calling it twice logs
     * two events.
     */
    fun trackTaskParticipant() {
        analyticsManager.trackEvent(EVENT_TASK_PARTICIPANT)
    }

    fun trackTaskSaved() {
        analyticsManager.trackEvent(EVENT_TASK_SAVED)
    }

    fun trackTaskStarted() {
        analyticsManager.trackEvent(EVENT_TASK_STARTED)
    }

    fun trackToolkitLwkStart() {
        analyticsManager.trackEvent(EVENT_TOOLKIT_LWK_START)
    }
}
