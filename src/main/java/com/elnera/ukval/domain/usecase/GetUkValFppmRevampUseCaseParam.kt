/*
 * Holds the task id and document id that select the FPPM source.
 */
package com.elnera.ukval.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class GetUkValFppmRevampUseCaseParam(
    val taskId: Int,
    val documentId: String
)
