/*
 * Records timestamped UI interaction events for the majelis and mitra screens. Each public method
 * names one constant from the private Events object and passes it to trackEvent. trackEvent
 * formats the current time once and hands it, with any extra params, to populateEvent inside the
 * analytics builder. Only trackDetailClick builds extra params, and only trackExpandModalDetail
 * skips the helper. No state is kept between calls.
 */
package com.elnera.borrowerGroup.utils

import com.elnera.analytics.analyticsManager.AnalyticsManager
import com.elnera.analytics.helper.AnalyticsEvent
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.superapppublic.data.local.enums.MajelisProductType

class MitraRevampEventTracker constructor(
    private val analyticsManager: AnalyticsManager,
    private val dateHelperWrapper: DateHelperWrapper
) {

    /**
     * params defaults to null, which adds nothing beyond the timestamp; an empty map behaves the
     * same.
     */
    private fun trackEvent(
        eventName: String,
        params: Map<String, AnalyticsEvent.Param>? = null,
    ) {
        // Formatted once per call, to minute precision; orEmpty turns a null result into an empty
        // string, so the timestamp key is always written.
        val timestamp = dateHelperWrapper.formatTimestamp("yyyy/MM/dd HH:mm").orEmpty()
        analyticsManager.trackEvent(eventName) {
            populateEvent(
                timestamp = timestamp,
                params = params,
                event = this,
            )
        }
    }

    private fun populateEvent(
        timestamp: String,
        params: Map<String, AnalyticsEvent.Param>? = null,
        event: AnalyticsEvent
    ) {
        event.put("timestamp", AnalyticsEvent.Param.StringParam(timestamp))
        // Extra params are copied after the timestamp, key for key, with no renaming or filtering.
        params?.forEach {
            event.put(it.key, it.value)
        }
    }


    // ######################### COMMON #########################

    fun trackGeotagAddress2() {
        // Each of these wrappers sends a fixed event name with just the timestamp.
        trackEvent(Events.MITRA_GEOTAG_ADDRESS2)
    }

    fun trackGeotagBusiness() {
        trackEvent(Events.MITRA_GEOTAG_BUSINESS)
    }

    fun trackGeotagHouse() {
        trackEvent(Events.MITRA_GEOTAG_HOUSE)
    }

    fun trackPhotoBusiness() {
        trackEvent(Events.MITRA_PHOTO_BUSINESS)
    }

    fun trackPhotoHouse() {
        trackEvent(Events.MITRA_PHOTO_HOUSE)
    }

    fun trackSearchbar() {
        trackEvent(Events.MITRA_SEARCHBAR)
    }

    fun trackTab() {
        trackEvent(Events.MITRA_TAB)
    }

    /**
     * Calls the manager directly, not the private helper, so this event gets no timestamp from
     * this class.
     */
    fun trackExpandModalDetail() {
        analyticsManager.trackEvent(Events.EXPAND_MODAL_DETAIL)
    }

    // ######################### MAJELIS #########################

    fun trackAddressClick() {
        trackEvent(Events.MAJELIS_ADDRESS_CLICK)
    }

    /**
     * Both arguments are optional; with neither, the event carries only the timestamp.
     */
    fun trackDetailClick(
        showTypeActionFlow: Boolean = false,
        majelisProductType: MajelisProductType? = null
    ) {
        // Built mutable and always passed as a map, even when nothing is added.
        val params = mutableMapOf<String, AnalyticsEvent.Param>()
        if (showTypeActionFlow) {
            params["Action"] = AnalyticsEvent.Param.StringParam("Klik Daftar Mitra")
        }
        // Any non-null type other than MODAL is reported as Group Loan. For example, MODAL with
        // showTypeActionFlow true yields Action=Klik Daftar Mitra and Type=Modal, while a null
        // type omits Type.
        majelisProductType?.run {
            params["Type"] = AnalyticsEvent.Param.StringParam(
                "${if (this == MajelisProductType.MODAL) "Modal" else "Group Loan"}"
            )
        }
        // An empty map still goes through populateEvent; only the timestamp is then written.
        trackEvent(Events.MAJELIS_DETAIL_CLICK, params)
    }

    fun trackMajelisFilter() {
        trackEvent(Events.MAJELIS_FILTER)
    }

    fun trackMajelisFilterCancel() {
        trackEvent(Events.MAJELIS_FILTER_CANCEL)
    }

    fun trackMajelisFilterDay() {
        trackEvent(Events.MAJELIS_FILTER_DAY)
    }

    fun trackMajelisFilterReset() {
        trackEvent(Events.MAJELIS_FILTER_RESET)
    }

    fun trackMajelisFilterSubmit() {
        trackEvent(Events.MAJELIS_FILTER_SUBMIT)
    }

    fun trackMajelisTab() {
        trackEvent(Events.MAJELIS_TAB)
    }

    // ######################### MITRA #########################

    fun trackBorrowerClick() {
        trackEvent(Events.MITRA_BORROWER_CLICK)
    }

    fun trackDetailPhoto() {
        trackEvent(Events.MITRA_DETAIL_PHOTO)
    }

    fun trackExpandLoan() {
        trackEvent(Events.MITRA_EXPAND_LOAN)
    }

    fun trackExpandLocation() {
        trackEvent(Events.MITRA_EXPAND_LOCATION)
    }

    fun trackExpandRepayment() {
        trackEvent(Events.MITRA_EXPAND_REPAYMENT)
    }

    fun trackFilter() {
        trackEvent(Events.MITRA_FILTER)
    }

    fun trackFilterAttendance() {
        trackEvent(Events.MITRA_FILTER_ATTENDANCE)
    }

    fun trackFilterCancel() {
        trackEvent(Events.MITRA_FILTER_CANCEL)
    }

    fun trackFilterDpd() {
        trackEvent(Events.MITRA_FILTER_DPD)
    }

    fun trackFilterDay() {
        trackEvent(Events.MITRA_FILTER_DAY)
    }

    fun trackFilterPar() {
        trackEvent(Events.MITRA_FILTER_PAR)
    }

    /**
     * Sends the same event name as trackFilterDay, so analytics cannot tell the two callers apart.
     */
    fun trackFilterDayAlt() {
        trackEvent(Events.MITRA_FILTER_DAY)
    }

    fun trackFilterReset() {
        trackEvent(Events.MITRA_FILTER_RESET)
    }

    fun trackFilterSubmit() {
        trackEvent(Events.MITRA_FILTER_SUBMIT)
    }

    /**
     * Kept in the mitra group, although its address2 counterpart sits in common.
     */
    fun trackGeotagAddress1() {
        trackEvent(Events.MITRA_GEOTAG_ADDRESS1)
    }

    /**
     * Holds the private event-name table; nothing outside this class can read it.
     */
    companion object {
        // ######################### COMMON #########################

        private object Events {
            /**
             * The string values are the event names sent to analytics; code refers to the
             * constants, so only the value reaches the backend.
             */
            const val MITRA_GEOTAG_ADDRESS2 = "mitra_geotag_address2"
            const val MITRA_GEOTAG_BUSINESS = "mitra_geotag_business"
            const val MITRA_GEOTAG_HOUSE = "mitra_geotag_house"
            const val MITRA_PHOTO_BUSINESS = "mitra_photo_business"
            const val MITRA_PHOTO_HOUSE = "mitra_photo_house"
            const val MITRA_SEARCHBAR = "mitra_searchbar"
            const val MITRA_TAB = "mitra_tab"
            const val EXPAND_MODAL_DETAIL = "expand_modal_detail"

            // ######################### MAJELIS #########################

            const val MAJELIS_ADDRESS_CLICK = "majelis_address_click"
            const val MAJELIS_DETAIL_CLICK = "majelis_detail_click"
            const val MAJELIS_FILTER = "majelis_filter"
            const val MAJELIS_FILTER_CANCEL = "majelis_filter_cancel"
            /**
             * Both DAY constants send a value ending in hari, not day; match on the value when
             * querying.
             */
            const val MAJELIS_FILTER_DAY = "majelis_filter_hari"
            const val MAJELIS_FILTER_RESET = "majelis_filter_reset"
            const val MAJELIS_FILTER_SUBMIT = "majelis_filter_submit"
            const val MAJELIS_TAB = "majelis_tab"

            // ######################### MITRA #########################

            const val MITRA_BORROWER_CLICK = "mitra_borrower_click"
            const val MITRA_DETAIL_PHOTO = "mitra_detail_photo"
            const val MITRA_EXPAND_LOAN = "mitra_expand_loan"
            const val MITRA_EXPAND_LOCATION = "mitra_expand_location"
            const val MITRA_EXPAND_REPAYMENT = "mitra_expand_repayment"
            const val MITRA_FILTER = "mitra_filter"
            const val MITRA_FILTER_ATTENDANCE = "mitra_filter_attendance"
            const val MITRA_FILTER_CANCEL = "mitra_filter_cancel"
            const val MITRA_FILTER_DPD = "mitra_filter_dpd"
            const val MITRA_FILTER_DAY = "mitra_filter_hari"
            const val MITRA_FILTER_PAR = "mitra_filter_par"
            const val MITRA_FILTER_RESET = "mitra_filter_reset"
            const val MITRA_FILTER_SUBMIT = "mitra_filter_submit"
            const val MITRA_GEOTAG_ADDRESS1 = "mitra_geotag_address1"
        }
    }
}
