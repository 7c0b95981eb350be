/*
 * Inputs for UpdateIsOcrUseCase: the record uuid and the flag value.
 */
package com.elnera.uk.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UpdateIsOcrUseCaseParam(
    val uuid: String,
    val isOcr: Boolean
)
