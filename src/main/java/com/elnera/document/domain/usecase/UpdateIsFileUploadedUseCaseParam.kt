/*
 * Holds the task id and file-uploaded flag for UpdateIsFileUploadedUseCase.
 */
package com.elnera.document.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UpdateIsFileUploadedUseCaseParam(
    val taskId: Int,
    val isFileUploaded: Boolean
)
