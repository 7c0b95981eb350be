/*
 * Sends repayment-visit analytics events through AnalyticsManager, with one public method for each
 * event name. Each method passes a fixed name string to trackEvent and fills that event's
 * parameters inside the trailing builder lambda. Every event carries the same shared set: agent,
 * branch, area and region fields taken from the optional User, the two optional ids, and a
 * Timestamp read from DateHelperWrapper. The four borrower presence and condition methods also add
 * a caller-supplied value string. The class keeps no state between calls, so the methods can be
 * called in any order and any number of times.
 */
package com.elnera.repaymentPublic.data.analytics

import com.elnera.analytics.analyticsManager.AnalyticsManager
import com.elnera.analytics.helper.AnalyticsEvent.Param.IntParam
import com.elnera.analytics.helper.AnalyticsEvent.Param.StringParam
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.superapppublic.data.local.entity.User
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Holds only the two injected collaborators, and every method reads nothing else. A new event is
 * added by copying one method, giving it its own name string and keeping the nine shared keys
 * spelled exactly as they are, so all events expose the same parameter names.
 */
@Instrumented
class ModalRepaymentTracker(
    private val analyticManager: AnalyticsManager,
    private val dateHelperWrapper: DateHelperWrapper,
) {
    /**
     * Emits modal_visit_start. The user, groupId and taskId arguments may all be null. Null
     * strings become empty through orEmpty, and null numbers are handed to toIntOrZero. trackEvent
     * is called unconditionally, so the event is still sent with every key present and is never
     * skipped. The method returns whatever trackEvent returns.
     */
    fun trackVisitStart(user: User?, groupId: Int? = null, taskId: Int? = null) =
        analyticManager.trackEvent(
            name = "modal_visit_start"
        ){
            // AgentId is read through a safe call, so a null user passes null to toIntOrZero
            // instead of throwing. BranchId and RegionId below follow the same path.
            put("AgentId", IntParam(user?.id.toIntOrZero()))
            put("BranchId", IntParam(user?.branchId.toIntOrZero()))
            // groupId and taskId default to null. A caller that omits them still gets GroupId and
            // TaskId keys, filled from toIntOrZero(null), rather than events without those keys.
            put("GroupId", IntParam(groupId.toIntOrZero()))
            put("TaskId", IntParam(taskId.toIntOrZero()))
            // orEmpty is the standard library call. A null user and a null branchName both give
            // StringParam(""), so the key is never missing and never holds null. AreaName and
            // RegionName behave the same way.
            put("BranchName", StringParam(user?.branchName.orEmpty()))
            put("AreaName", StringParam(user?.areaName.orEmpty()))
            put("RegionName", StringParam(user?.regionName.orEmpty()))
            put("RegionId", IntParam(user?.regionId.toIntOrZero()))
            // getFormattedNow is called inside the lambda, so the stamp reflects when the builder
            // runs, not when the tracker was created. Its format is decided by DateHelperWrapper,
            // not here.
            put("Timestamp", StringParam(dateHelperWrapper.getFormattedNow()))
        }

    /**
     * Same nine keys as trackVisitStart, and only the name differs. The start and completed events
     * for one visit share GroupId and TaskId values only if the caller passes the same ids to
     * both.
     */
    fun trackVisitCompleted(user: User?, groupId: Int? = null, taskId: Int? = null) =
        analyticManager.trackEvent(
            name = "modal_visit_completed"
        ){
            put("AgentId", IntParam(user?.id.toIntOrZero()))
            put("BranchId", IntParam(user?.branchId.toIntOrZero()))
            put("GroupId", IntParam(groupId.toIntOrZero()))
            put("TaskId", IntParam(taskId.toIntOrZero()))
            put("BranchName", StringParam(user?.branchName.orEmpty()))
            put("AreaName", StringParam(user?.areaName.orEmpty()))
            put("RegionName", StringParam(user?.regionName.orEmpty()))
            put("RegionId", IntParam(user?.regionId.toIntOrZero()))
            put("Timestamp", StringParam(dateHelperWrapper.getFormattedNow()))
        }

    /**
     * Event names are sent exactly as written in these literals. Renaming a string changes the
     * event the manager records, while the payload stays untouched.
     */
    fun trackVisitHome(user: User?, groupId: Int? = null, taskId: Int? = null) =
        analyticManager.trackEvent(
            name = "modal_visit_rumah"
        ){
            put("AgentId", IntParam(user?.id.toIntOrZero()))
            put("BranchId", IntParam(user?.branchId.toIntOrZero()))
            put("GroupId", IntParam(groupId.toIntOrZero()))
            put("TaskId", IntParam(taskId.toIntOrZero()))
            put("BranchName", StringParam(user?.branchName.orEmpty()))
            put("AreaName", StringParam(user?.areaName.orEmpty()))
            put("RegionName", StringParam(user?.regionName.orEmpty()))
            put("RegionId", IntParam(user?.regionId.toIntOrZero()))
            put("Timestamp", StringParam(dateHelperWrapper.getFormattedNow()))
        }

    /**
     * Identical payload to trackVisitHome. The two events are told apart only by their name
     * strings.
     */
    fun trackVisitGroup(user: User?, groupId: Int? = null, taskId: Int? = null) =
        analyticManager.trackEvent(
            name = "modal_visit_kumpulan"
        ){
            put("AgentId", IntParam(user?.id.toIntOrZero()))
            put("BranchId", IntParam(user?.branchId.toIntOrZero()))
            put("GroupId", IntParam(groupId.toIntOrZero()))
            put("TaskId", IntParam(taskId.toIntOrZero()))
            put("BranchName", StringParam(user?.branchName.orEmpty()))
            put("AreaName", StringParam(user?.areaName.orEmpty()))
            put("RegionName", StringParam(user?.regionName.orEmpty()))
            put("RegionId", IntParam(user?.regionId.toIntOrZero()))
            put("Timestamp", StringParam(dateHelperWrapper.getFormattedNow()))
        }

    /**
     * Payload matches the other visit events. Unlike trackHvBorrowerPresence below, it takes no
     * value argument, so no presence detail is attached here.
     */
    fun trackVisitPresence(user: User?, groupId: Int? = null, taskId: Int? = null) =
        analyticManager.trackEvent(
            name = "modal_visit_presence"
        ){
            put("AgentId", IntParam(user?.id.toIntOrZero()))
            put("BranchId", IntParam(user?.branchId.toIntOrZero()))
            put("GroupId", IntParam(groupId.toIntOrZero()))
            put("TaskId", IntParam(taskId.toIntOrZero()))
            put("BranchName", StringParam(user?.branchName.orEmpty()))
            put("AreaName", StringParam(user?.areaName.orEmpty()))
            put("RegionName", StringParam(user?.regionName.orEmpty()))
            put("RegionId", IntParam(user?.regionId.toIntOrZero()))
            put("Timestamp", StringParam(dateHelperWrapper.getFormattedNow()))
        }

    /**
     * No reason or outcome parameter is added. Whatever the caller knows about the visit beyond
     * the shared keys is not recorded by this event.
     */
    fun trackVisitNotMet(user: User?, groupId: Int? = null, taskId: Int? = null) =
        analyticManager.trackEvent(
            name = "modal_visit_tidak_bertemu"
        ){
            put("AgentId", IntParam(user?.id.toIntOrZero()))
            put("BranchId", IntParam(user?.branchId.toIntOrZero()))
            put("GroupId", IntParam(groupId.toIntOrZero()))
            put("TaskId", IntParam(taskId.toIntOrZero()))
            put("BranchName", StringParam(user?.branchName.orEmpty()))
            put("AreaName", StringParam(user?.areaName.orEmpty()))
            put("RegionName", StringParam(user?.regionName.orEmpty()))
            put("RegionId", IntParam(user?.regionId.toIntOrZero()))
            put("Timestamp", StringParam(dateHelperWrapper.getFormattedNow()))
        }

    /**
     * Records a back action with the same context keys. Because Timestamp is taken per call, an
     * event recorded from here can be ordered against other events for the same TaskId.
     */
    fun trackVisitDetailBack(user: User?, groupId: Int? = null, taskId: Int? = null) =
        analyticManager.trackEvent(
            name = "modal_visit_detail_back"
        ){
            put("AgentId", IntParam(user?.id.toIntOrZero()))
            put("BranchId", IntParam(user?.branchId.toIntOrZero()))
            put("GroupId", IntParam(groupId.toIntOrZero()))
            put("TaskId", IntParam(taskId.toIntOrZero()))
            put("BranchName", StringParam(user?.branchName.orEmpty()))
            put("AreaName", StringParam(user?.areaName.orEmpty()))
            put("RegionName", StringParam(user?.regionName.orEmpty()))
            put("RegionId", IntParam(user?.regionId.toIntOrZero()))
            put("Timestamp", StringParam(dateHelperWrapper.getFormattedNow()))
        }

    /**
     * Uses the same shared keys as the other visit-detail events, so only the name identifies this
     * view.
     */
    fun trackVisitDetailTagihan(user: User?, groupId: Int? = null, taskId: Int? = null) =
        analyticManager.trackEvent(
            name = "modal_visit_detail_tagihan"
        ){
            put("AgentId", IntParam(user?.id.toIntOrZero()))
            put("BranchId", IntParam(user?.branchId.toIntOrZero()))
            put("GroupId", IntParam(groupId.toIntOrZero()))
            put("TaskId", IntParam(taskId.toIntOrZero()))
            put("BranchName", StringParam(user?.branchName.orEmpty()))
            put("AreaName", StringParam(user?.areaName.orEmpty()))
            put("RegionName", StringParam(user?.regionName.orEmpty()))
            put("RegionId", IntParam(user?.regionId.toIntOrZero()))
            put("Timestamp", StringParam(dateHelperWrapper.getFormattedNow()))
        }

    /**
     * Sent only when the caller invokes it. Nothing here checks whether a save actually happened,
     * so the event reflects the caller's decision to report it.
     */
    fun trackTaskSaved(user: User?, groupId: Int? = null, taskId: Int? = null) =
        analyticManager.trackEvent(
            name = "modal_task_saved"
        ){
            put("AgentId", IntParam(user?.id.toIntOrZero()))
            put("BranchId", IntParam(user?.branchId.toIntOrZero()))
            put("GroupId", IntParam(groupId.toIntOrZero()))
            put("TaskId", IntParam(taskId.toIntOrZero()))
            put("BranchName", StringParam(user?.branchName.orEmpty()))
            put("AreaName", StringParam(user?.areaName.orEmpty()))
            put("RegionName", StringParam(user?.regionName.orEmpty()))
            put("RegionId", IntParam(user?.regionId.toIntOrZero()))
            put("Timestamp", StringParam(dateHelperWrapper.getFormattedNow()))
        }

    /**
     * Clicked, Success and Failed share an identical payload with no coordinates and no error
     * detail. The outcome of a location attempt lives only in which of the three names is sent.
     */
    fun trackAgentLocationClicked(user: User?, groupId: Int? = null, taskId: Int? = null) =
        analyticManager.trackEvent(
            name = "modal_agent_location_clicked"
        ){
            put("AgentId", IntParam(user?.id.toIntOrZero()))
            put("BranchId", IntParam(user?.branchId.toIntOrZero()))
            put("GroupId", IntParam(groupId.toIntOrZero()))
            put("TaskId", IntParam(taskId.toIntOrZero()))
            put("BranchName", StringParam(user?.branchName.orEmpty()))
            put("AreaName", StringParam(user?.areaName.orEmpty()))
            put("RegionName", StringParam(user?.regionName.orEmpty()))
            put("RegionId", IntParam(user?.regionId.toIntOrZero()))
            put("Timestamp", StringParam(dateHelperWrapper.getFormattedNow()))
        }

    /**
     * Carries the agent and task context only. Any location value obtained by the caller is not
     * passed into the event.
     */
    fun trackAgentLocationSuccess(user: User?, groupId: Int? = null, taskId: Int? = null) =
        analyticManager.trackEvent(
            name = "modal_agent_location_success"
        ){
            put("AgentId", IntParam(user?.id.toIntOrZero()))
            put("BranchId", IntParam(user?.branchId.toIntOrZero()))
            put("GroupId", IntParam(groupId.toIntOrZero()))
            put("TaskId", IntParam(taskId.toIntOrZero()))
            put("BranchName", StringParam(user?.branchName.orEmpty()))
            put("AreaName", StringParam(user?.areaName.orEmpty()))
            put("RegionName", StringParam(user?.regionName.orEmpty()))
            put("RegionId", IntParam(user?.regionId.toIntOrZero()))
            put("Timestamp", StringParam(dateHelperWrapper.getFormattedNow()))
        }

    /**
     * No failure cause is recorded. A caller that needs one would need a new parameter, because
     * the shared keys hold none.
     */
    fun trackAgentLocationFailed(user: User?, groupId: Int? = null, taskId: Int? = null) =
        analyticManager.trackEvent(
            name = "modal_agent_location_failed"
        ){
            put("AgentId", IntParam(user?.id.toIntOrZero()))
            put("BranchId", IntParam(user?.branchId.toIntOrZero()))
            put("GroupId", IntParam(groupId.toIntOrZero()))
            put("TaskId", IntParam(taskId.toIntOrZero()))
            put("BranchName", StringParam(user?.branchName.orEmpty()))
            put("AreaName", StringParam(user?.areaName.orEmpty()))
            put("RegionName", StringParam(user?.regionName.orEmpty()))
            put("RegionId", IntParam(user?.regionId.toIntOrZero()))
            put("Timestamp", StringParam(dateHelperWrapper.getFormattedNow()))
        }

    /**
     * From here on, most names use spaced, capitalised words instead of snake_case. The payload is
     * unchanged, so paid and unpaid differ only by name.
     */
    fun trackHvRepaymentPaid(user: User?, groupId: Int? = null, taskId: Int? = null) =
        analyticManager.trackEvent(
            name = "Modal HV Repayment Paid"
        ){
            put("AgentId", IntParam(user?.id.toIntOrZero()))
            put("BranchId", IntParam(user?.branchId.toIntOrZero()))
            put("GroupId", IntParam(groupId.toIntOrZero()))
            put("TaskId", IntParam(taskId.toIntOrZero()))
            put("BranchName", StringParam(user?.branchName.orEmpty()))
            put("AreaName", StringParam(user?.areaName.orEmpty()))
            put("RegionName", StringParam(user?.regionName.orEmpty()))
            put("RegionId", IntParam(user?.regionId.toIntOrZero()))
            put("Timestamp", StringParam(dateHelperWrapper.getFormattedNow()))
        }

    /**
     * The counterpart of trackHvRepaymentPaid. Nothing here stops both from being sent for the
     * same TaskId, so the caller decides which outcome applies.
     */
    fun trackHvRepaymentUnpaid(user: User?, groupId: Int? = null, taskId: Int? = null) =
        analyticManager.trackEvent(
            name = "Modal HV Repayment Unpaid"
        ){
            put("AgentId", IntParam(user?.id.toIntOrZero()))
            put("BranchId", IntParam(user?.branchId.toIntOrZero()))
            put("GroupId", IntParam(groupId.toIntOrZero()))
            put("TaskId", IntParam(taskId.toIntOrZero()))
            put("BranchName", StringParam(user?.branchName.orEmpty()))
            put("AreaName", StringParam(user?.areaName.orEmpty()))
            put("RegionName", StringParam(user?.regionName.orEmpty()))
            put("RegionId", IntParam(user?.regionId.toIntOrZero()))
            put("Timestamp", StringParam(dateHelperWrapper.getFormattedNow()))
        }

    /**
     * The value argument defaults to null and goes through orEmpty. For example,
     * trackHvBorrowerPresence(user, 5, 9) records value as StringParam(""), alongside the nine
     * shared keys.
     */
    fun trackHvBorrowerPresence(user: User?, groupId: Int? = null, taskId: Int? = null, value: String? = null) =
        analyticManager.trackEvent(
            name = "Modal HV Borrower Presence"
        ){
            // This key is lowercase value, unlike the capitalised keys beside it. Anything reading
            // these events must use that exact spelling.
            put("value", StringParam(value.orEmpty()))
            put("AgentId", IntParam(user?.id.toIntOrZero()))
            put("BranchId", IntParam(user?.branchId.toIntOrZero()))
            put("GroupId", IntParam(groupId.toIntOrZero()))
            put("TaskId", IntParam(taskId.toIntOrZero()))
            put("BranchName", StringParam(user?.branchName.orEmpty()))
            put("AreaName", StringParam(user?.areaName.orEmpty()))
            put("RegionName", StringParam(user?.regionName.orEmpty()))
            put("RegionId", IntParam(user?.regionId.toIntOrZero()))
            put("Timestamp", StringParam(dateHelperWrapper.getFormattedNow()))
        }

    /**
     * Same shape as trackHvBorrowerPresence, including the value key, but under its own name. The
     * caller supplies whatever detail string should be recorded.
     */
    fun trackHvBorrowerPresenceDetail(user: User?, groupId: Int? = null, taskId: Int? = null, value: String? = null) =
        analyticManager.trackEvent(
            name = "Modal HV Borrower Presence Detail"
        ){
            put("value", StringParam(value.orEmpty()))
            put("AgentId", IntParam(user?.id.toIntOrZero()))
            put("BranchId", IntParam(user?.branchId.toIntOrZero()))
            put("GroupId", IntParam(groupId.toIntOrZero()))
            put("TaskId", IntParam(taskId.toIntOrZero()))
            put("BranchName", StringParam(user?.branchName.orEmpty()))
            put("AreaName", StringParam(user?.areaName.orEmpty()))
            put("RegionName", StringParam(user?.regionName.orEmpty()))
            put("RegionId", IntParam(user?.regionId.toIntOrZero()))
            put("Timestamp", StringParam(dateHelperWrapper.getFormattedNow()))
        }

    /**
     * value carries the caller's string as is. No trimming or validation happens here, so an empty
     * or blank answer is recorded unchanged.
     */
    fun trackHvBorrowerConditionPay(user: User?, groupId: Int? = null, taskId: Int? = null, value: String? = null) =
        analyticManager.trackEvent(
            name = "Modal HV Borrower Condition Pay"
        ){
            put("value", StringParam(value.orEmpty()))
            put("AgentId", IntParam(user?.id.toIntOrZero()))
            put("BranchId", IntParam(user?.branchId.toIntOrZero()))
            put("GroupId", IntParam(groupId.toIntOrZero()))
            put("TaskId", IntParam(taskId.toIntOrZero()))
            put("BranchName", StringParam(user?.branchName.orEmpty()))
            put("AreaName", StringParam(user?.areaName.orEmpty()))
            put("RegionName", StringParam(user?.regionName.orEmpty()))
            put("RegionId", IntParam(user?.regionId.toIntOrZero()))
            put("Timestamp", StringParam(dateHelperWrapper.getFormattedNow()))
        }

    /**
     * Mirrors trackHvBorrowerConditionPay with a different name. These two, together with the two
     * presence methods, are the only methods in this class that take a value.
     */
    fun trackHvBorrowerConditionBusiness(user: User?, groupId: Int? = null, taskId: Int? = null, value: String? = null) =
        analyticManager.trackEvent(
            name = "Modal HV Borrower Condition Business"
        ){
            put("value", StringParam(value.orEmpty()))
            put("AgentId", IntParam(user?.id.toIntOrZero()))
            put("BranchId", IntParam(user?.branchId.toIntOrZero()))
            put("GroupId", IntParam(groupId.toIntOrZero()))
            put("TaskId", IntParam(taskId.toIntOrZero()))
            put("BranchName", StringParam(user?.branchName.orEmpty()))
            put("AreaName", StringParam(user?.areaName.orEmpty()))
            put("RegionName", StringParam(user?.regionName.orEmpty()))
            put("RegionId", IntParam(user?.regionId.toIntOrZero()))
            put("Timestamp", StringParam(dateHelperWrapper.getFormattedNow()))
        }

    /**
     * Records the agent-location step in the spaced naming style. Its payload matches the
     * snake_case modal_agent_location events above, so only the names separate the two families.
     */
    fun trackHvAgentLocation(user: User?, groupId: Int? = null, taskId: Int? = null) =
        analyticManager.trackEvent(
            name = "Modal HV Agent Location"
        ){
            put("AgentId", IntParam(user?.id.toIntOrZero()))
            put("BranchId", IntParam(user?.branchId.toIntOrZero()))
            put("GroupId", IntParam(groupId.toIntOrZero()))
            put("TaskId", IntParam(taskId.toIntOrZero()))
            put("BranchName", StringParam(user?.branchName.orEmpty()))
            put("AreaName", StringParam(user?.areaName.orEmpty()))
            put("RegionName", StringParam(user?.regionName.orEmpty()))
            put("RegionId", IntParam(user?.regionId.toIntOrZero()))
            put("Timestamp", StringParam(dateHelperWrapper.getFormattedNow()))
        }

    /**
     * The event name is sent exactly as spelled in this literal. Reports that look up this event
     * by name must use the same characters.
     */
    fun trackHvBorrowerAddressClicked(user: User?, groupId: Int? = null, taskId: Int? = null) =
        analyticManager.trackEvent(
            name = "Modal HV Borrower Adddress Clicked"
        ){
            put("AgentId", IntParam(user?.id.toIntOrZero()))
            put("BranchId", IntParam(user?.branchId.toIntOrZero()))
            put("GroupId", IntParam(groupId.toIntOrZero()))
            put("TaskId", IntParam(taskId.toIntOrZero()))
            put("BranchName", StringParam(user?.branchName.orEmpty()))
            put("AreaName", StringParam(user?.areaName.orEmpty()))
            put("RegionName", StringParam(user?.regionName.orEmpty()))
            put("RegionId", IntParam(user?.regionId.toIntOrZero()))
            put("Timestamp", StringParam(dateHelperWrapper.getFormattedNow()))
        }

    /**
     * Identical keys to trackHvBorrowerAddressClicked. The business click is distinguished by its
     * name string alone.
     */
    fun trackHvBorrowerBusinessClicked(user: User?, groupId: Int? = null, taskId: Int? = null) =
        analyticManager.trackEvent(
            name = "Modal HV Borrower Business Clicked"
        ){
            put("AgentId", IntParam(user?.id.toIntOrZero()))
            put("BranchId", IntParam(user?.branchId.toIntOrZero()))
            put("GroupId", IntParam(groupId.toIntOrZero()))
            put("TaskId", IntParam(taskId.toIntOrZero()))
            put("BranchName", StringParam(user?.branchName.orEmpty()))
            put("AreaName", StringParam(user?.areaName.orEmpty()))
            put("RegionName", StringParam(user?.regionName.orEmpty()))
            put("RegionId", IntParam(user?.regionId.toIntOrZero()))
            put("Timestamp", StringParam(dateHelperWrapper.getFormattedNow()))
        }

    /**
     * The prefix is upper case here and in trackHvTaskDetailClicked, unlike the other Modal HV
     * names. Any name matching that treats case as significant sees these two as a different
     * prefix.
     */
    fun trackHvTaskClicked(user: User?, groupId: Int? = null, taskId: Int? = null) =
        analyticManager.trackEvent(
            name = "MODAL HV Task Clicked"
        ){
            put("AgentId", IntParam(user?.id.toIntOrZero()))
            put("BranchId", IntParam(user?.branchId.toIntOrZero()))
            put("GroupId", IntParam(groupId.toIntOrZero()))
            put("TaskId", IntParam(taskId.toIntOrZero()))
            put("BranchName", StringParam(user?.branchName.orEmpty()))
            put("AreaName", StringParam(user?.areaName.orEmpty()))
            put("RegionName", StringParam(user?.regionName.orEmpty()))
            put("RegionId", IntParam(user?.regionId.toIntOrZero()))
            put("Timestamp", StringParam(dateHelperWrapper.getFormattedNow()))
        }

    /**
     * Task clicked and task detail clicked carry the same keys. A detail event can be linked to an
     * earlier click only through GroupId, TaskId and Timestamp.
     */
    fun trackHvTaskDetailClicked(user: User?, groupId: Int? = null, taskId: Int? = null) =
        analyticManager.trackEvent(
            name = "MODAL HV Task Detail Clicked"
        ) {
            put("AgentId", IntParam(user?.id.toIntOrZero()))
            put("BranchId", IntParam(user?.branchId.toIntOrZero()))
            put("GroupId", IntParam(groupId.toIntOrZero()))
            put("TaskId", IntParam(taskId.toIntOrZero()))
            put("BranchName", StringParam(user?.branchName.orEmpty()))
            put("AreaName", StringParam(user?.areaName.orEmpty()))
            put("RegionName", StringParam(user?.regionName.orEmpty()))
            put("RegionId", IntParam(user?.regionId.toIntOrZero()))
            put("Timestamp", StringParam(dateHelperWrapper.getFormattedNow()))
        }

    /**
     * Submitting records its own event. Nothing here also sends a paid or unpaid event, so a
     * caller that needs both must invoke both methods.
     */
    fun trackHvRepaymentSubmit(user: User?, groupId: Int? = null, taskId: Int? = null) =
        analyticManager.trackEvent(
            name = "Modal HV Repayment Submit"
        ) {
            put("AgentId", IntParam(user?.id.toIntOrZero()))
            put("BranchId", IntParam(user?.branchId.toIntOrZero()))
            put("GroupId", IntParam(groupId.toIntOrZero()))
            put("TaskId", IntParam(taskId.toIntOrZero()))
            put("BranchName", StringParam(user?.branchName.orEmpty()))
            put("AreaName", StringParam(user?.areaName.orEmpty()))
            put("RegionName", StringParam(user?.regionName.orEmpty()))
            put("RegionId", IntParam(user?.regionId.toIntOrZero()))
            put("Timestamp", StringParam(dateHelperWrapper.getFormattedNow()))
        }

    /**
     * The last event method, with the same nine shared keys as the rest.
     */
    fun trackVisitViewed(user: User?, groupId: Int? = null, taskId: Int? = null) =
        analyticManager.trackEvent(
            name = "modal_visit_viewed"
        ) {
            put("AgentId", IntParam(user?.id.toIntOrZero()))
            put("BranchId", IntParam(user?.branchId.toIntOrZero()))
            put("GroupId", IntParam(groupId.toIntOrZero()))
            put("TaskId", IntParam(taskId.toIntOrZero()))
            put("BranchName", StringParam(user?.branchName.orEmpty()))
            put("AreaName", StringParam(user?.areaName.orEmpty()))
            put("RegionName", StringParam(user?.regionName.orEmpty()))
            put("RegionId", IntParam(user?.regionId.toIntOrZero()))
            put("Timestamp", StringParam(dateHelperWrapper.getFormattedNow()))
        }

    /**
     * Declares no members, so nothing can be reached through the companion object.
     */
    companion object
}
