/*
 * Declares Firestore access to visit tasks and their participants, typed by the visit payload and
 * metadata models. One-shot reads suspend and take a Firestore Source, so the caller picks server,
 * cache or default. observeTask instead returns a Flow that emits the task, or null, on each
 * change from its ListenSource.
 */
package com.elnera.majelisVisitPublic.data.firestore.datasource

import com.elnera.majelisVisitPublic.data.firestore.model.MvParticipantFirestore
import com.elnera.majelisVisitPublic.data.firestore.model.MvPayloadFirestore
import com.elnera.majelisVisitPublic.data.firestore.model.MvTaskMetadataFirestore
import com.elnera.superapppublic.data.model.TaskFirestore
import com.google.firebase.firestore.ListenSource
import com.google.firebase.firestore.Source
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.coroutines.flow.Flow

@Instrumented
interface MvFirestoreDataSource {
    suspend fun getTaskById(taskId: Int, source: Source): TaskFirestore<MvPayloadFirestore, MvTaskMetadataFirestore>?
    fun observeTask(taskId: String, source: ListenSource): Flow<TaskFirestore<MvPayloadFirestore, MvTaskMetadataFirestore>?>
    suspend fun getParticipants(taskId: Int, source: Source): List<MvParticipantFirestore>
    /**
     * The nullable result lets a missing participant come back without an exception.
     */
    suspend fun getParticipantById(taskId: Int, id: Int, source: Source): MvParticipantFirestore?
    fun update(id: String, map: Map<String, Any>)
}
