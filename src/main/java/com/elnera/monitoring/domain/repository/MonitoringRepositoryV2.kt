/*
 * Reads, observes and patches Firestore task documents whose payload and metadata are typed as
 * MonusPayload and MonusMetaData. It also streams upload-file records over a range bounded by
 * string start and end values.
 */
package com.elnera.monitoring.domain.repository

import com.elnera.monitoring.data.local.entity.MonusMetaData
import com.elnera.monitoring.data.local.entity.MonusPayload
import com.elnera.monitoring.domain.model.MonusUploadFileDomain
import com.elnera.superapppublic.data.model.TaskFirestore
import com.google.firebase.firestore.ListenSource
import com.google.firebase.firestore.Source
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow

@Instrumented
interface MonitoringRepositoryV2 {
    /**
     * Defaults to Source.DEFAULT, which in Firestore reads from the server and falls back to the
     * local cache when offline.
     */
    suspend fun getTaskById(
        taskId: String,
        source: Source = Source.DEFAULT,
    ): TaskFirestore<MonusPayload, MonusMetaData>?

    fun observeTaskById(
        taskId: String,
        source: ListenSource,
    ): Flow<TaskFirestore<MonusPayload, MonusMetaData>?>

    fun observeUploadFiles(
        startAt: String,
        endAt: String,
    ): Flow<List<MonusUploadFileDomain>>

    fun update(documentId: String, fields: Map<String, Any?>)
}
