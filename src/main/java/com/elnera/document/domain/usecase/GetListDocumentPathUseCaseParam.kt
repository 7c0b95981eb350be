/*
 * Holds the task id whose file names are fetched.
 */
package com.elnera.document.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class GetListDocumentPathUseCaseParam(
    val taskId: Int,
)
