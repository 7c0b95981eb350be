package com.elnera.superapp.domain.usecase

import com.elnera.common.data.local.enums.TaskType
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * A data class for delete tasks usecase parameter
 */
@Instrumented
data class DeleteOldTasksByTypeUseCaseParam(
    val type: TaskType
)
