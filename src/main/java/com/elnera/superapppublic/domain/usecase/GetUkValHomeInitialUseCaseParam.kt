/*
 * Carries the task id that GetUkValHomeInitialUseCase passes to the repository.
 */
package com.elnera.superapppublic.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class GetUkValHomeInitialUseCaseParam(
    val taskId: Int,
)
