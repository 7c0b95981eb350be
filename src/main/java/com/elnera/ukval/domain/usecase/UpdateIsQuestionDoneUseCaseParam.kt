/*
 * Input for UpdateIsQuestionDoneUseCase; an empty documentId selects the task-id path.
 */
package com.elnera.ukval.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UpdateIsQuestionDoneUseCaseParam(
    val taskId: Int,
    val isQuestionDone: Boolean,
    val documentId: String
)
