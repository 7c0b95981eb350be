/*
 * Input for UpdateFppmPathUseCase: taskId keys the revamp write, documentId the Firestore write,
 * and fppmType picks the field.
 */
package com.elnera.ukval.domain.usecase

import com.elnera.ukval.domain.enums.FppmType
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UpdateFppmPathUseCaseParam(
    val taskId: Int,
    val imagePath: String,
    val fppmType: FppmType,
    val documentId: String
)
