/*
 * Input for the group detail use case: a group id plus an optional params list.
 */
package com.elnera.borrowerGroup.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class GetDetailGroupUseCaseParam(
    val id: Int,
    val params: List<String>?
)
