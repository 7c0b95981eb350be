package com.elnera.document.data.firestore

import com.elnera.document.data.local.entities.DocumentMetaData
import com.elnera.document.data.local.entities.DocumentPayload
import com.elnera.superapppublic.data.model.TaskFirestore
import com.google.firebase.firestore.Source

interface DocumentFirestoreDataSource {
    /**
     * The task is nullable, so callers must handle a null result.
     */
    suspend fun getDocument(documentId: String, source: Source): TaskFirestore<DocumentPayload, DocumentMetaData>?
}
