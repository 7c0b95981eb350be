/*
 * Inputs for the completion update: uuid for the local path, documentId for Firestore.
 */
package com.elnera.uk.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class UpdateIsCompletedByKeyUseCaseParam(
    val uuid: String,
    val key: String,
    val isCompleted: Boolean,
    val documentId: String
)
