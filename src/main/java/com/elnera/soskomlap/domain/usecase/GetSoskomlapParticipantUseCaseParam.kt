/*
 * Holds the participant id that GetSoskomlapParticipantUseCase looks up.
 */
package com.elnera.soskomlap.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class GetSoskomlapParticipantUseCaseParam(
    var id: Long
)
