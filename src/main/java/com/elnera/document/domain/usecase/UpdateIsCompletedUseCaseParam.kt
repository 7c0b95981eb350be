/*
 * Carries the task id, section key and completion flag for UpdateIsCompletedUseCase; as a plain
 * class it compares by identity.
 */
package com.elnera.document.domain.usecase

import com.elnera.superapppublic.data.local.enums.DocumentSectionKey
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class UpdateIsCompletedUseCaseParam(
    val taskId: Int,
    val documentSectionKey: DocumentSectionKey,
    val isCompleted: Boolean
)
