/*
 * Input for UpdateIsCheckInDoneUseCase; taskId and documentId key the two possible stores.
 */
package com.elnera.ukval.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UpdateIsCheckInDoneUseCaseParam(
    val taskId: Int,
    val isCheckInDone: Boolean,
    val documentId: String
)
