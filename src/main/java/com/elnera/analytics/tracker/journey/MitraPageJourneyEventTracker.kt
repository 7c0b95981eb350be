/*
 * Records Mitra and Majelis screen interactions as "Mitra Page Journey" events. A page and an
 * action from the nested enums are always attached. Two optional strings, a phone number and a PJ
 * address, are added only when the caller supplies them. The public method passes everything to a
 * private builder, which writes into the event given by the trackEvent lambda.
 */
package com.elnera.analytics.tracker.journey

import com.elnera.analytics.analyticsManager.AnalyticsManager
import com.elnera.analytics.helper.AnalyticsEvent
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class MitraPageJourneyEventTracker(private val analyticsManager: AnalyticsManager) {

    /**
     * Page parameters for Mitra journeys
     */
    @Instrumented
    enum class PageParam(val value: String) {
        /**
         * The Normal and Modal list variants are separate values, so the same list reached in two
         * ways is reported under two distinct Page strings.
         */
        MITRA("Mitra"),
        DETAIL_MITRA("Detail Mitra"),
        MAJELIS("Majelis"),
        PINDAH_ANGGOTA_MAJELIS("Pindah Anggota Majelis"),
        UBAH_JADWAL_DAN_KETUA("Ubah Jadwal dan Ketua"),
        DAFTAR_MITRA_MAJELIS_NORMAL("Daftar Mitra Majelis (Normal)"),
        DAFTAR_MITRA_MAJELIS_MODAL("Daftar Mitra Majelis (Modal)"),
    }

    /**
     * Action parameters for Mitra journeys
     */
    @Instrumented
    enum class ActionParam(val value: String) {
        /**
         * Only the value strings are sent. Renaming a constant leaves the recorded data unchanged,
         * while editing its string changes what is stored under Action.
         */
        CLICK_SEARCH("Click Search"),
        CLICK_FILTERS("Click Filters"),
        CLICK_RESET_FILTER("Click Reset Filter"),
        CLICK_APPLY_FILTER("Click Apply Filter"),
        CLICK_CANCEL_FILTER("Click Cancel Filter"),
        CLICK_MITRA_ITEM("Click Mitra Item"),
        CLICK_LIHAT_PETA_RUMAH_TINGGAL_MITRA("Click Lihat Peta Rumah Tinggal Mitra"),
        CLICK_LIHAT_PETA_TEMPAT_USAHA_MITRA("Click Lihat Peta Tempat Usaha Mitra"),
        CLICK_FOTO_RUMAH("Click Foto Rumah"),
        CLICK_FOTO_USAHA("Click Foto Usaha"),
        CLICK_LIHAT_PETA_ALAMAT_RUMAH_TINGGAL_BEDA_KTP("Click Lihat Peta Alamat Rumah Tinggal Beda dengan KTP"),
        CLICK_LIHAT_PETA_ALAMAT_RUMAH_TINGGAL_SESUAI_KTP("Click Lihat Peta Alamat Rumah Tinggal sesuai KTP"),
        CLICK_LIHAT_SEMUA_RIWAYAT_ANGSURAN("Click Lihat Semua Riwayat Angsuran"),
        CLICK_LIHAT_SEMUA_RIWAYAT_ANGSURAN_PARSIAL("Click Lihat Semua Angsuran Parsial"),
        CLICK_MAJELIS_ITEM("Click Majelis Item"),
        CLICK_MITRA_LIST_MODAL("Click Mitra List (Modal)"),
        CLICK_MAJELIS_LOCATION_NORMAL("Click Majelis Location (Normal)"),
        CLICK_CHANGE_NORMAL("Click Change (Normal)"),
        MOVE_MAJELIS_MEMBER("Move Majelis Member"),
        SELECT_MAJELIS_MEMBER("Select Majelis Member"),
        CLICK_PREVIOUS("Click Previous"),
        CLICK_NEXT("Click Next"),
        SELECT_NEW_MAJELIS("Select New Majelis"),
        SAVE("Save"),
        CLICK_WHATSAPP_BUTTON("Click Whatsapp Button"),
        CLICK_PJ_WHATSAPP_BUTTON("Click PJ Whatsapp Button"),
        CLICK_LOCATION_BUTTON("Click Location Button"),
        CLICK_MITRA_LIST_NORMAL("Click Mitra List (Normal)"),
        CHANGE_SCHEDULE_AND_KETUA("Change Schedule and Ketua"),
        SELECT_GATHERING_DAY("Select Gathering Day"),
        SELECT_GATHERING_HOURS("Select Gathering Hours"),
        SELECT_KETUA_MAJELIS("Select Ketua Majelis"),
    }

    /**
     * Builds parameters for Mitra page tracking events
     */
    private fun buildMitraEvent(
        page: PageParam,
        action: ActionParam,
        phoneNumber: String?,
        pjAddress: String?,
        event: AnalyticsEvent
    ) {
        event.put("Page", AnalyticsEvent.Param.StringParam(page.value))
        event.put("Action", AnalyticsEvent.Param.StringParam(action.value))

        // A null phoneNumber leaves out the Phone Number key entirely instead of sending an empty
        // value. An empty string is not null, so it is sent as is.
        phoneNumber?.let {
            event.put("Phone Number", AnalyticsEvent.Param.StringParam(it))
        }

        // pjAddress follows the same rule, so events for one action can carry two, three or four
        // keys depending on which optional values are non-null.
        pjAddress?.let {
            event.put("PJ Address", AnalyticsEvent.Param.StringParam(it))
        }
    }

    /**
     * The null defaults let most call sites pass only page and action. For example,
     * trackMitraJourney(PageParam.MITRA, ActionParam.CLICK_SEARCH) produces an event with only
     * Page=Mitra and Action=Click Search.
     */
    fun trackMitraJourney(
        page: PageParam,
        action: ActionParam,
        phoneNumber: String? = null,
        pjAddress: String? = null
    ) {
        analyticsManager.trackEvent("Mitra Page Journey") {
            buildMitraEvent(page, action, phoneNumber, pjAddress, this)
        }
    }
}
