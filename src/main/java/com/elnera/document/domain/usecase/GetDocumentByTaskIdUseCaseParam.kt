/*
 * Carries the integer task id that GetDocumentByTaskIdUseCase looks up.
 */
package com.elnera.document.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class GetDocumentByTaskIdUseCaseParam(val taskId: Int)
