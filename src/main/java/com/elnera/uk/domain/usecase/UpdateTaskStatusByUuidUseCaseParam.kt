/*
 * Inputs for a status update: uuid for one path, documentId for the wallet path.
 */
package com.elnera.uk.domain.usecase

import com.elnera.common.data.local.enums.TaskStatus
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UpdateTaskStatusByUuidUseCaseParam(
    val uuid: String,
    val taskStatus: TaskStatus,
    val documentId: String
)
