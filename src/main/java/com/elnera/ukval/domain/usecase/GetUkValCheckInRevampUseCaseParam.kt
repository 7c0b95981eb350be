/*
 * Holds the task id and document id that select the check-in source.
 */
package com.elnera.ukval.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class GetUkValCheckInRevampUseCaseParam(
    val taskId: Int,
    val documentId: String
)
