/*
 * Turns repayment-screen actions into analytics calls on the injected AnalyticsManager, with one
 * public method per event. Most methods send a fixed event name, either on its own or with a
 * parameter block built by put calls inside the trackEvent lambda. The location, check-in and
 * photo methods take a nullable User and read each of its fields through safe calls, so the event
 * is still sent when no user is known. trackParticipantPayments is the only method that uses
 * DateHelperWrapper, and it calls trackProduct instead of trackEvent, sending one product for each
 * participant. The class keeps no mutable state, so callers may invoke the methods in any order.
 */
package com.elnera.repayment.helper

import com.elnera.analytics.analyticsManager.AnalyticsManager
import com.elnera.analytics.helper.AnalyticsEvent.Param.DoubleParam
import com.elnera.analytics.helper.AnalyticsEvent.Param.IntParam
import com.elnera.analytics.helper.AnalyticsEvent.Param.StringParam
import com.elnera.analytics.model.AnalyticsProduct
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.helper.DisplayHelper
import com.elnera.repayment.domain.model.RepaymentParticipantRequest
import com.elnera.repaymentPublic.data.local.enums.PaymentMethod
import com.elnera.superapppublic.data.local.entity.User
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class RepaymentEventTracker(
    private val analyticsManager: AnalyticsManager,
    private val dateHelperWrapper: DateHelperWrapper
) {

    /**
     * Sends the same event name as trackTaskSaved, so the two calls produce identical events that
     * cannot be told apart in the analytics data.
     */
    fun trackTaskSavedRepeat(){
            analyticsManager.trackEvent("repay_task_saved")
    }

    fun trackPartialAmountFilled() {

            analyticsManager.trackEvent("repay_partial_amount_filled")
    }

    fun trackTanggungRentengReasonFilled() {

            analyticsManager.trackEvent("repay_tanggung_renteng_reason_filled")
    }

    fun trackParPaymentFreqFilled() {

            analyticsManager.trackEvent("repay_par_payment_freq_filled")
    }

    fun trackMitraPaymentConditionFilled() {

            analyticsManager.trackEvent("repay_mitra_payment_condition_filled")
    }

    fun trackMitraBusinessConditionFilled() {

            analyticsManager.trackEvent("repay_mitra_business_condition_filled")
    }

    fun trackPaidDropout() {

            analyticsManager.trackEvent("repay_paid_dropout")
    }

    fun trackPaidDropoutSelf() {

            analyticsManager.trackEvent("repay_paid_dropout_self")
    }

    fun trackPaidDropoutCompany() {

            analyticsManager.trackEvent("repay_paid_dropout_amartha")
    }

    fun trackNotPaid() {

            analyticsManager.trackEvent("repay_not_paid")
    }

    fun trackPaidParPayment() {

            analyticsManager.trackEvent("repay_paid_par_payment")
    }

    fun trackPaidTanggungRenteng() {

            analyticsManager.trackEvent("repay_paid_tanggung_renteng")
    }

    fun trackPaidPartial() {

            analyticsManager.trackEvent("repay_paid_partial")
    }

    fun trackPaidNormal() {

            analyticsManager.trackEvent("repay_paid_normal")
    }

    fun trackMitraConditionFilled() {

            analyticsManager.trackEvent("repay_mitra_condition_filled")
    }

    fun trackPaidMajelis() {

            analyticsManager.trackEvent("repay_paid_majelis")
    }

    fun trackPaidDoorToDoor() {

            analyticsManager.trackEvent("repay_paid_door_to_door")
    }

    fun trackFormDropoutSaved() {

            analyticsManager.trackEvent("repay_form_dropout_saved")
    }

    fun trackFormDropoutStart() {

            analyticsManager.trackEvent("repay_form_dropout_start")
    }

    fun trackGroupLocationChange(groupId: Int) {

            // The group id is sent as an IntParam under the snake_case key repay_group_id. The
            // other single-parameter events use the same key style, unlike the capitalized keys in
            // the location, check-in and photo events below.
            analyticsManager.trackEvent("repay_group_location_change") {
                put("repay_group_id", IntParam(groupId))
            }
    }

    fun trackGroupTaskFinished(groupId: Int) {

            analyticsManager.trackEvent("repay_group_task_finished") {
                put("repay_group_id", IntParam(groupId))
            }
    }

    fun trackPaylaterQuestion() {

            analyticsManager.trackEvent("repay_paylater_question")
    }

    /**
     * The paymentType text is sent as given. All four paylater methods store it under
     * payment_type, so only the event name separates the yes, no, before-due and late-due cases.
     */
    fun trackPaylaterCheckboxYes(paymentType: String) {

            analyticsManager.trackEvent("repay_paylater_checkbox_yes") {
                put("payment_type", StringParam(paymentType))
            }
    }

    fun trackPaylaterCheckboxNo(paymentType: String) {

            analyticsManager.trackEvent("repay_paylater_checkbox_no") {
                put("payment_type", StringParam(paymentType))
            }
    }

    fun trackPaylaterBillingBeforeDue(paymentType: String) {

            analyticsManager.trackEvent("repay_paylater_billing_before_due") {
                put("payment_type", StringParam(paymentType))
            }
    }

    fun trackPaylaterBillingLateDue(paymentType: String) {

            analyticsManager.trackEvent("repay_paylater_billing_late_due") {
                put("payment_type", StringParam(paymentType))
            }
    }

    fun trackTaskClick(taskId: Int) {

            analyticsManager.trackEvent("repay_task_click") {
                put("repay_group_id", IntParam(taskId))
            }
    }

    fun trackTaskSaved() {

            analyticsManager.trackEvent("repay_task_saved")
    }

    /**
     * The nik is sent as a StringParam under repay_mitra_nik and is not parsed into a number.
     */
    fun trackBorrowerAttendance(nik: String) {

            analyticsManager.trackEvent("repay_borrower_attendance") {
                put("repay_mitra_nik", StringParam(nik))
            }
    }

    fun trackTaskStart(taskId: Int) {

            analyticsManager.trackEvent("repay_task_start") {
                put("repay_group_id", IntParam(taskId))
            }
    }

    fun trackAgentLocationClicked(
        user: User?,
        taskId: Int,
        groupId: Int,
        timestamp: String?
    ) {

            // Every User field is read through ?. and then orEmpty or toIntOrZero, so a null user
            // still sends all nine keys, with empty strings for the branch, area and region names.
            analyticsManager.trackEvent("repay_agent_location_clicked") {
                put("AgentId", IntParam(user?.id.toIntOrZero()))
                put("BranchId", IntParam(user?.branchId.toIntOrZero()))
                put("GroupId", IntParam(taskId))
                put("TaskId", IntParam(groupId))
                put("BranchName", StringParam(user?.branchName.orEmpty()))
                put("AreaName", StringParam(user?.areaName.orEmpty()))
                put("RegionName", StringParam(user?.regionName.orEmpty()))
                put("RegionId", IntParam(user?.regionId.toIntOrZero()))
                put("Timestamp", StringParam(timestamp.orEmpty()))
            }
    }

    fun trackCheckinSuccess(
        taskId: Int,
        groupId: Int,
        user: User?,
        latitude: Double,
        longitude: Double,
        timestamp: String?
    ) {

            // Unlike the location events, check-in success also records Latitude and Longitude as
            // DoubleParam values and leaves out the area and region fields.
            analyticsManager.trackEvent("repay_checkin_success") {
                put("TaskId", IntParam(taskId))
                put("GroupId", IntParam(groupId))
                put("AgentId", IntParam(user?.id.toIntOrZero()))
                put("BranchId", IntParam(user?.branchId.toIntOrZero()))
                put("BranchName", StringParam(user?.branchName.orEmpty()))
                put("Latitude", DoubleParam(latitude))
                put("Longitude", DoubleParam(longitude))
                put("Timestamp", StringParam(timestamp.orEmpty()))
            }
    }

    fun trackAgentLocationFailed(
        user: User?,
        taskId: Int,
        groupId: Int,
        timestamp: String?
    ) {

            // Sends the same nine keys in the same order as the clicked and success location
            // events; only the event name differs.
            analyticsManager.trackEvent("repay_agent_location_failed") {
                put("AgentId", IntParam(user?.id.toIntOrZero()))
                put("BranchId", IntParam(user?.branchId.toIntOrZero()))
                put("GroupId", IntParam(taskId))
                put("TaskId", IntParam(groupId))
                put("BranchName", StringParam(user?.branchName.orEmpty()))
                put("AreaName", StringParam(user?.areaName.orEmpty()))
                put("RegionName", StringParam(user?.regionName.orEmpty()))
                put("RegionId", IntParam(user?.regionId.toIntOrZero()))
                put("Timestamp", StringParam(timestamp.orEmpty()))
            }
    }

    fun trackCheckinFailed(
        taskId: Int,
        groupId: Int,
        user: User?,
        timestamp: String?
    ) {

            // The failure event carries the same ids, branch name and timestamp as check-in
            // success, but no coordinates.
            analyticsManager.trackEvent("repay_checkin_failed") {
                put("TaskId", IntParam(taskId))
                put("GroupId", IntParam(groupId))
                put("AgentId", IntParam(user?.id.toIntOrZero()))
                put("BranchId", IntParam(user?.branchId.toIntOrZero()))
                put("BranchName", StringParam(user?.branchName.orEmpty()))
                put("Timestamp", StringParam(timestamp.orEmpty()))
            }
    }

    fun trackPhotoCaptured(
        taskId: Int,
        groupId: Int,
        user: User?,
        timestamp: String?
    ) {

            // All three photo events share these five keys, and only trackPhotoUploadFailed adds
            // an ErrorReason.
            analyticsManager.trackEvent("repay_photo_captured") {
                put("TaskId", IntParam(taskId))
                put("GroupId", IntParam(groupId))
                put("AgentId", IntParam(user?.id.toIntOrZero()))
                put("BranchId", IntParam(user?.branchId.toIntOrZero()))
                put("Timestamp", StringParam(timestamp.orEmpty()))
            }
    }

    fun trackPhotoUploadSuccess(
        taskId: Int,
        groupId: Int,
        user: User?,
        timestamp: String?
    ) {

            // Success sends exactly the keys of trackPhotoCaptured. A failed upload is reported
            // through trackPhotoUploadFailed, which adds a reason.
            analyticsManager.trackEvent("repay_photo_upload_success") {
                put("TaskId", IntParam(taskId))
                put("GroupId", IntParam(groupId))
                put("AgentId", IntParam(user?.id.toIntOrZero()))
                put("BranchId", IntParam(user?.branchId.toIntOrZero()))
                put("Timestamp", StringParam(timestamp.orEmpty()))
            }
    }

    fun trackPhotoUploadFailed(
        taskId: Int,
        groupId: Int,
        user: User?,
        errorReason: String?,
        timestamp: String?
    ) {

            analyticsManager.trackEvent("repay_photo_upload_failed") {
                put("TaskId", IntParam(taskId))
                put("GroupId", IntParam(groupId))
                put("AgentId", IntParam(user?.id.toIntOrZero()))
                put("BranchId", IntParam(user?.branchId.toIntOrZero()))
                // A null errorReason is sent as an empty string, so the ErrorReason key is present
                // on every failed-upload event.
                put("ErrorReason", StringParam(errorReason.orEmpty()))
                put("Timestamp", StringParam(timestamp.orEmpty()))
            }
    }

    fun trackAgentLocationSuccess(
        user: User?,
        taskId: Int,
        groupId: Int,
        timestamp: String?
    ) {

            analyticsManager.trackEvent("repay_agent_location_success") {
                put("AgentId", IntParam(user?.id.toIntOrZero()))
                put("BranchId", IntParam(user?.branchId.toIntOrZero()))
                put("GroupId", IntParam(taskId))
                put("TaskId", IntParam(groupId))
                put("BranchName", StringParam(user?.branchName.orEmpty()))
                put("AreaName", StringParam(user?.areaName.orEmpty()))
                put("RegionName", StringParam(user?.regionName.orEmpty()))
                put("RegionId", IntParam(user?.regionId.toIntOrZero()))
                put("Timestamp", StringParam(timestamp.orEmpty()))
            }
    }

    /** Tracks one analytics product per repayment participant. */
    fun trackParticipantPayments(participants: List<RepaymentParticipantRequest>) {
        // An empty list makes no trackProduct calls. Otherwise each participant produces one call,
        // and getTodayIso is read again on each pass.
        participants.forEach { p ->
            val price = if (p.type.equals(PaymentMethod.PARTIAL.value, ignoreCase = true)) {
                // The type check ignores case, so a type that differs from
                // PaymentMethod.PARTIAL.value only in letter case still takes this branch. A null
                // partialRepayment leaves price null, and the ?: below turns that into 0.0; a
                // partial payment of 25000 becomes a price of 25000.0.
                p.partialRepayment?.toDouble()
            } else {
                // Every other type is priced by paidInstallment converted through toIntOrZero, so
                // the price here is a whole number. For example, a paidInstallment of 3 gives 3.0.
                p.paidInstallment.toIntOrZero().toDouble()
            }
            // The transaction id joins loanId and getTodayIso(). For loan 42 it is "TRX42_" followed
            // by that date text, so the same loan sent twice under one date value shares an id.
            // The product id is "ID-" plus the raw type, and a null type gives just "ID-". The
            // name lowercases the type before capitalizeWords and appends " Payment".
            analyticsManager.trackProduct(
                "TRX" + p.loanId + "_" + dateHelperWrapper.getTodayIso(),
                AnalyticsProduct(
                    "ID-" + p.type.orEmpty(),
                    DisplayHelper.capitalizeWords(p.type.orEmpty().lowercase()) + " Payment",
                    "REPAYMENT",
                    price ?: 0.0
                )
            )
        }
    }

    companion object
}
