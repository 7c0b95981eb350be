/*
 * Holds the task id and document id that select the home source.
 */
package com.elnera.ukval.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class GetUkValHomeRevampUseCaseParam(
    val taskId: Int,
    val documentId: String
)
