/*
 * Sends analytics events through AnalyticsManager for the home page, the draft list and the bulk
 * task-sending screen. Each of the nine public methods only picks an event name and passes the
 * agent's id, name and branch to one private builder. So every event carries the same four
 * parameters. The timestamp is not passed in: DateHelperWrapper supplies it at the moment of the
 * call.
 */
package com.elnera.superapp.helper

import com.elnera.analytics.analyticsManager.AnalyticsManager
import com.elnera.analytics.helper.AnalyticsEvent
import com.elnera.common.helper.DateHelperWrapper
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class HomeDraftEventTracker(
    private val analyticsManager: AnalyticsManager,
    private val dateHelperWrapper: DateHelperWrapper
) {
    /**
     * Arguments are positional. Callers' agentName lands in employeeName and is sent as
     * agent_name, and branchName lands in kodeUnit and is sent as branch_name. Swapping the two
     * strings at a call site swaps the reported fields without any compile error.
     */
    private fun trackEvent(eventName: String, employeeId: Int, employeeName: String, kodeUnit: String) {
        analyticsManager.trackEvent(eventName) {
            put("timestamp", AnalyticsEvent.Param.StringParam(dateHelperWrapper.getFormattedNow()))
            put("agent_id", AnalyticsEvent.Param.IntParam(employeeId))
            put("agent_name", AnalyticsEvent.Param.StringParam(employeeName))
            put("branch_name", AnalyticsEvent.Param.StringParam(kodeUnit))
        }
    }

    fun trackHomepageOpened(employeeId: Int, agentName: String, branchName: String) {
        trackEvent("homepage_opened", employeeId, agentName, branchName)
    }

    fun trackHomepageLeft(employeeId: Int, agentName: String, branchName: String) {
        trackEvent("homepage_left", employeeId, agentName, branchName)
    }

    fun trackDraftPageOpened(employeeId: Int, agentName: String, branchName: String) {
        trackEvent("draft_page_opened", employeeId, agentName, branchName)
    }

    fun trackTaskSelected(employeeId: Int, agentName: String, branchName: String) {
        trackEvent("task_selected", employeeId, agentName, branchName)
    }

    fun trackDraftTaskSelected(employeeId: Int, agentName: String, branchName: String) {
        trackEvent("draft_task_selected", employeeId, agentName, branchName)
    }

    fun trackDraftTaskRescheduled(employeeId: Int, agentName: String, branchName: String) {
        trackEvent("draft_task_rescheduled", employeeId, agentName, branchName)
    }

    fun trackDraftTaskDeleted(employeeId: Int, agentName: String, branchName: String) {
        trackEvent("draft_task_deleted", employeeId, agentName, branchName)
    }

    /**
     * This event name differs in style from bulk_task_sent. The string is exactly what
     * AnalyticsManager receives, so renaming it changes which event gets reported.
     */
    fun trackBulkTaskPageOpened(employeeId: Int, agentName: String, branchName: String) {
        trackEvent("bulk_kirim_tugas_page_opened", employeeId, agentName, branchName)
    }

    fun trackBulkTaskSent(employeeId: Int, agentName: String, branchName: String) {
        trackEvent("bulk_task_sent", employeeId, agentName, branchName)
    }
}
