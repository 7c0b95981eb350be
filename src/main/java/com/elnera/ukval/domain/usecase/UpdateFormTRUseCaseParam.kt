/*
 * Inputs for UpdateFormTRUseCase; isConsent becomes the saved FormTR value.
 */
package com.elnera.ukval.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UpdateFormTRUseCaseParam(
    val taskId: Int,
    val isConsent: Boolean,
    val documentId: String
)
