package com.elnera.soskomlap.data.repository

import com.elnera.common.extensions.nonEmptyOrDash
import com.elnera.soskomlap.data.firestore.datasource.KomLapFirestoreDataSource
import com.elnera.soskomlap.data.firestore.model.MetaDataKomLapModel
import com.elnera.soskomlap.data.firestore.model.PayloadKomLapModel
import com.elnera.soskomlap.domain.model.PayloadWithPicInfo
import com.elnera.soskomlap.domain.repository.KomLapRepository
import com.elnera.superapppublic.data.model.TaskFirestore
import com.elnera.superapppublic.domain.model.TaskView
import com.google.firebase.firestore.ListenSource
import com.google.firebase.firestore.Source
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Instrumented
class KomLapRepositoryImpl(
    private val dataSource: KomLapFirestoreDataSource,
) : KomLapRepository {

    override suspend fun getTaskById(
        documentId: String,
        source: Source
    ): TaskFirestore<PayloadKomLapModel, MetaDataKomLapModel>? =
        dataSource.fetchTask(documentId, source)

    override fun getTasks(
        startAt: String,
        endAt: String,
        source: ListenSource
    ): Flow<List<TaskView>> =
        dataSource.observeTasks(startAt, endAt, source).map {
            // A null metadata passes a null title to nonEmptyOrDash.
            it.map { it.toTaskView(it.metadata?.title.nonEmptyOrDash()) }
        }

    /**
     * The payload is null when the task or its payload is missing. Otherwise its area name is
     * replaced by the metadata title, which is null when metadata is absent.
     */
    override fun observePayload(
        documentId: String,
        source: ListenSource,
    ): Flow<PayloadWithPicInfo?> =
        dataSource.observeTask(documentId, source).map { firestoreTask ->
            val payload = firestoreTask?.payload?.toDomain()
                ?.let { domainPayload ->
                    firestoreTask?.let { task ->
                        domainPayload.copy(areaName = task.metadata?.title)
                    }
                }
            // A null picInfo list becomes empty, and each entry's id is its zero-based position in
            // the stored list, so three entries get ids 0, 1 and 2.
            val picInfoList = firestoreTask?.metadata?.picInfo.orEmpty()
                .mapIndexed { index, model -> model.toDomain(id = index) }
            PayloadWithPicInfo(payload, picInfoList)
        }

    override fun update(documentId: String, data: Map<String, Any?>) {
        dataSource.update(documentId, data)
    }
}
