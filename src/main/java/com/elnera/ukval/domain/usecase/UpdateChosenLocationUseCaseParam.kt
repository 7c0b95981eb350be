/*
 * Carries the inputs for UpdateChosenLocationUseCase: taskId feeds the revamp repository path, and
 * documentId feeds the Firestore task path.
 */
package com.elnera.ukval.domain.usecase

import com.elnera.ukval.domain.enums.UkValLocationType
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UpdateChosenLocationUseCaseParam(
    val taskId: Int,
    val chosenLocation: UkValLocationType,
    val documentId: String,
)
