/*
 * Holds the filters and page size used by the paged and first-page task use cases; here status is
 * required.
 */
package com.elnera.changerequest.domain.param

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class GetTasksCRUseCaseParam(
    val type: List<String>,
    val assigneeId: List<Int>,
    val limit: Int,
    val status: List<String>
)
