/*
 * Names the task document and whether GetSurveyByTaskIdV2UseCase skips the stored survey.
 */
package com.elnera.ukpublic.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class GetSurveyByTaskIdV2UseCaseParam(
    val documentId: String = "",
    val isPrefilled: Boolean = false
)
