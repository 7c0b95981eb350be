/*
 * Holds the task id whose document and sections are observed.
 */
package com.elnera.document.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class GetDocumentWithSectionUseCaseParam(
    val taskId: Int,
)
