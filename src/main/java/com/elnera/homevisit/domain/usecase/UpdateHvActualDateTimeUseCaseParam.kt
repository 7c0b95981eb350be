/*
 * Input for UpdateHvActualDateTimeUseCase: the id of the home visit task.
 */
package com.elnera.homevisit.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UpdateHvActualDateTimeUseCaseParam(val taskId: Int)
