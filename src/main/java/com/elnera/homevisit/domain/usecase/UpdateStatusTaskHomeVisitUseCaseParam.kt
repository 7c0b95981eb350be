/*
 * Pairs a home-visit task id with the TaskStatus that UpdateStatusTaskHomeVisitUseCase writes for
 * it.
 */
package com.elnera.homevisit.domain.usecase

import com.elnera.common.data.local.enums.TaskStatus
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UpdateStatusTaskHomeVisitUseCaseParam(
    val taskId: Int,
    val status: TaskStatus
)
