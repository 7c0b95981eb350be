/*
 * Turns disbursement screen actions into named analytics events sent through AnalyticsManager.
 * Each public track method sends one event. Some attach parameters through a private
 * AnalyticsEvent extension, applied inside trackEvent's block. trackTaskStart registers the
 * majelis name with addSuperProperties before its start event. trackTaskSaved sends the saved
 * event and then clears super properties through flushEvents, so a task is expected to run between
 * these two calls. Nullable text arguments are sent as empty strings, so their keys are always
 * present.
 */
package com.elnera.disbursementpublic.helper

import com.elnera.analytics.analyticsManager.AnalyticsManager
import com.elnera.analytics.helper.AnalyticsEvent
import com.elnera.analytics.helper.AnalyticsEvent.Param
import com.elnera.analytics.helper.AnalyticsEvent.Param.BooleanParam
import com.elnera.analytics.helper.AnalyticsEvent.Param.LongParam
import com.elnera.analytics.helper.AnalyticsEvent.Param.StringParam

class DisbursementEventTracker(private val analyticsManager: AnalyticsManager) {

    /**
     * Event and parameter names sent to analytics. PARAM_DISBURSEMENT_ERROR is shared by the
     * download-error, blur-detection and upload-photo events.
     */
    companion object {
        private const val EVENT_DISBURSEMENT_TASK_START = "disb_task_start"
        private const val EVENT_DISBURSEMENT_TASK_SAVED = "disb_task_saved"
        private const val PARAM_DISBURSEMENT_MAJELIS_NAME = "disb_majelis_name"
        private const val PARAM_DISBURSEMENT_TASK_TIMESTAMP = "disb_timestamp"

        private const val EVENT_DISBURSEMENT_UPLOAD_PHOTO = "disb_upload_photo"
        private const val PARAM_DISBURSEMENT_PHOTO_IMAGE_TYPE = "image_type"
        private const val PARAM_DISBURSEMENT_IS_SUCCESS = "is_success"
        private const val PARAM_DISBURSEMENT_ERROR = "error"

        private const val PARAM_DISBURSEMENT_MITRA_NAME = "disb_mitra_name"
        private const val PARAM_DISBURSEMENT_MITRA_NIK = "disb_mitra_nik"
        private const val EVENT_DISBURSEMENT_BORROWER_ATTEND = "disb_borrower_attend"
        private const val EVENT_DISBURSEMENT_BORROWER_ATTEND_SYARAT_UMUM = "disb_borrower_attend_syarat_umum"
        private const val EVENT_DISBURSEMENT_BORROWER_ATTEND_UPLOAD_AKAD_BUTTON = "disb_borrower_attend_upload_akad_button"
        private const val EVENT_DISBURSEMENT_BORROWER_CAPTURE_AKAD= "disb_borrower_capture_akad"
        private const val EVENT_DISBURSEMENT_BORROWER_CHANGE_AKAD= "disb_borrower_change_akad"
        private const val EVENT_DISBURSEMENT_BORROWER_UPLOAD_AKAD = "disb_borrower_upload_akad"
        private const val EVENT_DISBURSEMENT_BORROWER_SAVE_AKAD = "disb_borrower_save_akad"
        private const val EVENT_DISBURSEMENT_BORROWER_DELETE_AKAD= "disb_borrower_delete_akad"
        private const val EVENT_DISBURSEMENT_BORROWER_ATTEND_SIGN= "disb_borrower_attend_sign"

        private const val EVENT_DISBURSEMENT_BORROWER_NOT_ATTEND = "disb_borrower_not_attend"
        private const val EVENT_DISBURSEMENT_BORROWER_NOT_ATTEND_SAVED = "disb_borrower_not_attend_saved"

        private const val EVENT_DISBURSEMENT_BORROWER_LIVE_SELFIE_START= "disb_borrower_live_selfie_start"
        private const val EVENT_DISBURSEMENT_BORROWER_CONFIRM_LIVE_SELFIE= "disb_borrower_confirm_live_selfie"
        private const val EVENT_DISBURSEMENT_BORROWER_RETAKE_LIVE_SELFIE= "disb_borrower_retake_live_selfie"

        private const val EVENT_DISBURSEMENT_BLUR_DETECTION = "blur_detection"
        private const val PARAM_DISBURSEMENT_IS_PASS = "is_pass"
        private const val PARAM_DISBURSEMENT_SCORE = "score"
        private const val PARAM_DISBURSEMENT_PROCESS = "process"

        private const val EVENT_DISBURSEMENT_DOWNLOAD_ERROR = "disb_digital_contract_pdf_download_error"
        private const val PARAM_DISBURSEMENT_ERROR_TYPE = "error_type"
    }

    /**
     * A null error becomes an empty string, so both keys are always put.
     */
    private fun AnalyticsEvent.downloadErrorParams(errorType: String, error: String?) = apply {
        put(PARAM_DISBURSEMENT_ERROR_TYPE, StringParam(errorType))
        put(PARAM_DISBURSEMENT_ERROR, StringParam(error.orEmpty()))
    }

    /**
     * Reads System.currentTimeMillis when this extension runs, in epoch milliseconds from the
     * device clock.
     */
    private fun AnalyticsEvent.taskSavedParams() = apply {
        put(PARAM_DISBURSEMENT_TASK_TIMESTAMP, LongParam(System.currentTimeMillis()))
    }

    /**
     * Uses the same timestamp key as taskSavedParams, so the start and saved events can be paired
     * by this value.
     */
    private fun AnalyticsEvent.taskStartParams() = apply {
        put(PARAM_DISBURSEMENT_TASK_TIMESTAMP, LongParam(System.currentTimeMillis()))
    }

    /**
     * score and process are sent as text, not numbers. The parameter order here differs from
     * trackBlurDetection, which takes isPass first, so callers must map the arguments by name.
     */
    private fun AnalyticsEvent.blurDetectionParams(imageType: String,
                                                   isPass: Boolean,
                                                   error: String,
                                                   score: String,
                                                   process: String
    ) = apply {
        put(PARAM_DISBURSEMENT_PHOTO_IMAGE_TYPE, StringParam(imageType))
        put(PARAM_DISBURSEMENT_IS_PASS, BooleanParam(isPass))
        put(PARAM_DISBURSEMENT_ERROR, StringParam(error))
        put(PARAM_DISBURSEMENT_SCORE, StringParam(score))
        put(PARAM_DISBURSEMENT_PROCESS, StringParam(process))
    }

    /**
     * imageType receives the key argument of trackUploadPhoto and is sent under image_type.
     */
    private fun AnalyticsEvent.uploadPhotoParams(imageType: String,
                                                 isSuccess: Boolean,
                                                 error: String
    ) = apply {
        put(PARAM_DISBURSEMENT_PHOTO_IMAGE_TYPE, StringParam(imageType))
        put(PARAM_DISBURSEMENT_IS_SUCCESS, BooleanParam(isSuccess))
        put(PARAM_DISBURSEMENT_ERROR, StringParam(error))
    }

    /**
     * attendParams, attendSignParams and notAttendParams put the same two keys. Their events
     * differ only in name.
     */
    private fun AnalyticsEvent.attendParams(mitraName: String?, mitraNik: String?) = apply {
        put(PARAM_DISBURSEMENT_MITRA_NAME, StringParam(mitraName.orEmpty()))
        put(PARAM_DISBURSEMENT_MITRA_NIK, StringParam(mitraNik.orEmpty()))
    }

    private fun AnalyticsEvent.attendSignParams(mitraName: String?, mitraNik: String?) = apply {
        put(PARAM_DISBURSEMENT_MITRA_NAME, StringParam(mitraName.orEmpty()))
        put(PARAM_DISBURSEMENT_MITRA_NIK, StringParam(mitraNik.orEmpty()))
    }

    private fun AnalyticsEvent.notAttendParams(mitraName: String?, mitraNik: String?) = apply {
        put(PARAM_DISBURSEMENT_MITRA_NAME, StringParam(mitraName.orEmpty()))
        put(PARAM_DISBURSEMENT_MITRA_NIK, StringParam(mitraNik.orEmpty()))
    }

    fun trackBorrowerNotAttendSaved(){
        analyticsManager.trackEvent(EVENT_DISBURSEMENT_BORROWER_NOT_ATTEND_SAVED)
    }

    fun trackRetakeLiveSelfie() {
        analyticsManager.trackEvent(EVENT_DISBURSEMENT_BORROWER_RETAKE_LIVE_SELFIE)
    }

    fun trackSaveAkad(){
        analyticsManager.trackEvent(EVENT_DISBURSEMENT_BORROWER_SAVE_AKAD)

    }

    fun trackUploadAkad(){
        analyticsManager.trackEvent(EVENT_DISBURSEMENT_BORROWER_UPLOAD_AKAD)
    }

    fun trackDigitalContractDownloadError(
        errorType: String,
        error: String?
    ) {
        // error may be null, and downloadErrorParams sends it as an empty string.
        analyticsManager.trackEvent(EVENT_DISBURSEMENT_DOWNLOAD_ERROR) { downloadErrorParams(errorType, error) }
    }

    /**
     * The order matters: the saved event is passed to trackEvent before the super properties are
     * cleared. Swapping the two lines would clear the majelis name set by trackTaskStart before
     * this event is sent.
     */
    fun trackTaskSaved() {
        analyticsManager.trackEvent(EVENT_DISBURSEMENT_TASK_SAVED) { taskSavedParams() }
        flushEvents()
    }

    fun trackTaskStart(majelisName: String?) {
        // A new map is built on each call. A null majelis name is stored as an empty string rather
        // than leaving the key out.
        val superProperties: MutableMap<String, Param> = mutableMapOf()
        superProperties[PARAM_DISBURSEMENT_MAJELIS_NAME] = StringParam(majelisName.orEmpty())
        // The super property is registered before the start event is tracked. Reversing these two
        // lines would send the start event before the majelis name was added.
        analyticsManager.addSuperProperties(superProperties)
        analyticsManager.trackEvent(EVENT_DISBURSEMENT_TASK_START) { taskStartParams() }
    }

    /**
     * Only calls clearSuperProperties. trackTaskSaved calls it after its event, and it can also be
     * called alone to drop the majelis name without sending a saved event.
     */
    fun flushEvents() {
        analyticsManager.clearSuperProperties()
    }

    fun trackBlurDetection(
        isPass: Boolean,
        imageType: String,
        error: String,
        score: String,
        process: String
    ) {
        // isPass is passed second to blurDetectionParams, matching that helper's parameter order
        // rather than this method's.
        analyticsManager.trackEvent(EVENT_DISBURSEMENT_BLUR_DETECTION) {
            blurDetectionParams(imageType, isPass, error, score, process)
        }
    }

    fun trackUploadPhoto(
        key: String,
        isSuccess: Boolean,
        errorMessage: String
    ) {
        // key is forwarded as the image type parameter.
        analyticsManager.trackEvent(EVENT_DISBURSEMENT_UPLOAD_PHOTO) {
            uploadPhotoParams(key, isSuccess, errorMessage)
        }
    }

    fun trackAttendSyaratUmum(){
        analyticsManager.trackEvent(EVENT_DISBURSEMENT_BORROWER_ATTEND_SYARAT_UMUM)
    }

    fun trackBorrowerAttend(
        mitraName: String?,
        mitraNik: String?
    ) {
        // Null mitra name or NIK values are sent as empty strings.
        analyticsManager.trackEvent(EVENT_DISBURSEMENT_BORROWER_ATTEND) {
            attendParams(mitraName, mitraNik)
        }
    }

    fun trackBorrowerAttendSign(
        mitraName: String?,
        mitraNik: String?
    ){
        // Sends the same parameters as trackBorrowerAttend, under the sign event name.
        analyticsManager.trackEvent(EVENT_DISBURSEMENT_BORROWER_ATTEND_SIGN) {
            attendSignParams(mitraName, mitraNik)
        }
    }

    fun trackAttendUploadAkadButton(){
        analyticsManager.trackEvent(EVENT_DISBURSEMENT_BORROWER_ATTEND_UPLOAD_AKAD_BUTTON)
    }

    fun trackCaptureAkad() {
        analyticsManager.trackEvent(EVENT_DISBURSEMENT_BORROWER_CAPTURE_AKAD)
    }

    fun trackChangeAkad() {
        analyticsManager.trackEvent(EVENT_DISBURSEMENT_BORROWER_CHANGE_AKAD)
    }

    fun trackConfirmLiveSelfie() {
        analyticsManager.trackEvent(EVENT_DISBURSEMENT_BORROWER_CONFIRM_LIVE_SELFIE)
    }

    fun trackDeleteAkad(){
        analyticsManager.trackEvent(EVENT_DISBURSEMENT_BORROWER_DELETE_AKAD)
    }

    fun trackLiveSelfieStart() {
        analyticsManager.trackEvent(EVENT_DISBURSEMENT_BORROWER_LIVE_SELFIE_START)
    }

    fun trackBorrowerNotAttend(
        mitraName: String?,
        mitraNik: String?
    ) {
        // Sends the same mitra parameters as the attend events, under the not-attend event name.
        analyticsManager.trackEvent(EVENT_DISBURSEMENT_BORROWER_NOT_ATTEND) {
            notAttendParams(mitraName, mitraNik)
        }
    }
}
