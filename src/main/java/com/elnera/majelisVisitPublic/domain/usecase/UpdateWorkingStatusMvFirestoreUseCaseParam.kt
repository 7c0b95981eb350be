/*
 * Carries the task id and target TaskStatus into UpdateWorkingStatusMvFirestoreUseCase.
 */
package com.elnera.majelisVisitPublic.domain.usecase

import com.elnera.common.data.local.enums.TaskStatus
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UpdateWorkingStatusMvFirestoreUseCaseParam(
    val taskId: Int,
    val status: TaskStatus
)
