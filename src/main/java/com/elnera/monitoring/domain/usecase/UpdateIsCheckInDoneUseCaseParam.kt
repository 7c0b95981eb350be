/*
 * Input for UpdateIsCheckInDoneUseCase: a task id and its boolean check-in state.
 */
package com.elnera.monitoring.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UpdateIsCheckInDoneUseCaseParam(
    val taskId : Int,
    val isCheckInDone : Boolean,
)
