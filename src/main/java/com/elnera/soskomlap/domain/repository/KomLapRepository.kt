/*
 * Declares Firestore-backed task access: tasks between startAt and endAt arrive as a stream of
 * TaskView lists, a single task is fetched once, fields are written through a key-to-value map,
 * and a task's payload is observed as a PayloadWithPicInfo stream. The ListenSource and Source
 * parameters pick whether Firestore reads from cache, server or its default.
 */
package com.elnera.soskomlap.domain.repository

import com.elnera.soskomlap.data.firestore.model.MetaDataKomLapModel
import com.elnera.soskomlap.data.firestore.model.PayloadKomLapModel
import com.elnera.soskomlap.domain.model.PayloadWithPicInfo
import com.elnera.superapppublic.data.model.TaskFirestore
import com.elnera.superapppublic.domain.model.TaskView
import com.google.firebase.firestore.ListenSource
import com.google.firebase.firestore.Source
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow

@Instrumented
interface KomLapRepository {
    fun getTasks(startAt: String, endAt: String, source: ListenSource = ListenSource.DEFAULT): Flow<List<TaskView>>
    /**
     * Returns null when the document is not found; the delete use case tries Source.CACHE first
     * and then Source.SERVER.
     */
    suspend fun getTaskById(documentId: String, source: Source = Source.DEFAULT): TaskFirestore<PayloadKomLapModel, MetaDataKomLapModel>?
    fun update(documentId: String, data: Map<String, Any?>)
    fun observePayload(documentId: String, source: ListenSource): Flow<PayloadWithPicInfo?>
}
