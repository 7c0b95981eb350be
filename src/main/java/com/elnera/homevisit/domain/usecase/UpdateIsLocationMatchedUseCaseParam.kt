/*
 * Input for UpdateIsLocationMatchedUseCase: the task id and whether the location matched.
 */
package com.elnera.homevisit.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UpdateIsLocationMatchedUseCaseParam(
    val taskId: Int,
    val locationMatched: Boolean,
)
