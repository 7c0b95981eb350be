/*
 * Carries the Int survey id for DeleteNewUkBySurveyIdUseCase.
 */
package com.elnera.uk.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class DeleteNewUkUseCaseParam(
    val surveyId: Int
)
