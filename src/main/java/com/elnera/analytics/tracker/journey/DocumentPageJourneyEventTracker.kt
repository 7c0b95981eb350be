package com.elnera.analytics.tracker.journey

import com.elnera.analytics.analyticsManager.AnalyticsManager
import com.elnera.analytics.helper.AnalyticsEvent
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Comprehensive event tracker for Document Task Journey analytics
 */
@Instrumented
class DocumentPageJourneyEventTracker(private val analyticsManager: AnalyticsManager) {

    /**
     * Page parameters for Document Task journeys
     */
    @Instrumented
    enum class PageParam(val value: String) {
        MAIN("Main"),
        KERJAKAN_TUGAS("Kerjakan Tugas"),
        GUIDANCE("Guidance"),
    }

    /**
     * Action parameters for Document Task journeys
     */
    @Instrumented
    enum class ActionParam(val value: String) {
        /**
         * The quoted text, not the constant name, is what reaches analytics. Renaming a constant
         * leaves reports intact, but changing its text changes what is recorded.
         */
        CLICK_TASK_ITEM("Click Task Item"),
        CLICK_START_TASK("Click Start Task"),
        CLICK_BACK("Click Back"),
        CLICK_SEARCH("Click Search"),
        CLICK_KTP_MITRA("Click KTP Mitra"),
        CLICK_KTP_SUAMI_PJ("Click KTP Suami/PJ"),
        CLICK_KK("Click KK"),
        CLICK_BUKU_ANGSURAN("Click Buku Angsuran"),
        CLICK_SURAT_KRONOLOGI_KEMATIAN("Click Surat Kronologi Kematian"),
        CLICK_SURAT_KEMATIAN_DARI_DESA("Click Surat Kematian Dari Desa (ASLI)"),
        CLICK_FORM_ASURANSI_ALLIANZ("Click Form Asuransi Allianz"),
        CLICK_SURAT_KETERANGAN_RUMAH_SAKIT("Click Surat Keterangan Rumah Sakit"),
        CLICK_SURAT_KETERANGAN_KEPOLISIAN("Click Surat Keterangan Kepolisian"),
        SAVE_TASK("Save Task"),
        CLICK_UNDERSTAND("Click Understand"),
    }

    /**
     * Builds parameters for page tracking events
     *
     * @param page Page parameter
     * @param action Action parameter
     * @param event AnalyticsEvent to add parameters to
     */
    private fun buildPageEvent(page: PageParam, action: ActionParam, event: AnalyticsEvent) {
        // These are the same "Page" and "Action" keys the other journey trackers in this package
        // use.
        event.put("Page", AnalyticsEvent.Param.StringParam(page.value))
        event.put("Action", AnalyticsEvent.Param.StringParam(action.value))
    }

    fun trackDocumentTask(page: PageParam, action: ActionParam) {
        // Every document event shares one fixed name, so page and action are the only values that
        // tell them apart.
        analyticsManager.trackEvent("Document Task Journey") { buildPageEvent(page, action, this) }
    }
}
