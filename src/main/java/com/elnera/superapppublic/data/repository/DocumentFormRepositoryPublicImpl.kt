/*
 * Exposes locally stored document forms through the public repository interface, with a single
 * call to the local data source.
 */
package com.elnera.superapppublic.data.repository

import com.elnera.superapppublic.data.local.datasource.DocumentFormLocalDataSource
import com.elnera.superapppublic.data.local.entity.DocumentForm
import com.elnera.superapppublic.domain.repository.DocumentFormRepositoryPublic
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class DocumentFormRepositoryPublicImpl(
    private val localDataSource: DocumentFormLocalDataSource
) : DocumentFormRepositoryPublic {

    /**
     * Returns the local result as is, including null, and makes no remote fetch.
     */
    override suspend fun getDocumentForms(): List<DocumentForm>? {
        return localDataSource.getDocumentForms()
    }
}
