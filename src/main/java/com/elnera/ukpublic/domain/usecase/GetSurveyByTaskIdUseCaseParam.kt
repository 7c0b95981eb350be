/*
 * Holds the integer task id given to both lookups in GetSurveyByTaskIdUseCase.
 */
package com.elnera.ukpublic.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class GetSurveyByTaskIdUseCaseParam(val taskId: Int)
