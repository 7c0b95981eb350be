/*
 * Carries the Long participant id to delete; it is declared var, so callers can reassign it.
 */
package com.elnera.soskomlap.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class DeleteSoskomlapParticipantUseCaseParam(var id: Long)
