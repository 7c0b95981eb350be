/*
 * Implements MvRepositoryV2 by forwarding every call, with its arguments unchanged, to the
 * Firestore data source, adding no caching, mapping or error handling of its own. One-shot reads
 * take a Firestore Source, which picks server, cache or default lookup. observeTask instead takes
 * a ListenSource for its snapshot stream. Tasks are fetched by numeric task id but observed and
 * updated by a document id string, so callers need both keys.
 */
package com.elnera.majelisVisitPublic.data.repository

import com.elnera.majelisVisitPublic.data.firestore.datasource.MvFirestoreDataSource
import com.elnera.majelisVisitPublic.data.firestore.model.MvParticipantFirestore
import com.elnera.majelisVisitPublic.data.firestore.model.MvPayloadFirestore
import com.elnera.majelisVisitPublic.data.firestore.model.MvTaskMetadataFirestore
import com.elnera.majelisVisitPublic.domain.repository.MvRepositoryV2
import com.elnera.superapppublic.data.model.TaskFirestore
import com.google.firebase.firestore.ListenSource
import com.google.firebase.firestore.Source
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.coroutines.flow.Flow

@Instrumented
class MvRepositoryV2Impl(
    private val dataSource: MvFirestoreDataSource
) : MvRepositoryV2 {

    override suspend fun getTaskById(taskId: Int, source: Source): TaskFirestore<MvPayloadFirestore, MvTaskMetadataFirestore>? {
        return dataSource.getTaskById(taskId, source)
    }

    override fun observeTask(documentId: String, source: ListenSource): Flow<TaskFirestore<MvPayloadFirestore, MvTaskMetadataFirestore>?> {
        return dataSource.observeTask(documentId, source)
    }

    override suspend fun getParticipants(taskId: Int, source: Source): List<MvParticipantFirestore> {
        return dataSource.getParticipants(taskId, source)
    }

    override suspend fun getParticipantById(taskId: Int, participantId: Int, source: Source): MvParticipantFirestore? {
        return dataSource.getParticipantById(taskId, participantId, source)
    }

    /**
     * Not suspend, so this layer gives the caller no completion or failure signal for the write.
     */
    override fun update(documentId: String, data: Map<String, Any>) {
        dataSource.update(documentId, data)
    }
}
