/*
 * Carries the id of the task whose sosialisasi record SendSosialisasiUseCase loads.
 */
package com.elnera.sosialisasi.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class SendSosialisasiUseCaseParam(
    val taskId: Int,
)
