/*
 * Carries the list of DocumentSection entities that InsertListDocumentSectionUseCase saves
 * together.
 */
package com.elnera.document.domain.usecase

import com.elnera.document.data.local.entities.DocumentSection
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class InsertListDocumentSectionUseCaseParam(val list: List<DocumentSection>)
