package com.elnera.ukval.data.firestore.datasource

import com.elnera.superapppublic.data.model.TaskFirestore
import com.elnera.ukval.data.firestore.model.PayloadUkValFirestoreModel
import com.google.firebase.firestore.ListenSource
import com.google.firebase.firestore.Source
import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.coroutines.flow.Flow

/**
 * Interface to interact with the UK validation tasks in Firestore.
 * 
 * Terms like "getTaskById" refer to the 'id' field in the document, 
 * while "getTaskByDocumentId" refers to the actual Firestore Document ID.
 */
@Instrumented
interface UkValFirestoreDataSource {
    /**
     * Both lookups return null when no task matches or the read fails. The listen flow instead
     * closes with the error.
     */
    suspend fun getTaskById(id: Int, source: Source): TaskFirestore<PayloadUkValFirestoreModel, JsonObject>?
    suspend fun getTaskByDocumentId(documentId: String, source: Source): TaskFirestore<PayloadUkValFirestoreModel, JsonObject>?
    fun getFlowTaskByDocumentId(id: String, source: ListenSource): Flow<TaskFirestore<PayloadUkValFirestoreModel, JsonObject>?>
    /**
     * Starts the write and returns without waiting for it to finish.
     */
    fun updateTask(taskFirestore: TaskFirestore<PayloadUkValFirestoreModel, JsonObject>)
}
