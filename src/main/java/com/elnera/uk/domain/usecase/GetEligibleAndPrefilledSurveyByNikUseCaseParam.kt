/*
 * Carries the NIK string passed to the eligibility and prefilled survey lookup.
 */
package com.elnera.uk.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class GetEligibleAndPrefilledSurveyByNikUseCaseParam(
    val nik: String,
)
