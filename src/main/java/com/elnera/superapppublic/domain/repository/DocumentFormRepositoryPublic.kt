/*
 * Declares one suspend call that returns the document forms as a nullable list.
 */
package com.elnera.superapppublic.domain.repository

import com.elnera.superapppublic.data.local.entity.DocumentForm
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface DocumentFormRepositoryPublic {
    suspend fun getDocumentForms(): List<DocumentForm>?
}
