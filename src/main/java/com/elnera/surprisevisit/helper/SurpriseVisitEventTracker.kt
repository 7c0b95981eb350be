/*
 * Sends surprise-visit analytics events through AnalyticsManager, filling each event with a
 * formatted current time from DateHelperWrapper plus agent and branch details. trackTaskTypeChoice
 * uses a fixed event name and also records the task type, while trackEvent takes its event name
 * from the caller. The companion builders receive the tracker instance so they can reach its
 * private formatTimestamp.
 */
package com.elnera.surprisevisit.helper

import com.elnera.analytics.analyticsManager.AnalyticsManager
import com.elnera.analytics.helper.AnalyticsEvent
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.helper.DateHelperWrapper
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class SurpriseVisitEventTracker(
	private val analyticsManager: AnalyticsManager,
	private val dateHelperWrapper: DateHelperWrapper
) {
	fun trackTaskTypeChoice(agentName: String?, branchName: String?, branchId: Int?, taskType: TaskType) {
		analyticsManager.trackEvent(EVENT_NAME_CHOOSE_TASK_TYPE) {
			// Inside the trackEvent lambda, this is the AnalyticsEvent being filled, so the outer
			// tracker has to be passed by its label.
			buildChooseTaskTypeEvent(this@SurpriseVisitEventTracker, taskType, agentName, branchName, branchId, this)
		}
	}

	fun trackEvent(event: String, agentName: String?, branchName: String?, branchId: Int?) {
		analyticsManager.trackEvent(event) {
			buildBranchEvent(this@SurpriseVisitEventTracker, agentName, branchName, branchId, this)
		}
	}

	companion object {
		private const val EVENT_NAME_CHOOSE_TASK_TYPE = "sv_choose_tasktype"
		private const val KEY_TIMESTAMP = "timestamp"
		private const val KEY_TASK_TYPE = "task_type"
		private const val KEY_AGENT_NAME = "agent_name"
		private const val KEY_BRANCH_NAME = "branch_name"
		private const val KEY_BRANCH_ID = "branch_id"
		private const val EMPTY_STRING = ""

		private fun buildChooseTaskTypeEvent(
			tracker: SurpriseVisitEventTracker,
			taskType: TaskType,
			agentName: String?,
			branchName: String?,
			branchId: Int?,
			event: AnalyticsEvent
		) {
			event.put(
				KEY_TIMESTAMP,
				tracker.formatTimestamp()
			)
			event.put(KEY_TASK_TYPE, AnalyticsEvent.Param.StringParam(taskType.name))
			// A null name is sent as an empty string and a null branch id as 0, so every key is
			// always present; a real branch id of 0 looks the same as a missing one.
			event.put(KEY_AGENT_NAME, AnalyticsEvent.Param.StringParam(agentName ?: EMPTY_STRING))
			event.put(KEY_BRANCH_NAME, AnalyticsEvent.Param.StringParam(branchName ?: EMPTY_STRING))
			event.put(KEY_BRANCH_ID, AnalyticsEvent.Param.IntParam(branchId ?: 0))
		}

		private fun buildBranchEvent(
			tracker: SurpriseVisitEventTracker,
			agentName: String?,
			branchName: String?,
			branchId: Int?,
			event: AnalyticsEvent
		) {
			event.put(
				KEY_TIMESTAMP,
				tracker.formatTimestamp()
			)
			event.put(KEY_AGENT_NAME, AnalyticsEvent.Param.StringParam(agentName ?: EMPTY_STRING))
			event.put(KEY_BRANCH_NAME, AnalyticsEvent.Param.StringParam(branchName ?: EMPTY_STRING))
			event.put(KEY_BRANCH_ID, AnalyticsEvent.Param.IntParam(branchId ?: 0))
		}

	}

	/**
	 * Reads the current time each time a builder runs, so each event gets its own timestamp rather
	 * than one shared value.
	 */
	private fun formatTimestamp(): AnalyticsEvent.Param.StringParam {
		return AnalyticsEvent.Param.StringParam(dateHelperWrapper.getFormattedNow())
	}
}
