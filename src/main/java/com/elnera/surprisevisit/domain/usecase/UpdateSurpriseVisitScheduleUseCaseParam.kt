/*
 * Pairs the integer task id with the reschedule request body used by
 * UpdateSurpriseVisitScheduleUseCase.
 */
package com.elnera.surprisevisit.domain.usecase

import com.elnera.surprisevisit.data.remote.model.SurpriseVisitRescheduleRequest
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UpdateSurpriseVisitScheduleUseCaseParam(
    val taskId: Int,
    val request: SurpriseVisitRescheduleRequest
)
