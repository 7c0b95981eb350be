/*
 * Sends analytics events for the check-in, validasi, FPPM and task-start steps through the
 * injected AnalyticsManager. Each public method fires exactly one event. Plain steps send only an
 * event name; the others add parameters in a block passed to trackEvent. The class holds no state,
 * so the methods can be called in any order and any number of times.
 */
package com.elnera.ukval.helper

import com.elnera.analytics.analyticsManager.AnalyticsManager
import com.elnera.analytics.helper.AnalyticsEvent
import com.elnera.common.extensions.toIntOrZero
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class UkValEventTracker(private val analyticsManager: AnalyticsManager) {

    /**
     * These are the exact event and parameter keys sent. PARAM_STATUS ("result") is shared:
     * trackValidasiStatus sends it as a string, and trackBranchId sends it as an int.
     */
    companion object {
        private const val EVENT_CHECKIN_SAVED = "ukval_checkin_saved"
        private const val EVENT_CHECKIN_START = "ukval_checkin_start"
        private const val EVENT_VALIDASI_SAVED = "ukval_validasi_saved"
        private const val EVENT_VALIDASI_START = "ukval_validasi_start"
        private const val EVENT_FPPM_START = "ukval_FPPM_start"

        private const val CHECKIN_LOCATION = "ukval_checkin_location"
        private const val FPPM_UPLOAD_SAVED = "ukval_FPPM_upload_saved"
        private const val FPPM_UPLOAD_START = "ukval_FPPM_upload_start"
        private const val START_TASK_UKVAL = "ukval_task_start"
        private const val VALIDASI_STATUS = "ukval_validasi_status"
        private const val EVENT_BRANCH_ID = "ukval_branch_id_digisign"

        private const val PARAM_LOCATION = "location"
        private const val PARAM_METHOD = "upload_method"
        private const val PARAM_REGISTERED_APLUS = "registered_aplus"
        private const val PARAM_MITRA_NAME = "nama_mitra"
        private const val PARAM_NIK_MITRA = "nik_mitra"
        private const val PARAM_STATUS = "result"
        private const val PARAM_BRANCH_ID = "branch_id"
    }

    fun trackCheckinSaved() {
        analyticsManager.trackEvent(EVENT_CHECKIN_SAVED)
    }

    /**
     * The event name is written inline rather than in the companion. The expression body returns
     * whatever trackEvent returns.
     */
    fun trackCheckinGeotagBypassSaved() = analyticsManager.trackEvent("ukval_checkin_geotag_bypass_saved")

    fun trackCheckinStart() {
        analyticsManager.trackEvent(EVENT_CHECKIN_START)
    }

    fun trackValidasiSaved() {
        analyticsManager.trackEvent(EVENT_VALIDASI_SAVED)
    }

    fun trackValidasiStart() {
        analyticsManager.trackEvent(EVENT_VALIDASI_START)
    }

    fun trackFppmStart() {
        analyticsManager.trackEvent(EVENT_FPPM_START)
    }

    fun trackCheckinLocation(locationName: String) {
        // The block puts key-to-param entries for the event. The Param subtype (StringParam,
        // BooleanParam or IntParam) chosen for each entry sets the type the value is sent as.
        analyticsManager.trackEvent(CHECKIN_LOCATION) {
            put(PARAM_LOCATION, AnalyticsEvent.Param.StringParam(locationName))
        }
    }

    fun trackFppmUploadSaved(uploadMethod: String) {
        analyticsManager.trackEvent(FPPM_UPLOAD_SAVED) {
            put(PARAM_METHOD, AnalyticsEvent.Param.StringParam(uploadMethod))
        }
    }

    fun trackFppmUploadStart(isRegisteredAplus: Boolean) {
        analyticsManager.trackEvent(FPPM_UPLOAD_START) {
            put(PARAM_REGISTERED_APLUS, AnalyticsEvent.Param.BooleanParam(isRegisteredAplus))
        }
    }

    fun trackTaskStart(mitraName: String, mitraNik: String?) {
        analyticsManager.trackEvent(START_TASK_UKVAL) {
            put(PARAM_MITRA_NAME, AnalyticsEvent.Param.StringParam(mitraName))
            // A null NIK is sent as an empty string, so the event always carries the nik_mitra
            // key.
            put(PARAM_NIK_MITRA, AnalyticsEvent.Param.StringParam(mitraNik.orEmpty()))
        }
    }

    fun trackValidasiStatus(statusResult: String) {
        analyticsManager.trackEvent(VALIDASI_STATUS) {
            put(PARAM_STATUS, AnalyticsEvent.Param.StringParam(statusResult))
        }
    }

    fun trackBranchId(branchId: Int, resultStatus: Int) {
        analyticsManager.trackEvent(EVENT_BRANCH_ID) {
            // Both ints pass through toIntOrZero before being wrapped as IntParam. The status uses
            // the same "result" key as the validasi status event.
            put(PARAM_BRANCH_ID, AnalyticsEvent.Param.IntParam(branchId.toIntOrZero()))
            put(PARAM_STATUS, AnalyticsEvent.Param.IntParam(resultStatus.toIntOrZero()))
        }
    }

    fun trackConvertingFailure(message: String, digitalTaskId: Int) {
        // The keys here are inline literals. "result" matches PARAM_STATUS, but here it carries
        // the failure message as a string.
        analyticsManager.trackEvent("ukval_failed_converting_pdf") {
            put("task_id", AnalyticsEvent.Param.IntParam(digitalTaskId))
            put("result", AnalyticsEvent.Param.StringParam(message))
        }
    }
}
