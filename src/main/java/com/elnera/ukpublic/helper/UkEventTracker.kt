/*
 * Sends named analytics events through AnalyticsManager, one method per event. Most methods send
 * just the event name. Some methods attach typed parameters inside the trackEvent builder lambda,
 * with strings, booleans and longs wrapped in the matching AnalyticsEvent.Param type.
 * trackTaskSaved is the only method here that calls flush itself, and flush only clears the
 * manager's super properties. The class keeps no state of its own beyond the manager.
 */
package com.elnera.ukpublic.helper

import com.elnera.analytics.analyticsManager.AnalyticsManager
import com.elnera.analytics.helper.AnalyticsEvent
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class UkEventTracker(private val analyticsManager: AnalyticsManager) {

    fun trackPhotoLocationStart() {
        analyticsManager.trackEvent("uk_photo_location_start")
    }

    fun trackPovertyIndexDataSaved() {
        analyticsManager.trackEvent("uk_poverty_index_data_saved")
    }

    fun trackPovertyIndexDataStart() {
        analyticsManager.trackEvent("uk_poverty_index_data_start")
    }

    /**
     * key is sent under the parameter name image_type, the same name that trackUploadPhoto and
     * trackBlurDetection use.
     */
    fun trackTakePhoto(key: String) {
        analyticsManager.trackEvent("uk_take_photo") {
            put("image_type", AnalyticsEvent.Param.StringParam(key))
        }
    }

    fun trackTaskOcrPage() {
        analyticsManager.trackEvent("uk_task_ocr_page")
    }

    fun trackTaskOcrSubmitted(is_ocr: Boolean) {
        analyticsManager.trackEvent("uk_task_ocr_submitted") {
            put("is_ocr", AnalyticsEvent.Param.BooleanParam(is_ocr))
        }
    }

    /**
     * The timestamp is wall-clock milliseconds taken when this method runs, not when the task was
     * saved. After the event is sent, flush clears the super properties.
     */
    fun trackTaskSaved(disburseMethod: String) {
        analyticsManager.trackEvent("uk_task_saved") {
            put("uk_time_stamp", AnalyticsEvent.Param.LongParam(System.currentTimeMillis()))
            put("disburse_method", AnalyticsEvent.Param.StringParam(disburseMethod))
        }

        flush()
    }

    fun trackTaskScheduleCreated() {
        analyticsManager.trackEvent("uk_task_schedule_created")
    }

    fun trackTaskScheduleSaved() {
        analyticsManager.trackEvent("uk_task_schedule_saved")
    }

    /**
     * All three parameters are sent on every call, so errorMessage is sent even when is_success is
     * true.
     */
    fun trackUploadPhoto(key: String, is_success: Boolean, errorMessage: String) {
        analyticsManager.trackEvent("uk_upload_photo") {
            put("image_type", AnalyticsEvent.Param.StringParam(key))
            put("is_success", AnalyticsEvent.Param.BooleanParam(is_success))
            put("error", AnalyticsEvent.Param.StringParam(errorMessage))
        }
    }

    /**
     * Can also be called on its own. Only trackTaskSaved calls it within this class.
     */
    fun flush() {
        analyticsManager.clearSuperProperties()
    }

    /**
     * score is sent as a string parameter, not a number. All five arguments are sent on every
     * call.
     */
    fun trackBlurDetection(
        isPass: Boolean,
        imageType: String,
        error: String,
        score: String,
        process: String
    ) {
        analyticsManager.trackEvent("blur_detection") {
            put("image_type", AnalyticsEvent.Param.StringParam(imageType))
            put("is_pass", AnalyticsEvent.Param.BooleanParam(isPass))
            put("error", AnalyticsEvent.Param.StringParam(error))
            put("score", AnalyticsEvent.Param.StringParam(score))
            put("process", AnalyticsEvent.Param.StringParam(process))
        }
    }

    /**
     * This event and blur_detection have no uk_ prefix, unlike the other events.
     */
    fun trackFeatureClicked() {
        analyticsManager.trackEvent("feature_clicked")
    }

    /**
     * From here on, each method sends a fixed event name with no parameters, mostly in start and
     * saved pairs.
     */
    fun trackBiometricRegistrationFaceBypass() {
        analyticsManager.trackEvent("uk_biometric_registration_face_bypass")
    }

    fun trackBiometricRegistrationSaved() {
        analyticsManager.trackEvent("uk_biometric_registration_saved")
    }

    fun trackBiometricRegistrationStart() {
        analyticsManager.trackEvent("uk_biometric_registration_start")
    }

    fun trackBorrowerDataNoInsurance() {
        analyticsManager.trackEvent("uk_borrower_data_no_insurance")
    }

    fun trackBorrowerDataSaved() {
        analyticsManager.trackEvent("uk_borrower_data_saved")
    }

    fun trackBorrowerDataStart() {
        analyticsManager.trackEvent("uk_borrower_data_start")
    }

    fun trackBorrowerPjDataSaved() {
        analyticsManager.trackEvent("uk_borrower_pj_data_saved")
    }

    fun trackBorrowerPjDataStart() {
        analyticsManager.trackEvent("uk_borrower_pj_data_start")
    }

    fun trackDependentsDataSaved() {
        analyticsManager.trackEvent("uk_dependents_data_saved")
    }

    fun trackDependentsDataStart() {
        analyticsManager.trackEvent("uk_dependents_data_start")
    }

    fun trackLoanRequestDataSaved() {
        analyticsManager.trackEvent("uk_loan_request_data_saved")
    }

    fun trackLoanRequestDataStart() {
        analyticsManager.trackEvent("uk_loan_request_data_start")
    }

    fun trackOccupationDataSaved() {
        analyticsManager.trackEvent("uk_occupation_data_saved")
    }

    fun trackOccupationDataStart() {
        analyticsManager.trackEvent("uk_occupation_data_start")
    }

    /**
     * The event name keeps uppercase KK, while every other event name is lowercase.
     */
    fun trackPhotoLocationKkSaved() {
        analyticsManager.trackEvent("uk_photo_location_KK_saved")
    }

    fun trackPhotoLocationKkStart() {
        analyticsManager.trackEvent("uk_photo_location_KK_start")
    }

    fun trackPhotoLocationSaved() {
        analyticsManager.trackEvent("uk_photo_location_saved")
    }

    companion object
}
