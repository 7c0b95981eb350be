/*
 * Sends two kinds of home screen events through one AnalyticsManager. Journey events pair a page
 * with a user action, and a view event reports how long each home screen data load took. Page and
 * action choices are fixed by the nested enums, and their string values, not the constant names,
 * are what reach analytics. Each public method names its event and hands the lambda's event to a
 * private helper that fills in the parameters.
 */
package com.elnera.analytics.tracker.journey

import com.elnera.analytics.analyticsManager.AnalyticsManager
import com.elnera.analytics.helper.AnalyticsEvent
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Comprehensive event tracker for Home Page Journey analytics
 */
@Instrumented
class HomePageJourneyEventTracker(private val analyticsManager: AnalyticsManager) {

    /**
     * Page parameters for Home Page journeys
     */
    @Instrumented
    enum class PageParam(val value: String) {
        /**
         * These strings are what is recorded under the Page key, so editing one changes the value
         * stored for that page on every later event.
         */
        MAIN("Main"),
        NOTIFICATION("Notification"),
        RINGKASAN_POIN("Ringkasan Poin"),
    }

    /**
     * Action parameters for Home Page journeys
     */
    @Instrumented
    enum class ActionParam(val value: String) {
        /**
         * Constant names use KLIK and TAMPIL prefixes while the sent values are English phrases.
         * Only the value string ends up under the Action key.
         */
        KLIK_SYNC("Click Sync"),
        KLIK_NOTIFICATION("Click Notifications"),
        KLIK_SEMUA_TUGAS_HARI_INI("Click All Today's Tasks"),
        KLIK_KIRIM_TUGAS("Click Submit Tasks"),
        TAMPIL_MESSAGE_SEDANG_OFFLINE("The Message is Offline"),
        KLIK_ITEM_TASK_PRIO("Click the Task Prio item"),
        TAMPIL_MESSAGE_ERROR_SYNC("A Sync Error Message appears"),
        REQUEST_CLOSING_PERMISSION("Request Closing Permission"),
        TAMPIL_MESSAGE_CACHING("Message caching appears"),
        KLIK_ITEM_NOTIFICATION("Click Notification Items"),
        KLIK_LIHAT_SEMUA_CHANGE_REQUEST("Click View All Change Requests"),
        KLIK_ITEM_CHANGE_REQUEST("Click Item Change Request"),
        KLIK_TRY_AGAIN_CHANGE_REQUEST("Click Try Again Change Request"),
        KLIK_RINGKASAN_POIN("Click Ringkasan Poin"),
        KLIK_ITEM_RINGKASAN_POIN("Click Ringkasan Poin Item"),
        KLIK_TOMBOl_KEMBALI("Click Back Button"),
        KLIK_FILTER_SEMUA_CHANGE_REQUEST("Click Filter All (Change Request)"),
        KLIK_FILTER_PENDING_CHANGE_REQUEST("Click Filter Pending (Change Request)"),
        KLIK_FILTER_APPROVED_CHANGE_REQUEST("Click Filter Approved (Change Request)"),
        KLIK_FILTER_REJECTED_CHANGE_REQUEST("Click Filter Rejected (Change Request)"),
        KLIK_KEMBALI_CHANGE_REQUEST("Click Back (Change Request)"),
        KLIK_BATALKAN_CHANGE_REQUEST("Click Cancel (Change Request)"),
        KLIK_REJECT_CHANGE_REQUEST("Click Reject (Change Request)"),
        KLIK_APPROVE_CHANGE_REQUEST("Click Approve (Change Request)"),
    }


    /**
     * Builds parameters for page tracking events
     *
     * @param page Page parameter
     * @param action Action parameter
     * @param event AnalyticsEvent to add parameters to
     */
    private fun buildPageEvent(page: PageParam, action: ActionParam, event: AnalyticsEvent) {
        // Both keys are always written, so every Home Page Journey event has exactly a Page and an
        // Action. No check ties an action to a page, so callers must keep the pairs sensible.
        event.put("Page", AnalyticsEvent.Param.StringParam(page.value))
        event.put("Action", AnalyticsEvent.Param.StringParam(action.value))
    }

    /**
     * Builds duration-related parameters for performance tracking
     *
     * @param totalDuration Total duration
     * @param mitraQualityDuration Mitra quality duration
     * @param event AnalyticsEvent to add parameters to
     */
    private fun buildDurationEvent(
        totalDuration: Long,
        allTaskTodayDuration: Long,
        mitraQualityDuration: Long,
        priorityDuration: Long,
        currentUserDuration: Long,
        lastSyncDuration: Long,
        pointSummaryDuration: Long,
        event: AnalyticsEvent
    ) {
        // All seven durations are written as LongParam with no unit conversion or validation. A
        // zero or negative value is sent unchanged, in whatever unit the caller measured.
        event.put("Total Duration", AnalyticsEvent.Param.LongParam(totalDuration))
        event.put("Get All Task Today Duration", AnalyticsEvent.Param.LongParam(allTaskTodayDuration))
        event.put("Get Mitra Quality Duration", AnalyticsEvent.Param.LongParam(mitraQualityDuration))
        event.put("Get All Task Today Priority Duration", AnalyticsEvent.Param.LongParam(priorityDuration))
        event.put("Get Current User Duration", AnalyticsEvent.Param.LongParam(currentUserDuration))
        event.put("Get Last Sync Duration", AnalyticsEvent.Param.LongParam(lastSyncDuration))
        event.put("Get Point Summary Duration", AnalyticsEvent.Param.LongParam(pointSummaryDuration))
    }


    /**
     * Tracks a Home page journey event
     *
     * @param page The page being viewed
     * @param action The action performed on the page
     */
    fun trackHomePageJourney(page: PageParam, action: ActionParam) {
        analyticsManager.trackEvent(
            "Home Page Journey"
        ) {
            buildPageEvent(page, action, this)
        }
    }

    /**
     * The parameter order here is total, mitraQuality, allTaskToday, but buildDurationEvent takes
     * total, allTaskToday, mitraQuality. For example, trackHomePageViewed(900, 120, 300, ...)
     * records 120 as Get Mitra Quality Duration and 300 as Get All Task Today Duration.
     */
    fun trackHomePageViewed(
        totalDuration: Long,
        mitraQualityDuration: Long,
        allTaskTodayDuration: Long,
        priorityDuration: Long,
        currentUserDuration: Long,
        lastSyncDuration: Long,
        pointSummaryDuration: Long
    ) {
        analyticsManager.trackEvent(
            "Home Page Viewed"
        ) {
            // The arguments are reordered here to match buildDurationEvent's signature. Because
            // every argument is a Long, swapping allTaskTodayDuration and mitraQualityDuration
            // would still compile but would mislabel both timings.
            buildDurationEvent(
                totalDuration,
                allTaskTodayDuration,
                mitraQualityDuration,
                priorityDuration,
                currentUserDuration,
                lastSyncDuration,
                pointSummaryDuration,
                this
            )
        }
    }
}
