/*
 * Input for UpdateIsFormDoneUseCase; taskId and documentId key the two possible stores.
 */
package com.elnera.ukval.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UpdateIsFormDoneUseCaseParam(
    val taskId: Int,
    val isFormDone: Boolean,
    val documentId: String
)
