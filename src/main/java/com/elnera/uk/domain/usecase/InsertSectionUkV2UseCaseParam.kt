/*
 * Bundles a list of PayloadSectionUk section payloads with a documentId string into one input
 * value.
 */
package com.elnera.uk.domain.usecase

import com.elnera.ukpublic.data.firestore.model.PayloadSectionUk
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class InsertSectionUkV2UseCaseParam(
    val sectionUkDomains: List<PayloadSectionUk>,
    val documentId: String
)
