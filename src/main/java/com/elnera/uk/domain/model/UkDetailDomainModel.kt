/*
 * Flattens one task's details into a single record: task and survey ids, task type, borrower data,
 * and date and time as strings, with flags for new and prefilled tasks.
 */
package com.elnera.uk.domain.model

import com.elnera.common.data.local.enums.TaskType
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UkDetailDomainModel(
	val taskId: Int,
	val taskType: TaskType,
	val surveyId: Int,
	val uuid: String,
	val date: String,
	val time: String,
	val borrowerName: String,
	val homeAddress: String,
	val jobAddress: String,
	val plafond: String,
	val idCardNo: String,
	val isTaskNew: Boolean,
	val isPrefilled: Boolean = false
)
