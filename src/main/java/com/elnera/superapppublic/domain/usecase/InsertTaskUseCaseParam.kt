/*
 * Wraps the local Task entity that InsertTaskUseCase passes to the repository's insertTask.
 */
package com.elnera.superapppublic.domain.usecase

import com.elnera.superapppublic.data.local.entity.Task
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class InsertTaskUseCaseParam(
    val task: Task,
)
