/*
 * Reads a single Firestore task, typed with document payload and metadata, by its string id.
 */
package com.elnera.document.domain.repository

import com.elnera.document.data.local.entities.DocumentMetaData
import com.elnera.document.data.local.entities.DocumentPayload
import com.elnera.superapppublic.data.model.TaskFirestore
import com.google.firebase.firestore.Source
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface DocumentRepositoryV2 {
    /**
     * Source.DEFAULT lets Firestore try the server first and fall back to the local cache.
     */
    suspend fun getTaskById(
        taskId: String,
        source: Source = Source.DEFAULT,
    ): TaskFirestore<DocumentPayload, DocumentMetaData>?

    }
