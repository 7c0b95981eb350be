/*
 * Carries the single FormType that GetEmptyFormUseCase hands to the form repository.
 */
package com.elnera.ukpublic.domain.usecase

import com.elnera.superapppublic.data.local.enums.FormType
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class GetEmptyFormUseCaseParam(
    val formType: FormType
)
