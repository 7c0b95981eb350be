/*
 * Holds the numeric survey id read by GetSurveyByIdV2UseCase.
 */
package com.elnera.ukval.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class GetSurveyByIdV2UseCaseParam(
    val id: Int
)
