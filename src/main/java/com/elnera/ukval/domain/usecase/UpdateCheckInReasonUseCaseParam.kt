/*
 * Input for UpdateCheckInReasonUseCase; reason and documentId may both be null.
 */
package com.elnera.ukval.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UpdateCheckInReasonUseCaseParam(
    val taskId: Int,
    val reason: String?,
    val documentId: String?
)
