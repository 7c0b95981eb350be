/*
 * Declares Firestore reads for document tasks typed by DocumentPayload and DocumentMetaData: a
 * one-shot suspend lookup by id from a Source, and a Flow listening to one document from a
 * ListenSource. A third Flow of task lists takes startAt and endAt strings plus TaskStatus values.
 * getFlowTaskById takes the source before the id, unlike getTaskById.
 */
package com.elnera.document.data.firestore

import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.document.data.local.entities.DocumentMetaData
import com.elnera.document.data.local.entities.DocumentPayload
import com.elnera.superapppublic.data.model.TaskFirestore
import com.google.firebase.firestore.ListenSource
import com.google.firebase.firestore.Source
import kotlinx.coroutines.flow.Flow

interface DocumentFirestoreDataSource {
    suspend fun getTaskById(id: String, source: Source): TaskFirestore<DocumentPayload, DocumentMetaData>?
    fun getFlowTaskById(source: ListenSource, documentId: String): Flow<TaskFirestore<DocumentPayload, DocumentMetaData>?>
    fun getTasks(source: ListenSource, startAt: String, endAt: String, statuses: List<TaskStatus>): Flow<List<TaskFirestore<DocumentPayload, DocumentMetaData>>>
}
