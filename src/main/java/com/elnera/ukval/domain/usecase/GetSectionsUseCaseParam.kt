/*
 * Carries the survey id and document id for a sections lookup.
 */
package com.elnera.ukval.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class GetSectionsUseCaseParam(
    val surveyId: Int,
    val documentId: String,
)
