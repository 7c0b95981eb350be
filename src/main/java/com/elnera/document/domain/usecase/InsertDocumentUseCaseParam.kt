/*
 * Wraps the single Document that InsertDocumentUseCase passes to updateDocument.
 */
package com.elnera.document.domain.usecase

import com.elnera.document.data.local.entities.Document
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class InsertDocumentUseCaseParam(val document: Document)
