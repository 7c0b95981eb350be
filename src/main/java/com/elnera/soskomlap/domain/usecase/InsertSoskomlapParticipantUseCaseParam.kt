/*
 * Wraps the single participant entity that the insert use case passes to the repository.
 */
package com.elnera.soskomlap.domain.usecase

import com.elnera.soskomlap.data.local.entities.SoskomlapParticipant
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class InsertSoskomlapParticipantUseCaseParam(
    val participant: SoskomlapParticipant,
)
