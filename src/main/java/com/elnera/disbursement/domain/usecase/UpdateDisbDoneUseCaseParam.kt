/*
 * Carries the task id, done flag and document id as one input value.
 */
package com.elnera.disbursement.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UpdateDisbDoneUseCaseParam(
    val taskId: Int,
    val isDone: Boolean,
    val documentId: String
)
