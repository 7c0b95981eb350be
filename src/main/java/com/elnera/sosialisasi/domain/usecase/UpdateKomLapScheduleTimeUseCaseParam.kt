/*
 * Carries the chosen time range text and the target task's document id.
 */
package com.elnera.sosialisasi.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UpdateKomLapScheduleTimeUseCaseParam(
    val komLapTime: String,
    val documentId: String?
)
