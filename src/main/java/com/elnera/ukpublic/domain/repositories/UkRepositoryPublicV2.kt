/*
 * Declares Firestore-backed storage of tasks typed as TaskFirestore with a PayloadUkFirestoreModel
 * payload and a JsonObject second argument. Writes (save, update, delete by document id) are plain
 * functions. One-shot reads are suspend functions that take a Firestore Source and default to
 * Source.DEFAULT. getFlowTaskByDocumentId instead returns a Flow and takes a ListenSource.
 */
package com.elnera.ukpublic.domain.repositories

import com.elnera.superapppublic.data.model.TaskFirestore
import com.elnera.superapppublic.domain.model.SurveyDomain
import com.elnera.ukpublic.data.firestore.model.PayloadUkFirestoreModel
import com.google.firebase.firestore.ListenSource
import com.google.firebase.firestore.Source
import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow

@Instrumented
interface UkRepositoryPublicV2 {
    /**
     * Non-suspending and returns Unit, so the signature gives callers no completion or failure
     * signal.
     */
    fun saveTask(task: TaskFirestore<PayloadUkFirestoreModel, JsonObject>)
    fun updateTask(task: TaskFirestore<PayloadUkFirestoreModel, JsonObject>)
    fun deleteTaskByDocumentId(documentId: String)
    /**
     * Uses ListenSource.DEFAULT unless the caller passes another listen source, such as cache
     * only.
     */
    fun getFlowTaskByDocumentId(
        documentId: String,
        emitSource: ListenSource = ListenSource.DEFAULT
    ): Flow<TaskFirestore<PayloadUkFirestoreModel, JsonObject>?>

    /**
     * Tasks can be looked up by integer id, document id or nik, and each lookup has a nullable
     * result.
     */
    suspend fun getTaskById(
        id: Int,
        source: Source = Source.DEFAULT
    ): TaskFirestore<PayloadUkFirestoreModel, JsonObject>?

    suspend fun getTaskByDocumentId(
        documentId: String,
        source: Source = Source.DEFAULT
    ): TaskFirestore<PayloadUkFirestoreModel, JsonObject>?

    suspend fun getTaskByNik(
        nik: String,
        source: Source = Source.DEFAULT
    ): TaskFirestore<PayloadUkFirestoreModel, JsonObject>?

    suspend fun getSurveyByTaskId(
        taskId: String,
        source: Source = Source.DEFAULT
    ): SurveyDomain?
}
