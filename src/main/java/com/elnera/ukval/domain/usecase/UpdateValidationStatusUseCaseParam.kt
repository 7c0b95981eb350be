/*
 * Input to UpdateValidationStatusUseCase: the section key and its new status, plus a documentId
 * that selects the Firestore path.
 */
package com.elnera.ukval.domain.usecase

import com.elnera.ukval.domain.enums.ValidationStatus
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UpdateValidationStatusUseCaseParam(val key: String, val validationStatus: ValidationStatus, val documentId: String)
