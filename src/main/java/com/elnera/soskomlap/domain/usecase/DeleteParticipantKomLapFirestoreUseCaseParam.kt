/*
 * Names the Firestore task document and the uuid of the participant to remove from it.
 */
package com.elnera.soskomlap.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class DeleteParticipantKomLapFirestoreUseCaseParam(
    val documentId: String,
    val uuid: String
)
