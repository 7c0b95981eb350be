/*
 * Carries the id of the task whose working participants are loaded.
 */
package com.elnera.majelisVisitPublic.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class GetMvWorkingParticipantFirestoreUseCaseParam(
    val taskId: Int
)
