package com.elnera.uk.data.firestore.datasource

import com.elnera.superapppublic.data.model.TaskFirestore
import com.elnera.ukpublic.data.firestore.model.PayloadUkFirestoreModel
import com.google.firebase.firestore.ListenSource
import com.google.firebase.firestore.Source
import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow

@Instrumented
interface UkFirestoreDataSource {

    /**
     * The flow can emit null when no task exists. source chooses which snapshots the
     * listener receives.
     */
    fun getFlowTaskByDocumentId(id: String, source: ListenSource): Flow<TaskFirestore<PayloadUkFirestoreModel, JsonObject>?>

    /**
     * source chooses where the read comes from. Each lookup can return null when nothing matches.
     */
    suspend fun getTaskByDocumentId(
        documentId: String,
        source: Source
    ): TaskFirestore<PayloadUkFirestoreModel, JsonObject>?

    suspend fun getTaskByNik(
        nik: String,
        source: Source
    ): TaskFirestore<PayloadUkFirestoreModel, JsonObject>?

    suspend fun getTaskById(
        id: Int,
        source: Source
    ): TaskFirestore<PayloadUkFirestoreModel, JsonObject>?

    fun createTask(taskFirestore: TaskFirestore<PayloadUkFirestoreModel, JsonObject>)

    /**
     * Deletion is keyed by document id only, although tasks can also be read by id or NIK.
     */
    fun updateTask(taskFirestore: TaskFirestore<PayloadUkFirestoreModel, JsonObject>)

    fun deleteTask(id: String)

}
