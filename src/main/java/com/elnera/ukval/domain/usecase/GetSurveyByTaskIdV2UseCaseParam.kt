/*
 * Holds the task document id read by GetSurveyByTaskIdV2UseCase.
 */
package com.elnera.ukval.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class GetSurveyByTaskIdV2UseCaseParam(
    val documentId: String = ""
)
