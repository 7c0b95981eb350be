/*
 * Names the document that holds the task list and the visit to remove from it.
 */
package com.elnera.surprisevisit.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class DeleteVisitFirestoreUseCaseParam(
    val documentId: String,
    val visitId: String
)
