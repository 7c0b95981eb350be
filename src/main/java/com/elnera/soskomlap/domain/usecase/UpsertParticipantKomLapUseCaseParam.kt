/*
 * Carries the Firestore document id and the participant that the upsert use case writes into that
 * document.
 */
package com.elnera.soskomlap.domain.usecase

import com.elnera.soskomlap.domain.model.ParticipantKomLap
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UpsertParticipantKomLapUseCaseParam(
    val documentId: String,
    val participant: ParticipantKomLap
)
