/*
 * Carries the task id whose record and participants are observed.
 */
package com.elnera.soskomlap.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class GetSoskomlapWithParticipantsUseCaseParam(
    val taskId: Int,
)
