/*
 * Records one analytics event named "Profile Page Journey" that pairs the page a user is on with
 * the action taken there. trackJourney hands trackEvent a block whose AnalyticsEvent receiver is
 * filled by fillJourneyEvent with two string parameters taken from the value fields of the nested
 * enums.
 */
package com.elnera.analytics.tracker.journey

import com.elnera.analytics.analyticsManager.AnalyticsManager
import com.elnera.analytics.helper.AnalyticsEvent
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ProfilePageJourneyEventTracker(
    private val analyticsManager: AnalyticsManager
) {

    /**
     * Any page may be paired with any action, because nothing checks the combination. For example,
     * MAIN with KLIK_LOGOUT gives Page "Main" and Action "Click Logout".
     */
    fun trackJourney(page: PageParam, action: ActionParam) {
        analyticsManager.trackEvent("Profile Page Journey") {
            fillJourneyEvent(page, action, this)
        }
    }

    private fun fillJourneyEvent(page: PageParam, action: ActionParam, event: AnalyticsEvent) {
        event.put("Page", AnalyticsEvent.Param.StringParam(page.value))
        event.put("Action", AnalyticsEvent.Param.StringParam(action.value))
    }

    /// Action
    @Instrumented
    enum class ActionParam(val value: String) {
        KLIK_TIPS_MENGGUNAKAN_APLIKASI("Click Tips"),
        KLIK_HAL_YANG_SERING_DITANYAKAN("Click FAQ"),
        KLIK_AMARTHA_PLUS("Click Amartha Plus"),
        KLIK_PUNYA_SARAN_UNTUK_SUPERAPP("Click Suggestions"),
        KLIK_HUBUNGI_POINT_SUPPORT("Click Contact Point Support"),
        KLIK_LOGOUT("Click Logout"),
        KLIK_BUTUH_BANTUAN("Click Need Help"),
        KLIK_APLIKASI_AMARTHA_PLUS("Click the Amartha Plus Application"),
        KLIK_PPOB("Click PPOB"),
        KLIK_LAINNYA("Click More")
    }

    /// Page
    @Instrumented
    enum class PageParam(val value: String) {
        /**
         * Each value is the exact text sent as Page. Editing a string changes what is sent, while
         * renaming a constant does not.
         */
        MAIN("Main"),
        TIPS_MENGGUNAKAN_APLIKASI("Tips Menggunakan Aplikasi"),
        HAL_YANG_SERING_DITANYAKAN("Hal yang sering ditanyakan"),
        AMARTHA_PLUS("Amartha Plus"),
        HELP_AMARTHA_PLUS_APLIKASI("Help Amartha Plus Aplikasi"),
        HELP_AMARTHA_PLUS_PPOB("Help Amartha Plus PPOB"),
        HELP_AMARTHA_PLUS_LAINNYA("Help Amartha Plus Lainnya")
    }
}
