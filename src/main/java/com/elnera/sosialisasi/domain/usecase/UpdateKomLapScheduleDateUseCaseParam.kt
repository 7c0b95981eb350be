/*
 * Carries the new planned date and the target task's document id.
 */
package com.elnera.sosialisasi.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UpdateKomLapScheduleDateUseCaseParam(
    val komLapDate: String,
    val documentId: String?
)
