/*
 * Wraps one integer survey id as a use case parameter, compared by value as a data class.
 */
package com.elnera.uk.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class DeleteUkUseCaseParam(
    val surveyId: Int
)
