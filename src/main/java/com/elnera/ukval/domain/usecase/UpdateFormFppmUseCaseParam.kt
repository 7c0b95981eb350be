/*
 * Inputs for UpdateFormFppmUseCase: taskId for the revamp path, documentId for the Firestore path.
 */
package com.elnera.ukval.domain.usecase

import com.elnera.ukpublic.domain.model.FormFPPM
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UpdateFormFppmUseCaseParam(
    val taskId: Int,
    val formFPPM: FormFPPM,
    val documentId: String
)
