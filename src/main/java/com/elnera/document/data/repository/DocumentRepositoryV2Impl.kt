/*
 * Reads one task from Firestore through the Firestore data source, typed with document payload and
 * metadata. The Firestore Source argument is forwarded untouched, so the caller decides between
 * server, cache or default lookup, and the nullable result comes back as the data source gives it.
 */
package com.elnera.document.data.repository

import com.elnera.document.data.firestore.DocumentFirestoreDataSource
import com.elnera.document.data.local.entities.DocumentMetaData
import com.elnera.document.data.local.entities.DocumentPayload
import com.elnera.document.domain.repository.DocumentRepositoryV2
import com.elnera.superapppublic.data.model.TaskFirestore
import com.google.firebase.firestore.Source
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class DocumentRepositoryV2Impl(
    private val dataSource: DocumentFirestoreDataSource
) : DocumentRepositoryV2 {

    override suspend fun getTaskById(
        taskId: String, source: Source
    ): TaskFirestore<DocumentPayload, DocumentMetaData>? =
        dataSource.getTaskById(taskId, source)
}
