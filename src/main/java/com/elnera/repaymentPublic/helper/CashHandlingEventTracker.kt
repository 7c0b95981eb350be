/*
 * Turns repayment-screen user actions into analytics events through the injected AnalyticsManager.
 * Each method calls trackEvent once with an event name from the private Page object. Its block
 * puts parameters keyed by Property constants, wrapped as StringParam except the Double amount.
 * The caller's value goes under one key that says what was recorded, either a generic Flow or Page
 * key or a specific answer key such as Payment Method. Several methods share one event name and
 * differ only by that key. The class keeps no state besides the manager, so calls need no
 * particular order.
 */
package com.elnera.repaymentPublic.helper

import com.elnera.analytics.analyticsManager.AnalyticsManager
import com.elnera.analytics.helper.AnalyticsEvent

class CashHandlingEventTracker(
    private val analyticsManager: AnalyticsManager
) {

    fun recordBorrowerPresence(value: String, taskId: String?) {
        analyticsManager.trackEvent(Page.HOME_VISIT_PRESENCE_PAGE) {
            put(Property.BORROWER_PRESENCE, AnalyticsEvent.Param.StringParam(value))
            // Nullable ids are added only when non-null, so with taskId = null the event carries
            // just Borrower Presence and no Task Id key at all. The same pattern repeats in the
            // methods below.
            taskId?.let { put(Property.TASK_ID, AnalyticsEvent.Param.StringParam(it)) }
        }
    }

    fun recordBusinessCondition(value: String, taskId: String?) {
        analyticsManager.trackEvent(Page.HOME_VISIT_PRESENCE_PAGE) {
            put(Property.BUSINESS_CONDITION, AnalyticsEvent.Param.StringParam(value))
            taskId?.let { put(Property.TASK_ID, AnalyticsEvent.Param.StringParam(it)) }
        }
    }

    /**
     * All context arguments default to null, so recordTitipBayarOption("opt", amount = 50000.0)
     * sends only Titip Bayar Option and amount. amount is the only numeric parameter in the class
     * and goes out as a DoubleParam under the lowercase key amount.
     */
    fun recordTitipBayarOption(
        value: String,
        participantId: String? = null,
        taskId: String? = null,
        amount: Double? = null,
        loanId: String? = null,
    ) {
        // Shares the Majelis Visit Borrower Detail event with recordMajelisBorrowerDetail,
        // recordMajelisBorrowerPage and recordPresenceDetail, so reports tell them apart only by
        // the Titip Bayar Option key.
        analyticsManager.trackEvent(Page.MAJELIS_VISIT_BORROWER_DETAIL) {
            put(Property.TITIP_BAYAR_OPTION, AnalyticsEvent.Param.StringParam(value))
            participantId?.let { put(Property.PARTICIPANT_ID, AnalyticsEvent.Param.StringParam(it)) }
            taskId?.let { put(Property.TASK_ID, AnalyticsEvent.Param.StringParam(it)) }
            amount?.let { put(Property.AMOUNT, AnalyticsEvent.Param.DoubleParam(it)) }
            loanId?.let { put(Property.LOAN_ID, AnalyticsEvent.Param.StringParam(it)) }
        }
    }

    /**
     * Same event as recordTransactionHistoryPage, but the value goes under Flow instead of Page.
     */
    fun recordTransactionHistory(value: String) {
        analyticsManager.trackEvent(Page.TITIP_BAYAR_TRANSACTION_HISTORY) {
            put(Property.FLOW, AnalyticsEvent.Param.StringParam(value))
        }
    }

    /**
     * Takes no arguments because the flow text is fixed, so every call produces an identical
     * event.
     */
    fun recordHomePageJourney() {
        analyticsManager.trackEvent(Page.HOME_PAGE_JOURNEY) {
            put(Property.FLOW, AnalyticsEvent.Param.StringParam("Summary Titip Bayar Modal"))
        }
    }

    /**
     * Sends the same Page value as recordHomeVisitTask, and only the event name, Home Visit
     * Payment Submission here, separates the two.
     */
    fun recordHomeVisitPayment(taskId: String?) {
        analyticsManager.trackEvent(Page.HOME_VISIT_PAYMENT_SUBMISSION) {
            put(Property.PAGE, AnalyticsEvent.Param.StringParam("Homevisit Task Bottom Sheet Journey"))
            taskId?.let { put(Property.TASK_ID, AnalyticsEvent.Param.StringParam(it)) }
        }
    }

    fun recordHomeVisitPresence(taskId: String?) {
        analyticsManager.trackEvent(Page.HOME_VISIT_PRESENCE_PAGE) {
            put(Property.PAGE, AnalyticsEvent.Param.StringParam("Homevisit Task Presence Page"))
            taskId?.let { put(Property.TASK_ID, AnalyticsEvent.Param.StringParam(it)) }
        }
    }

    fun recordHomeVisitTask(taskId: String?) {
        analyticsManager.trackEvent(Page.HOME_VISIT_TASK_DETAIL) {
            put(Property.PAGE, AnalyticsEvent.Param.StringParam("Homevisit Task Bottom Sheet Journey"))
            taskId?.let { put(Property.TASK_ID, AnalyticsEvent.Param.StringParam(it)) }
        }
    }

    /**
     * Identical to recordMajelisBorrowerPage except that the value is stored under Flow rather
     * than Page.
     */
    fun recordMajelisBorrowerDetail(
        value: String,
        participantId: String? = null,
        taskId: String? = null,
    ) {
        analyticsManager.trackEvent(Page.MAJELIS_VISIT_BORROWER_DETAIL) {
            put(Property.FLOW, AnalyticsEvent.Param.StringParam(value))
            participantId?.let { put(Property.PARTICIPANT_ID, AnalyticsEvent.Param.StringParam(it)) }
            taskId?.let { put(Property.TASK_ID, AnalyticsEvent.Param.StringParam(it)) }
        }
    }

    fun recordMajelisBorrowerPage(
        value: String,
        participantId: String? = null,
        taskId: String? = null,
    ) {
        analyticsManager.trackEvent(Page.MAJELIS_VISIT_BORROWER_DETAIL) {
            put(Property.PAGE, AnalyticsEvent.Param.StringParam(value))
            participantId?.let { put(Property.PARTICIPANT_ID, AnalyticsEvent.Param.StringParam(it)) }
            taskId?.let { put(Property.TASK_ID, AnalyticsEvent.Param.StringParam(it)) }
        }
    }

    /**
     * Flow counterpart of recordMajelisTaskPage, and neither attaches a task id.
     */
    fun recordMajelisTaskDetail(value: String) {
        analyticsManager.trackEvent(Page.MAJELIS_VISIT_TASK_DETAIL) {
            put(Property.FLOW, AnalyticsEvent.Param.StringParam(value))
        }
    }

    fun recordMajelisTaskPage() {
        analyticsManager.trackEvent(Page.MAJELIS_VISIT_TASK_DETAIL) {
            put(Property.PAGE, AnalyticsEvent.Param.StringParam("Repayment Task Bottom Sheet"))
        }
    }

    /**
     * Home-visit twin of recordMajelisBorrowerDetail, with the same Flow key and optional ids but
     * the Home Visit Borrower Detail event.
     */
    fun recordBorrowerDetail(
        value: String,
        participantId: String? = null,
        taskId: String? = null,
    ) {
        analyticsManager.trackEvent(Page.HOME_VISIT_BORROWER_DETAIL) {
            put(Property.FLOW, AnalyticsEvent.Param.StringParam(value))
            participantId?.let { put(Property.PARTICIPANT_ID, AnalyticsEvent.Param.StringParam(it)) }
            taskId?.let { put(Property.TASK_ID, AnalyticsEvent.Param.StringParam(it)) }
        }
    }

    /**
     * Generic Flow entry on the payment-submission event, which also carries PAR Reason, Payment
     * Method and Payment Type from their own methods.
     */
    fun recordPaymentSubmission(value: String, taskId: String?) {
        analyticsManager.trackEvent(Page.HOME_VISIT_PAYMENT_SUBMISSION) {
            put(Property.FLOW, AnalyticsEvent.Param.StringParam(value))
            taskId?.let { put(Property.TASK_ID, AnalyticsEvent.Param.StringParam(it)) }
        }
    }

    /**
     * taskId comes before participantId here, the reverse of the other methods, so positional
     * calls must follow this order or the two ids are swapped without any error.
     */
    fun recordRepaymentPresence(
        value: String,
        taskId: String? = null,
        participantId: String? = null,
    ) {
        analyticsManager.trackEvent(Page.REPAYMENT_TASK_PRESENCE_PAGE) {
            put(Property.FLOW, AnalyticsEvent.Param.StringParam(value))
            taskId?.let { put(Property.TASK_ID, AnalyticsEvent.Param.StringParam(it)) }
            participantId?.let { put(Property.PARTICIPANT_ID, AnalyticsEvent.Param.StringParam(it)) }
        }
    }

    /**
     * The Page value equals the event name, both Repayment Task Presence Page.
     */
    fun recordRepaymentPresencePage() {
        analyticsManager.trackEvent(Page.REPAYMENT_TASK_PRESENCE_PAGE) {
            put(Property.PAGE, AnalyticsEvent.Param.StringParam("Repayment Task Presence Page"))
        }
    }

    fun recordTaskDetail(value: String, taskId: String?) {
        analyticsManager.trackEvent(Page.HOME_VISIT_TASK_DETAIL) {
            put(Property.FLOW, AnalyticsEvent.Param.StringParam(value))
            taskId?.let { put(Property.TASK_ID, AnalyticsEvent.Param.StringParam(it)) }
        }
    }

    fun recordTransactionHistoryPage(value: String) {
        analyticsManager.trackEvent(Page.TITIP_BAYAR_TRANSACTION_HISTORY) {
            put(Property.PAGE, AnalyticsEvent.Param.StringParam(value))
        }
    }

    /**
     * Like the other single-answer methods, the value goes under its own key, PAR Reason, rather
     * than under Flow.
     */
    fun recordParReason(value: String, taskId: String?) {
        analyticsManager.trackEvent(Page.HOME_VISIT_PAYMENT_SUBMISSION) {
            put(Property.PAR_REASON, AnalyticsEvent.Param.StringParam(value))
            taskId?.let { put(Property.TASK_ID, AnalyticsEvent.Param.StringParam(it)) }
        }
    }

    /**
     * participantId and taskId have no defaults, so callers must pass them, but null still leaves
     * each key out.
     */
    fun recordPresenceDetail(
        value: String,
        participantId: String?,
        taskId: String?,
    ) {
        analyticsManager.trackEvent(Page.MAJELIS_VISIT_BORROWER_DETAIL) {
            put(Property.PRESENCE_DETAIL, AnalyticsEvent.Param.StringParam(value))
            participantId?.let { put(Property.PARTICIPANT_ID, AnalyticsEvent.Param.StringParam(it)) }
            taskId?.let { put(Property.TASK_ID, AnalyticsEvent.Param.StringParam(it)) }
        }
    }

    /**
     * Presence-page answers (Payment Ability here, plus Borrower Presence, Business Condition and
     * Borrower Condition) each go out as a separate event with one answer key per call.
     */
    fun recordPaymentAbility(value: String, taskId: String?) {
        analyticsManager.trackEvent(Page.HOME_VISIT_PRESENCE_PAGE) {
            put(Property.PAYMENT_ABILITY, AnalyticsEvent.Param.StringParam(value))
            taskId?.let { put(Property.TASK_ID, AnalyticsEvent.Param.StringParam(it)) }
        }
    }

    fun recordPaymentMethod(value: String, taskId: String?) {
        analyticsManager.trackEvent(Page.HOME_VISIT_PAYMENT_SUBMISSION) {
            put(Property.PAYMENT_METHOD, AnalyticsEvent.Param.StringParam(value))
            taskId?.let { put(Property.TASK_ID, AnalyticsEvent.Param.StringParam(it)) }
        }
    }

    fun recordPaymentType(value: String, taskId: String?) {
        analyticsManager.trackEvent(Page.HOME_VISIT_PAYMENT_SUBMISSION) {
            put(Property.PAYMENT_TYPE, AnalyticsEvent.Param.StringParam(value))
            taskId?.let { put(Property.TASK_ID, AnalyticsEvent.Param.StringParam(it)) }
        }
    }

    fun recordBorrowerCondition(value: String, taskId: String?) {
        analyticsManager.trackEvent(Page.HOME_VISIT_PRESENCE_PAGE) {
            put(Property.BORROWER_CONDITION, AnalyticsEvent.Param.StringParam(value))
            taskId?.let { put(Property.TASK_ID, AnalyticsEvent.Param.StringParam(it)) }
        }
    }

    /**
     * Event names, private so callers can reach them only through the record methods. Editing a
     * string renames the event for every method that uses it.
     */
    private object Page {
        const val HOME_VISIT_BORROWER_DETAIL =
            "Home Visit Borrower Detail"
        const val HOME_VISIT_PAYMENT_SUBMISSION =
            "Home Visit Payment Submission"
        const val HOME_VISIT_PRESENCE_PAGE =
            "Home Visit Presence Page"
        const val HOME_VISIT_TASK_DETAIL =
            "Home Visit Task Detail"
        const val HOME_PAGE_JOURNEY =
            "Home Page Journey"
        const val REPAYMENT_TASK_PRESENCE_PAGE = "Repayment Task Presence Page"
        const val MAJELIS_VISIT_BORROWER_DETAIL =
            "Majelis Visit Borrower Detail"
        const val TITIP_BAYAR_TRANSACTION_HISTORY =
            "Titip Bayar Transaction History"
        const val MAJELIS_VISIT_TASK_DETAIL = "Majelis Visit Task Detail"
    }

    /**
     * Parameter keys shared by all methods, so changing one renames that key wherever it is put.
     */
    private object Property {
        const val AMOUNT = "amount"
        const val BORROWER_CONDITION = "Borrower Condition"
        const val BORROWER_PRESENCE = "Borrower Presence"
        const val BUSINESS_CONDITION = "Business Condition"
        const val FLOW = "Flow"
        const val LOAN_ID = "Loan Id"
        const val PAR_REASON = "PAR Reason"
        const val PAYMENT_ABILITY = "Payment Ability"
        const val PAYMENT_METHOD = "Payment Method"
        const val PAYMENT_TYPE = "Payment Type"
        const val PARTICIPANT_ID = "Participant Id"
        const val PRESENCE_DETAIL = "Presence Detail"
        const val TITIP_BAYAR_OPTION = "Titip Bayar Option"
        const val PAGE = "Page"
        const val TASK_ID = "Task Id"
    }
}
