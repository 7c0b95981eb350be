/*
 * Bundles incoming tasks, incoming surveys and working-status entries into one result; each list
 * is nullable, so null and empty can mean different things.
 */
package com.elnera.uk.domain.model

import com.elnera.common.domain.model.WorkingStatusWithTargetId
import com.elnera.superapppublic.data.local.entity.Survey
import com.elnera.superapppublic.data.local.entity.Task
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class TugasUkDomain(
	val incomingTasks: List<Task>?,
	val incomingSurveys: List<Survey>?,
	val workingTasks: List<WorkingStatusWithTargetId>?
)
