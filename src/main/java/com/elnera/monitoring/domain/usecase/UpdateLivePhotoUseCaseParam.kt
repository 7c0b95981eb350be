/*
 * Input for UpdateLivePhotoUseCase: loan id, reason text, integer point and a url string.
 */
package com.elnera.monitoring.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UpdateLivePhotoUseCaseParam(
    val loanId : Int,
    val reason: String,
    val point : Int,
    val url: String,
)
