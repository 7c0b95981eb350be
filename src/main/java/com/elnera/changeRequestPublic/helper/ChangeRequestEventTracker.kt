/*
 * Records analytics events for change-request screens. Each public method maps one user action to
 * a fixed event name and passes it to the private trackEvent. trackEvent stamps the event with the
 * current time and sends it through AnalyticsManager with a single timestamp parameter. The class
 * holds no mutable state, so its methods can be called in any order and any number of times.
 */
package com.elnera.changeRequestPublic.helper

import com.elnera.analytics.analyticsManager.AnalyticsManager
import com.elnera.analytics.helper.AnalyticsEvent
import com.elnera.common.helper.DateHelperWrapper

/**
 * Both dependencies are injected, so tests can supply a fake clock and a fake analytics sink and
 * check the exact event name and timestamp string.
 */
class ChangeRequestEventTracker(
    private val analyticsManager: AnalyticsManager,
    private val dateHelperWrapper: DateHelperWrapper
) {
    /**
     * Every public method funnels through here, so each event carries exactly one parameter,
     * PARAM_TIMESTAMP, and no other data about the action.
     */
    private fun trackEvent(eventName: String) {
        // The format gives minute precision, for example "2024/03/05 14:07", so two taps within
        // the same minute send identical timestamps. If formatTimestamp yields null, the event is
        // still sent, with an empty string as the timestamp.
        val timestamp =
            dateHelperWrapper.formatTimestamp("yyyy/MM/dd HH:mm")
                ?: ""
        // The trailing lambda fills the event's parameter map. The timestamp is wrapped as a
        // StringParam, not a date type, so downstream reports receive it as text in the format
        // above.
        analyticsManager.trackEvent(eventName) {
            put(PARAM_TIMESTAMP, AnalyticsEvent.Param.StringParam(timestamp))
        }
    }

    /**
     * The checker methods come in groups: the action itself, then its back and submit steps. Each
     * group sends its own distinct event name.
     */
    fun checkerApprove() {
        trackEvent(EVENT_CHK_APRV)
    }

    fun checkerApprovalBack() {
        trackEvent(EVENT_CHK_APRV_BACK)
    }

    fun checkerApprovalSubmit() {
        trackEvent(EVENT_CHK_APRV_SUBMIT)
    }

    fun checkerReject() {
        trackEvent(EVENT_CHK_REJECT)
    }

    fun checkerRejectBack() {
        trackEvent(EVENT_CHK_REJECT_BACK)
    }

    fun checkerRejectSubmit() {
        trackEvent(EVENT_CHK_REJECT_SUBMIT)
    }

    /**
     * The cancel flow sends separate events for the first back or submit tap and for its
     * confirmation, so both steps can be counted apart.
     */
    fun crCancelBack() {
        trackEvent(EVENT_CR_CANCEL_BACK)
    }

    fun crCancelBackConfirm() {
        trackEvent(EVENT_CR_CANCEL_BACK_CONFIRM)
    }

    fun crCancelSubmit() {
        trackEvent(EVENT_CR_CANCEL_SUBMIT)
    }

    fun crCancelSubmitConfirm() {
        trackEvent(EVENT_CR_CANCEL_SUBMIT_CONFIRM)
    }

    fun crFilterStatus() {
        trackEvent(EVENT_CR_FILTER_STATUS)
    }

    fun crHistoryBack() {
        trackEvent(EVENT_CR_HISTORY_BACK)
    }

    fun crRefresh() {
        trackEvent(EVENT_CR_REFRESH)
    }

    fun crRequestBack() {
        trackEvent(EVENT_CR_REQUEST_BACK)
    }

    fun crRequestList() {
        trackEvent(EVENT_CR_REQUEST_LIST)
    }

    /**
     * The maker restructure methods send "maker_restru_*" names. The method names spell the word
     * out in full, but the event strings keep the short form.
     */
    fun makerRestructureBack() {
        trackEvent(EVENT_MAKER_RESTRU_BACK)
    }

    fun makerRestructureBackConfirmation() {
        trackEvent(EVENT_MAKER_RESTRU_BACK_CONFIRMATION)
    }

    fun makerRestructureBorrower() {
        trackEvent(EVENT_MAKER_RESTRU_BORROWER)
    }

    fun makerRestructureEntry() {
        trackEvent(EVENT_MAKER_RESTRU_ENTRY)
    }

    fun makerRestructureNext() {
        trackEvent(EVENT_MAKER_RESTRU_NEXT)
    }

    fun makerRestructureSave() {
        trackEvent(EVENT_MAKER_RESTRU_SAVE)
    }

    fun makerRestructureSubmitConfirmation() {
        trackEvent(EVENT_MAKER_RESTRU_SUBMIT_CONFIRMATION)
    }

    fun makerRestructureTarget() {
        trackEvent(EVENT_MAKER_RESTRU_TARGET)
    }

    /**
     * This method's name breaks the pattern of the others, but it sends the maker_change_majelis
     * event like any other method here.
     */
    fun trackClickChangeMajelis() {
        trackEvent(EVENT_MAKER_CHANGE_MAJELIS)
    }

    /**
     * These strings are the event names the analytics backend receives. Renaming one starts a new
     * event series rather than continuing the old one.
     */
    companion object {
        private const val EVENT_CHK_APRV = "checker_approve"
        private const val EVENT_CHK_APRV_BACK = "checker_aprv_back"
        private const val EVENT_CHK_APRV_SUBMIT = "checker_aprv_submit"

        private const val EVENT_CHK_REJECT = "checker_reject"
        private const val EVENT_CHK_REJECT_BACK = "checker_reject_back"
        private const val EVENT_CHK_REJECT_SUBMIT = "checker_reject_submit"

        private const val EVENT_CR_CANCEL_BACK = "cr_cancel_back"
        private const val EVENT_CR_CANCEL_BACK_CONFIRM = "cr_cancel_back_confirm"
        private const val EVENT_CR_CANCEL_SUBMIT = "cr_cancel_submit"
        private const val EVENT_CR_CANCEL_SUBMIT_CONFIRM = "cr_cancel_submit_confirm"
        private const val EVENT_CR_FILTER_STATUS = "cr_filter_status"
        private const val EVENT_CR_HISTORY_BACK = "cr_history_back"
        private const val EVENT_CR_REFRESH = "cr_refresh"
        private const val EVENT_CR_REQUEST_BACK = "cr_request_back"
        private const val EVENT_CR_REQUEST_LIST = "cr_request_list"
        private const val EVENT_MAKER_RESTRU_BACK = "maker_restru_back"
        private const val EVENT_MAKER_RESTRU_BACK_CONFIRMATION = "maker_restru_back_confirmation"
        private const val EVENT_MAKER_RESTRU_BORROWER = "maker_restru_borrower"
        private const val EVENT_MAKER_RESTRU_ENTRY = "maker_restru_entry"
        private const val EVENT_MAKER_RESTRU_NEXT = "maker_restru_next"
        private const val EVENT_MAKER_RESTRU_SAVE = "maker_restru_save"
        private const val EVENT_MAKER_RESTRU_SUBMIT_CONFIRMATION = "maker_restru_submit_confirmation"
        private const val EVENT_MAKER_RESTRU_TARGET = "maker_restru_target"
        private const val EVENT_MAKER_CHANGE_MAJELIS = "maker_change_majelis"

        private const val PARAM_TIMESTAMP = "timestamp"
    }
}
