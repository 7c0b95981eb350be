/*
 * Identifies the task whose detail stream GetUkDetailUseCase observes and formats.
 */
package com.elnera.uk.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class GetUkDetailUseCaseParam(
    val taskId : Int
)
