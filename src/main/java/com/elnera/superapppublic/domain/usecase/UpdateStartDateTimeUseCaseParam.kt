/*
 * Input for UpdateStartDateTimeUseCase: the task id and the new start and end time strings, which
 * are passed to the repository unchanged.
 */
package com.elnera.superapppublic.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UpdateStartDateTimeUseCaseParam(
    val taskId: Int,
    val startDateTime: String,
    val endDateTime: String
)
