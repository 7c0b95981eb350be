/*
 * Inputs for UpdateRawByUuidUseCase: uuid for the local path, documentId for Firestore.
 */
package com.elnera.uk.domain.usecase

import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UpdateRawByUuidUseCaseParam(
    val uuid: String,
    val raw: JsonObject,
    val documentId: String
)
