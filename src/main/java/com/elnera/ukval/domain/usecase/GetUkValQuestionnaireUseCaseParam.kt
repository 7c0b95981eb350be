/*
 * Carries the task document id that the questionnaire use case reads and seeds.
 */
package com.elnera.ukval.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class GetUkValQuestionnaireUseCaseParam(val documentId: String)
