/*
 * Reports task submission outcomes as "Task Submission Status" analytics events. Both public
 * methods send that same event name through AnalyticsManager.trackEvent and differ only in what
 * fills the Task key. trackTaskStatus sends an integer task converted to text, and
 * trackDocumentStatus sends a document id string. Both fill methods write the same five keys, so
 * the two cannot be told apart by their keys.
 */
package com.elnera.analytics.tracker.status

import com.elnera.analytics.analyticsManager.AnalyticsManager
import com.elnera.analytics.helper.AnalyticsEvent
import com.elnera.common.data.local.enums.DataSource
import com.elnera.common.data.local.enums.TaskType
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class TaskSubmissionStatusEventTracker constructor(
    private val analyticsManager: AnalyticsManager,
) {
    /**
     * reason defaults to empty here but has no default in trackDocumentStatus.
     */
    fun trackTaskStatus(
        taskType: TaskType,
        success: Boolean,
        task: Int,
        sourceData: DataSource,
        reason: String = "",
    ) {
        analyticsManager.trackEvent("Task Submission Status") {
            fillTaskEvent(taskType, success, task, sourceData, reason, this)
        }
    }

    fun trackDocumentStatus(
        taskType: TaskType,
        success: Boolean,
        documentId: String,
        sourceData: DataSource,
        reason: String,
    ) {
        analyticsManager.trackEvent("Task Submission Status") {
            fillDocumentEvent(taskType, success, documentId, sourceData, reason, this)
        }
    }

    private fun fillTaskEvent(
        taskType: TaskType,
        success: Boolean,
        task: Int,
        sourceData: DataSource,
        reason: String,
        event: AnalyticsEvent,
    ) {
        // Flow holds the TaskType constant name, not a display value.
        event.put("Flow", AnalyticsEvent.Param.StringParam(taskType.name))
        event.put("Success", AnalyticsEvent.Param.BooleanParam(success))
        // The Int is sent as text, e.g. 42 becomes "42".
        event.put("Task", AnalyticsEvent.Param.StringParam(task.toString()))
        // Data Source uses toString rather than name, so the sent text follows any toString that
        // DataSource defines.
        event.put("Data Source", AnalyticsEvent.Param.StringParam(sourceData.toString()))
        event.put("Reason", AnalyticsEvent.Param.StringParam(reason))
    }

    private fun fillDocumentEvent(
        taskType: TaskType,
        success: Boolean,
        documentId: String,
        sourceData: DataSource,
        reason: String,
        event: AnalyticsEvent,
    ) {
        event.put("Flow", AnalyticsEvent.Param.StringParam(taskType.name))
        event.put("Success", AnalyticsEvent.Param.BooleanParam(success))
        event.put("Task", AnalyticsEvent.Param.StringParam(documentId))
        event.put("Data Source", AnalyticsEvent.Param.StringParam(sourceData.toString()))
        event.put("Reason", AnalyticsEvent.Param.StringParam(reason))
    }
}
