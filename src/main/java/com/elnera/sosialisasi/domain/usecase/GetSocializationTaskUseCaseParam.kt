/*
 * Carries the day string whose socialization tasks are observed.
 */
package com.elnera.sosialisasi.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class GetSocializationTaskUseCaseParam(
    val todayDate: String
)
