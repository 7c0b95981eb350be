/*
 * Carries the task id whose participant check statuses are observed.
 */
package com.elnera.soskomlap.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class GetParticipantStatusUseCaseParam(
  val taskId: Int
)
