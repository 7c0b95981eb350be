/*
 * Records "Task Page Journey" analytics events, each carrying one page and one action as string
 * parameters. trackJourney passes trackEvent a block whose AnalyticsEvent receiver
 * fillJourneyEvent fills with the value strings of the nested PageParam and ActionParam enums.
 * These enums are separate types from the same-named enums of the profile tracker.
 */
package com.elnera.analytics.tracker.journey

import com.elnera.analytics.analyticsManager.AnalyticsManager
import com.elnera.analytics.helper.AnalyticsEvent
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class TaskPageJourneyEventTracker(
    private val analyticsManager: AnalyticsManager
) {

    /**
     * Page and action are independent inputs. For example, TUGAS_BARU with KLIK_SIMPAN records
     * Page "Tugas Baru" and Action "Click Save".
     */
    fun trackJourney(page: PageParam, action: ActionParam) {
        analyticsManager.trackEvent("Task Page Journey") {
            fillJourneyEvent(page, action, this)
        }
    }

    /**
     * Page is put before Action, and both come from the enums' value fields, never from the
     * constant names.
     */
    private fun fillJourneyEvent(page: PageParam, action: ActionParam, event: AnalyticsEvent) {
        event.put("Page", AnalyticsEvent.Param.StringParam(page.value))
        event.put("Action", AnalyticsEvent.Param.StringParam(action.value))
    }

    @Instrumented
    enum class PageParam(val value: String) {
        MAIN_PAGE("Main Page"),
        TUGAS_PENDING("Tugas Pending"),
        TUGAS_BARU("Tugas Baru"),
        SOSIALISASI("Sosialisasi"),
        UK("UK"),
        HOME_VISIT("Home Visit")
    }

    @Instrumented
    enum class ActionParam(val value: String) {
        KLIK_HARI_INI("Click Hari Ini"),
        KLIK_BESOK("Click Besok"),
        KLIK_MINGGU_INI("Click Minggu Ini"),
        KLIK_FILTER("Click Filters"),
        KLIK_TUGAS_BARU("Click New Task"),
        KLIK_TASK("Click Task"),
        INPUT_MITRA_MAJELIS_NAME("Input Mitra/Majelis name"),
        KLIK_DOCUMENT("Click Document"),
        KLIK_TUGAS_PENDING("Click Pending Task"),
        KLIK_ATUR_JADWAL("Click Set Schedule"),
        KLIK_SIMPAN("Click Save"),
        KLIK_SOSIALISASI("Click Sosialisasi"),
        KLIK_UJI_KELAYAKAN("Click UK"),
        KLIK_HOME_VISIT("Click Home Visit"),
        KLIK_MITRA("Click Mitra"),
        KLIK_BUAT_TUGAS_HOME_VISIT("Click Create Home Visit Task"),
        KLIK_KIRIM_TUGAS("Click Submit Tasks")
    }
}
