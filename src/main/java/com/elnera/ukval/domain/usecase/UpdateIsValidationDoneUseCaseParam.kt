/*
 * Input for the validation update; isSurveyValidated is written on both paths.
 */
package com.elnera.ukval.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UpdateIsValidationDoneUseCaseParam(
    val taskId: Int,
    val isValidationDone: Boolean,
    val isSurveyValidated: Boolean,
    val documentId: String
)
