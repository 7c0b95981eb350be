/*
 * Input to UpdateValidationInProgressUseCase: taskId for the revamp path, documentId for
 * Firestore.
 */
package com.elnera.ukval.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UpdateValidationInProgressUseCaseParam(val taskId: Int, val documentId: String)
