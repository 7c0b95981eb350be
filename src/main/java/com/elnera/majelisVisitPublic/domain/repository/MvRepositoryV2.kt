/*
 * Declares Firestore-backed access to visit tasks and their participants. It offers one-shot reads
 * keyed by task id that take a Firestore Source, a listener flow keyed by document path that takes
 * a ListenSource, and a raw field-map update by path.
 */
package com.elnera.majelisVisitPublic.domain.repository

import com.elnera.majelisVisitPublic.data.firestore.model.MvParticipantFirestore
import com.elnera.majelisVisitPublic.data.firestore.model.MvPayloadFirestore
import com.elnera.majelisVisitPublic.data.firestore.model.MvTaskMetadataFirestore
import com.elnera.superapppublic.data.model.TaskFirestore
import com.google.firebase.firestore.ListenSource
import com.google.firebase.firestore.Source
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow

@Instrumented
interface MvRepositoryV2 {
    /**
     * With Source.DEFAULT, Firestore tries the server first and falls back to its cache if the
     * server cannot be reached.
     */
    suspend fun getTaskById(
        taskId: Int,
        source: Source = Source.DEFAULT
    ): TaskFirestore<MvPayloadFirestore, MvTaskMetadataFirestore>?

    fun observeTask(
        path: String,
        source: ListenSource
    ): Flow<TaskFirestore<MvPayloadFirestore, MvTaskMetadataFirestore>?>

    /**
     * Unlike the by-id reads, this call has no default source, so the caller must choose one.
     */
    suspend fun getParticipants(
        taskId: Int,
        source: Source
    ): List<MvParticipantFirestore>

    suspend fun getParticipantById(
        taskId: Int,
        participantId: Int,
        source: Source = Source.DEFAULT
    ): MvParticipantFirestore?

    fun update(path: String, update: Map<String, Any>)
}
