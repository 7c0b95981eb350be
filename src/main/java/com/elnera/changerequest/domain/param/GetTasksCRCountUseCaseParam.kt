/*
 * Holds the type, assignee and optional status filters passed to the task count query.
 */
package com.elnera.changerequest.domain.param

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class GetTasksCRCountUseCaseParam(
    val type: List<String>,
    val assigneeId: List<Int>,
    val status: List<String>?
)
