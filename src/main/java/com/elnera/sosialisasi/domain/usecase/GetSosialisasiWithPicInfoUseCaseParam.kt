/*
 * Carries the integer task id that selects which record is observed.
 */
package com.elnera.sosialisasi.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class GetSosialisasiWithPicInfoUseCaseParam(
    val taskId: Int
)
